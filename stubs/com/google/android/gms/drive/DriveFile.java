// Stand-in for Google Drive Android API (com.google.android.gms.drive): keeps files in a local folder.
package com.google.android.gms.drive;

import java.io.File;

public class DriveFile {

    public static final int MODE_READ_ONLY = 268435456;
    public static final int MODE_WRITE_ONLY = 536870912;

    final File file;

    DriveFile(File file) {
        this.file = file;
    }
}
