/*
 * Splash-screen click handler that checks connectivity first: with a network available it opens
 * the activity's recovery dialog, otherwise it shows the no-internet message string.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.view.View;

import app.util.Utils;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

class SplashNetworkClickListener implements View.OnClickListener{

    final SplashActivity activity;

    SplashNetworkClickListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Utils.isNetworkAvailable(activity)) {
            activity.showRecoveryDialog();
        } else {
            activity.showMessage(activity.getString(R.string.no_internet_available));
        }
    }
}
