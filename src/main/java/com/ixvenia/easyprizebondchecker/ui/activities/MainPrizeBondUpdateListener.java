package com.ixvenia.easyprizebondchecker.ui.activities;

import app.listener.PrizeBondClickListener;
import app.model.PrizeBond;

/**
 * A click on a saved bond hands that bond to the prize bond adapter. The position is not used.
 */
class MainPrizeBondUpdateListener implements PrizeBondClickListener {

    final MainActivity activity;

    MainPrizeBondUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrizeBondClicked(int position, PrizeBond prizeBond) {
        activity.prizeBondAdapter.updatePrizeBond(prizeBond);
    }
}
