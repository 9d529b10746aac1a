/*
 * Backup step for opened Drive contents. It writes a copy of the local database file into the
 * contents' output stream and returns the task that commits those bytes to Drive.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import app.database.PrizeBondRepository;
import app.util.Utils;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class DriveBackupWriter implements Continuation<DriveContents, Task<Void>> {
    final BaseDriveActivity activity;
    DriveBackupWriter(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public Task<Void> then(Task<DriveContents> t) throws Exception {
        DriveContents driveContents = t.getResult();
        OutputStream outputStream = driveContents.getOutputStream();

        try {
            File file = new File(PrizeBondRepository.getDatabasePath());
            Utils.copyFile(new FileInputStream(file), (FileOutputStream) outputStream, true);
        } catch (IOException e) {
            e.printStackTrace();
            activity.getDriveResourceClient().discardContents(driveContents);
            throw e;
        }

        // A null change set commits the new bytes without altering the file's title or other
        // metadata.
        return activity.getDriveResourceClient()
                .commitContents(driveContents, null);
    }
}
