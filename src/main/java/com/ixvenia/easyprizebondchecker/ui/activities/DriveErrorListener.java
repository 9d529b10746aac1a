/*
 * Failure callback for retrieving Drive files that logs the exception and picks a user message
 * from the activity's current request type.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.util.Log;

import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.gms.tasks.OnFailureListener;

class DriveErrorListener implements OnFailureListener {
    final BaseDriveActivity activity;
    DriveErrorListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Exception e) {
        Log.e("BaseDriveActivity", "Error retrieving files", e);
        // A backup request shows the backup-failed text and a restore request shows the
        // restore-failed text; any other type is only logged.
        switch(activity.requestType){
            case requestForBackup:
                activity.showMessage(activity.getString(R.string.backup_fail));
                break;
            case requestForRestore:
                activity.showMessage(activity.getString(R.string.restore_fail));
                break;
            default: break;
        }
    }
}
