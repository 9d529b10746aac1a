package com.ixvenia.easyprizebondchecker.ui.activities;

import app.listener.VelneRaClickListener;
import app.model.VelneRa;

class MainVelneRaUpdateListener implements VelneRaClickListener {

    final MainActivity activity;

    MainVelneRaUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVelneRaClicked(int action, VelneRa velneRa) {
        activity.prizeBondAdapter.updateVelneRa(velneRa);
    }
}
