package com.ixvenia.easyprizebondchecker.ui.activities;

import android.util.Log;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

class DriveBackupFailureListener implements c.b.b.a.g.d_2 {
    final BaseDriveActivity activity;
    DriveBackupFailureListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(Exception e) {
        Log.e("BaseDriveActivity", "Unable to create file", e);
        activity.hideProgress();
        activity.showMessage(activity.getString(R.string.backup_fail));
    }
}
