/*
 * Dialog button listener for BaseDriveActivity whose click handler takes no action.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final BaseDriveActivity activity;
    EmptyDialogListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
