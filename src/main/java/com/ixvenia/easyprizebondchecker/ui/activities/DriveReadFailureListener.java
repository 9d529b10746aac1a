package com.ixvenia.easyprizebondchecker.ui.activities;

import android.util.Log;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

class DriveReadFailureListener implements c.b.b.a.g.d_2 {
    final BaseDriveActivity activity;
    DriveReadFailureListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(Exception e) {
        activity.hideProgress();
        Log.e("BaseDriveActivity", "Unable to read contents", e);
        activity.showMessage(activity.getString(R.string.restore_fail));
    }
}
