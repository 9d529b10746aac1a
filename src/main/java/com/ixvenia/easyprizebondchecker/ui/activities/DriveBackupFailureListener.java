/*
 * Failure callback for a Drive backup file creation task that logs the exception, clears the
 * owning activity's progress indicator and shows the backup-failed message to the user.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.util.Log;

import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.gms.tasks.OnFailureListener;

class DriveBackupFailureListener implements OnFailureListener {
    final BaseDriveActivity activity;
    DriveBackupFailureListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Exception e) {
        Log.e("BaseDriveActivity", "Unable to create file", e);
        activity.hideProgress();
        activity.showMessage(activity.getString(R.string.backup_fail));
    }
}
