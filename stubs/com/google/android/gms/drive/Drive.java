// Stand-in for Google Drive Android API (com.google.android.gms.drive): keeps files in a local folder.
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.File;

public final class Drive {

    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");

    public static DriveResourceClient getDriveResourceClient(Context context, GoogleSignInAccount account) {
        return new DriveResourceClient(new File(context.getFilesDir(), "drive"),
                new File(context.getFilesDir(), "drive-contents"));
    }
}
