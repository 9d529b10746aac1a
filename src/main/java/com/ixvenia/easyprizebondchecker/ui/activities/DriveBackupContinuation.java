package com.ixvenia.easyprizebondchecker.ui.activities;

import app.database.VelneRaRepository;
import app.util.Utils;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class DriveBackupContinuation implements c.b.b.a.g.a_2<Void, c.b.b.a.g.h_2<DriveFile>> {
    final BaseDriveActivity activity;
    final c.b.b.a.g.h_2<DriveFolder> metadataTask;
    final c.b.b.a.g.h_2<DriveContents> contentsTask;
    DriveBackupContinuation(
            BaseDriveActivity activity,
            c.b.b.a.g.h_2<DriveFolder> metadataTask,
            c.b.b.a.g.h_2<DriveContents> contentsTask) {
        this.activity = activity;
        this.metadataTask = metadataTask;
        this.contentsTask = contentsTask;
    }
    @Override
    public c.b.b.a.g.h_2<DriveFile> a(c.b.b.a.g.h_2<Void> task) throws Exception {

        DriveFolder folderToUpdate = metadataTask.b();
        DriveContents contents = contentsTask.b();
        OutputStream outputStream = contents.getOutputStream();
        try {
            File file = new File(VelneRaRepository.getDatabasePath());
            Utils.copyFile(new FileInputStream(file), (FileOutputStream) outputStream, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        MetadataChangeSet.Builder changeSetBuilder = new MetadataChangeSet.Builder()
                .b("Backup_smart_velnera_checker.velnera")
                .a("text/plain")
                .a(true);
        MetadataChangeSet changeSet = changeSetBuilder.a();

        return activity.getDriveResourceClient()
                .a(folderToUpdate, changeSet, contents);
    }
}
