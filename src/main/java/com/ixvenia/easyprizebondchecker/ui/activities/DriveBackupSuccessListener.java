/*
 * Success callback for a Drive task that yields a DriveFile; it hides the owning
 * BaseDriveActivity's progress indicator and shows the backup-successful message to the user.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.tasks.OnSuccessListener;

class DriveBackupSuccessListener implements OnSuccessListener<DriveFile> {
    final BaseDriveActivity activity;
    DriveBackupSuccessListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(DriveFile driveFile) {
        activity.hideProgress();
        activity.showMessage(activity.getString(R.string.backup_successful));
    }
}
