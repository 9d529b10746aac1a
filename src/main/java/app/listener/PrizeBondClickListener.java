package app.listener;

import app.model.PrizeBond;

public interface PrizeBondClickListener {
    void onVelneRaClicked(int action, PrizeBond velneRa);
}
