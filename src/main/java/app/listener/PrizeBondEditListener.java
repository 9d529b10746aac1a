package app.listener;

import app.model.PrizeBond;

public interface PrizeBondEditListener {
    void onVelneRaDeleted(int action, PrizeBond velneRa);

    void onVelneRaChanged(int action, PrizeBond velneRa);
}
