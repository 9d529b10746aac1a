// Stand-in for Google Drive Android API (com.google.android.gms.drive): keeps files in a local folder.
// A Drive file is <folder>/<title>; its modified date is the file's last-modified time.
// New or write-mode contents are written to a work file and moved into place on create/commit.
package com.google.android.gms.drive;

import com.google.android.gms.drive.query.Query;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DriveResourceClient {

    private final File folder;
    private final File workFolder;

    DriveResourceClient(File folder, File workFolder) {
        this.folder = folder;
        this.workFolder = workFolder;
    }

    public Task<DriveFolder> getRootFolder() {
        folder.mkdirs();
        return Tasks.forResult(new DriveFolder(folder));
    }

    public Task<DriveContents> createContents() {
        return openContents(null, DriveFile.MODE_WRITE_ONLY);
    }

    public Task<DriveFile> createFile(DriveFolder parent, MetadataChangeSet changeSet, DriveContents contents) {
        File file = new File(parent.folder, changeSet.title);
        try {
            contents.close();
            moveTo(contents.data, file);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new DriveFile(file));
    }

    public Task<DriveContents> openFile(DriveFile file, int mode) {
        return openContents(file.file, mode);
    }

    public Task<Void> commitContents(DriveContents contents, MetadataChangeSet changeSet) {
        File file = contents.file;
        try {
            contents.close();
            if (contents.data != file) {
                moveTo(contents.data, file);
            }
            if (changeSet != null && changeSet.title != null) {
                moveTo(file, new File(file.getParentFile(), changeSet.title));
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> discardContents(DriveContents contents) {
        try {
            contents.close();
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        if (contents.data != contents.file) {
            contents.data.delete();
        }
        return Tasks.forResult(null);
    }

    /**
     * This stub searches only files sitting directly in its local folder, unlike the Drive API,
     * which runs the query against the signed-in user's Drive.
     */
    public Task<MetadataBuffer> query(Query query) {
        ArrayList<Metadata> found = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                Metadata metadata = new Metadata(file);
                if (file.isFile() && query.matches(metadata)) {
                    found.add(metadata);
                }
            }
        }
        return Tasks.forResult(new MetadataBuffer(found));
    }

    private Task<DriveContents> openContents(File file, int mode) {
        try {
            if (mode == DriveFile.MODE_READ_ONLY) {
                return Tasks.forResult(new DriveContents(file, file, new FileInputStream(file), null));
            }
            workFolder.mkdirs();
            File data = File.createTempFile("contents", ".tmp", workFolder);
            return Tasks.forResult(new DriveContents(file, data, null, new FileOutputStream(data)));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    private static void moveTo(File from, File to) throws IOException {
        if (!from.renameTo(to)) {
            throw new IOException("Cannot move " + from + " to " + to);
        }
    }
}
