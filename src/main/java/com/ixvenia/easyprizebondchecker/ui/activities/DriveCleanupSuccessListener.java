/*
 * An OnCompleteListener runs after success and after failure alike. In both cases this one removes
 * two preference keys, stores 0 under a third, and then restarts the app.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import app.database.PrizeBondRepository;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DriveCleanupSuccessListener implements OnCompleteListener<Void> {
    final BaseDriveActivity activity;
    DriveCleanupSuccessListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(Task<Void> task) {
        PrizeBondRepository.getPreferences().remove("sk12");
        PrizeBondRepository.getPreferences().remove("sk13");
        PrizeBondRepository.getPreferences().putInt("sk10", 0);
        activity.restartApp();
    }
}
