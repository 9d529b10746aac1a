package app.listener;

import app.model.VelneRa;

public interface VelneRaEditListener {
    void onVelneRaDeleted(int action, VelneRa velneRa);

    void onVelneRaChanged(int action, VelneRa velneRa);
}
