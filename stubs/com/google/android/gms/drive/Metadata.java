// Stand-in for Google Drive Android API (com.google.android.gms.drive): keeps files in a local folder.
package com.google.android.gms.drive;

import java.io.File;
import java.util.Date;

public class Metadata {

    private final File file;

    Metadata(File file) {
        this.file = file;
    }

    public DriveId getDriveId() {
        return new DriveId(file);
    }

    public Date getModifiedDate() {
        return new Date(file.lastModified());
    }

    public String getTitle() {
        return file.getName();
    }
}
