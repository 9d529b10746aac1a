// Stand-in for Google Drive Android API (com.google.android.gms.drive): keeps files in a local folder.
package com.google.android.gms.drive;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DriveContents {

    final File file;
    final File data;
    private final FileInputStream input;
    private final FileOutputStream output;

    DriveContents(File file, File data, FileInputStream input, FileOutputStream output) {
        this.file = file;
        this.data = data;
        this.input = input;
        this.output = output;
    }

    /**
     * Gives null when the contents were not opened for reading, where the library's DriveContents
     * throws for the wrong open mode.
     */
    public InputStream getInputStream() {
        return input;
    }

    public OutputStream getOutputStream() {
        return output;
    }

    void close() throws IOException {
        if (input != null) {
            input.close();
        }
        if (output != null) {
            output.close();
        }
    }
}
