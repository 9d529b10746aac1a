/*
 * Restore step for the backup file's opened Drive contents. It overwrites the local database file
 * with the downloaded bytes and shows a success or failure message. It then calls finishRestore on
 * the activity and returns a task that discards the contents, since nothing is written back to
 * Drive.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.util.Log;

import app.database.PrizeBondRepository;
import app.util.Utils;
import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class DriveRestoreContinuation implements Continuation<DriveContents, Task<Void>> {
    final BaseDriveActivity activity;
    DriveRestoreContinuation(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public Task<Void> then(Task<DriveContents> task) throws Exception {
        // The progress indicator is hidden before the copy starts, so the copy runs without it.
        activity.hideProgress();
        DriveContents driveContents = task.getResult();

        File file = new File(PrizeBondRepository.getDatabasePath());
        try {
            // Opening a FileOutputStream empties the existing database file before any bytes are
            // copied.
            FileOutputStream outputStream = new FileOutputStream(file);
            // The cast requires the Drive input stream to be a FileInputStream.
            Utils.copyFile((FileInputStream) driveContents.getInputStream(), outputStream, false);
            activity.showMessage(activity.getString(R.string.restore_successful));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("BaseDriveActivity", "FileNotFoundException");
            activity.showMessage(activity.getString(R.string.restore_fail));
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("BaseDriveActivity", "IOException");
            activity.showMessage(activity.getString(R.string.restore_fail));
        }

        // This runs after success and after either caught exception alike.
        activity.finishRestore();

        // Discarding closes the contents without committing, since they were only read.
        return activity.getDriveResourceClient()
                .discardContents(driveContents);
    }
}
