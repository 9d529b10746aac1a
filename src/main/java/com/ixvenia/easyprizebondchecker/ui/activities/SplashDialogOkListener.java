/*
 * Dialog button listener that asks the held SplashActivity to send its recovery email when any
 * dialog button is clicked.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.content.DialogInterface;

class SplashDialogOkListener implements DialogInterface.OnClickListener{

    final SplashActivity activity;

    SplashDialogOkListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.sendRecoveryEmail();
    }
}
