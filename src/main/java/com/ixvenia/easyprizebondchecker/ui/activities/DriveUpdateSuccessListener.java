/*
 * Success callback for a Drive task with no result value; it hides the activity's progress
 * indicator and reports a successful backup to the user.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.gms.tasks.OnSuccessListener;

class DriveUpdateSuccessListener implements OnSuccessListener<Void> {
    final BaseDriveActivity activity;
    DriveUpdateSuccessListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Void aVoid) {
        activity.hideProgress();
        activity.showMessage(activity.getString(R.string.backup_successful));
    }
}
