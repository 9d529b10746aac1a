/*
 * Confirmation button listener for restoring data from a chosen Drive file, holding the activity
 * and the file until the user clicks.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.content.DialogInterface;

import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.gms.drive.DriveFile;

class RestoreConfirmListener implements DialogInterface.OnClickListener {
    final BaseDriveActivity activity;

    final DriveFile driveFile;
    RestoreConfirmListener(BaseDriveActivity activity, DriveFile driveFile) {
        this.activity = activity;
        this.driveFile = driveFile;

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Progress is shown before the static restore routine is given the activity and the stored
        // file.
        activity.showProgress(activity.getString(R.string.restoring_data), false);
        BaseDriveActivity.restoreFromFile(activity, driveFile);
    }
}
