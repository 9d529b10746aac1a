/*
 * Dialog button handler for SplashActivity. finishAffinity closes the activity and every activity
 * below it that shares its affinity.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.content.DialogInterface;

class SplashExitClickListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    SplashExitClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finishAffinity();
    }
}
