package com.ixvenia.easyprizebondchecker.ui.activities;

import android.util.Log;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

class DriveErrorListener implements c.b.b.a.g.d_2 {
    final BaseDriveActivity activity;
    DriveErrorListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(Exception e) {
        Log.e("BaseDriveActivity", "Error retrieving files", e);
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
