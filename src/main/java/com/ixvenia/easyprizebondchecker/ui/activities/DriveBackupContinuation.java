/*
 * Second step of writing a new backup file to Drive. It reads the results of a folder task and a
 * contents task held in its fields, and copies the local database file into the contents' output
 * stream. It then returns a task that creates a starred file in that folder, titled with the
 * shared backup title.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import app.database.PrizeBondRepository;
import app.util.Utils;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class DriveBackupContinuation implements Continuation<Void, Task<DriveFile>> {
    final BaseDriveActivity activity;
    final Task<DriveFolder> folderTask;
    final Task<DriveContents> contentsTask;
    DriveBackupContinuation(
            BaseDriveActivity activity,
            Task<DriveFolder> folderTask,
            Task<DriveContents> contentsTask) {
        this.activity = activity;
        this.folderTask = folderTask;
        this.contentsTask = contentsTask;
    }
    @Override
    public Task<DriveFile> then(Task<Void> task) throws Exception {

        // The incoming Void task is not read, so this must be chained only after both stored tasks
        // have completed; getResult on an unfinished or failed task throws.
        DriveFolder folderToUpdate = folderTask.getResult();
        DriveContents contents = contentsTask.getResult();
        OutputStream outputStream = contents.getOutputStream();
        try {
            File file = new File(PrizeBondRepository.getDatabasePath());
            // The cast requires the Drive output stream to be a FileOutputStream, or a
            // ClassCastException ends the chain.
            Utils.copyFile(new FileInputStream(file), (FileOutputStream) outputStream, true);
        } catch (IOException e) {
            e.printStackTrace();
            // On a copy error the partly written contents are discarded and the exception is
            // rethrown, so the returned chain fails instead of creating a file from partial data.
            activity.getDriveResourceClient().discardContents(contents);
            throw e;
        }

        // The title comes from the shared constant in BaseDriveActivity. The MIME type is
        // text/plain although the payload is the database file's bytes.
        MetadataChangeSet.Builder changeSetBuilder = new MetadataChangeSet.Builder()
                .setTitle(BaseDriveActivity.BACKUP_FILE_TITLE)
                .setMimeType("text/plain")
                .setStarred(true);
        MetadataChangeSet changeSet = changeSetBuilder.build();

        return activity.getDriveResourceClient()
                .createFile(folderToUpdate, changeSet, contents);
    }
}
