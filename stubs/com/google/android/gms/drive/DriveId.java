// Stand-in for Google Drive Android API (com.google.android.gms.drive): keeps files in a local folder.
package com.google.android.gms.drive;

import java.io.File;

public class DriveId {

    private final File file;

    DriveId(File file) {
        this.file = file;
    }

    public DriveFile asDriveFile() {
        return new DriveFile(file);
    }
}
