/*
 * Failure callback for reading a Drive file's contents during restore; it hides the progress
 * indicator, logs the exception and shows the restore-failed message.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.util.Log;

import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.gms.tasks.OnFailureListener;

class DriveReadFailureListener implements OnFailureListener {
    final BaseDriveActivity activity;
    DriveReadFailureListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Exception e) {
        activity.hideProgress();
        Log.e("BaseDriveActivity", "Unable to read contents", e);
        activity.showMessage(activity.getString(R.string.restore_fail));
    }
}
