package com.ixvenia.easyprizebondchecker.ui.activities;

import app.database.VelneRaRepository;
import app.util.Utils;
import com.google.android.gms.drive.DriveContents;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class DriveBackupWriter implements c.b.b.a.g.a_2<DriveContents, c.b.b.a.g.h_2<Void>> {
    final BaseDriveActivity activity;
    DriveBackupWriter(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public c.b.b.a.g.h_2<Void> a(c.b.b.a.g.h_2<DriveContents> t) throws Exception {
        DriveContents driveContents = t.b();
        OutputStream outputStream = driveContents.getOutputStream();

        try {
            File file = new File(VelneRaRepository.getDatabasePath());
            Utils.copyFile(new FileInputStream(file), (FileOutputStream) outputStream, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return activity.getDriveResourceClient()
                .a(driveContents, null);
    }
}
