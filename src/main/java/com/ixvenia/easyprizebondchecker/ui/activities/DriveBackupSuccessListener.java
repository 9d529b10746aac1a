package com.ixvenia.easyprizebondchecker.ui.activities;

import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.gms.drive.DriveFile;

class DriveBackupSuccessListener implements c.b.b.a.g.e_2<DriveFile> {
    final BaseDriveActivity activity;
    DriveBackupSuccessListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(DriveFile driveFile) {
        activity.hideProgress();
        activity.showMessage(activity.getString(R.string.backup_successful));
    }
}
