/*
 * Dialog button listener bound to a SplashActivity; its onClick ignores both the dialog and the
 * button index and takes no action.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.content.DialogInterface;

class SplashDialogNoOpListener implements DialogInterface.OnClickListener{

    final SplashActivity activity;

    SplashDialogNoOpListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
