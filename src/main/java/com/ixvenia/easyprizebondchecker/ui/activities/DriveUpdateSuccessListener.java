package com.ixvenia.easyprizebondchecker.ui.activities;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

class DriveUpdateSuccessListener implements c.b.b.a.g.e_2<Void> {
    final BaseDriveActivity activity;
    DriveUpdateSuccessListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(Void aVoid) {
        activity.hideProgress();
        activity.showMessage(activity.getString(R.string.backup_successful));
    }
}
