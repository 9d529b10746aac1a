// Stand-in for Google Drive Android API (com.google.android.gms.drive): keeps files in a local folder.
package com.google.android.gms.drive;

import java.io.File;

public class DriveFolder {

    final File folder;

    DriveFolder(File folder) {
        this.folder = folder;
    }
}
