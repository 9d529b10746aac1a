package app.listener;

import app.model.VelneRa;

public interface VelneRaClickListener {
    void onVelneRaClicked(int action, VelneRa velneRa);
}
