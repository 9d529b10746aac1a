/*
 * Runs Google Drive backup, restore and sign-out requests for the activities that extend it.
 * startDriveRequest records the request type and then takes one of three paths: it signs out, it
 * reuses a signed-in account that already holds the Drive file scope, or it opens the sign-in
 * screen. A successful sign-in comes back through onActivityResult and onSignedIn, which store the
 * account and call runRequest. runRequest searches Drive for the backup file by title and hands
 * the result to listener classes. The static create, update and restore helpers take the activity
 * as an argument. requestType and account are the state shared along this path.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.database.PrizeBondRepository;
import app.request.RequestType;
import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class BaseDriveActivity extends BaseActivity {

    /**
     * Marks the sign-in result in onActivityResult; results with any other code are only passed to
     * super.
     */
    static final int REQUEST_CODE_SIGN_IN = 7;
    /**
     * Exact title that runRequest uses to find the backup file.
     */
    static final String BACKUP_FILE_TITLE = "Backup_smart_velnera_checker.velnera";

    /**
     * Set by startDriveRequest and read by runRequest, which may run later, after an asynchronous
     * sign-in.
     */
    RequestType requestType;
    /**
     * Null until a sign-in succeeds or an earlier account with the Drive file scope is found;
     * getDriveResourceClient builds its client from this field.
     */
    GoogleSignInAccount account;

    public abstract void showMessage(String msg);

    public abstract void refreshPrizeBonds();

    public void startDriveRequest(RequestType type) {
        requestType = type;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Drive.SCOPE_FILE)
                .build();
        // Sign-out needs no account, so it returns before the account checks; its result goes to
        // the cleanup listener.
        if (type == RequestType.requestForSignOut) {
            GoogleSignIn.getClient(this, options).signOut()
                    .addOnCompleteListener(new DriveCleanupSuccessListener(this));
            return;
        }
        // The last signed-in account is reused only if it already granted Drive file access;
        // otherwise the sign-in flow below runs to request that scope.
        if (account == null) {
            GoogleSignInAccount lastAccount = GoogleSignIn.getLastSignedInAccount(this);
            if (lastAccount != null && GoogleSignIn.hasPermissions(lastAccount, Drive.SCOPE_FILE)) {
                account = lastAccount;
            }
        }
        if (account == null) {
            // The result comes back in onActivityResult under REQUEST_CODE_SIGN_IN, and runRequest
            // is called only after the sign-in succeeds.
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_CODE_SIGN_IN);
        } else {
            runRequest();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            // A failed or cancelled sign-in shows up as a failed task and goes to
            // SignInFailureListener.
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnSuccessListener(new SignInSuccessListener(this))
                    .addOnFailureListener(new SignInFailureListener(this));
        }
    }

    void onSignedIn(GoogleSignInAccount signedInAccount) {
        account = signedInAccount;
        // Saves the display name, the email and a flag of 1 under preference keys.
        // invalidateOptionsMenu then rebuilds the options menu after the account is stored.
        PrizeBondRepository.getPreferences().putString("sk12", account.getDisplayName());
        PrizeBondRepository.getPreferences().putString("sk13", account.getEmail());
        PrizeBondRepository.getPreferences().putInt("sk10", 1);
        invalidateOptionsMenu();
        runRequest();
    }

    void runRequest() {
        // Only backup and restore start a query, and any other request type does nothing here.
        // Both look for files whose title equals BACKUP_FILE_TITLE, and the result goes to
        // DriveMetadataListener.
        if (requestType == RequestType.requestForBackup || requestType == RequestType.requestForRestore) {
            Query query = new Query.Builder()
                    .addFilter(Filters.eq(SearchableField.TITLE, BACKUP_FILE_TITLE))
                    .build();
            // Passing this activity ties both listeners to its lifecycle, so Tasks removes them
            // when the activity stops.
            getDriveResourceClient().query(query)
                    .addOnSuccessListener(this, new DriveMetadataListener(this))
                    .addOnFailureListener(this, new DriveErrorListener(this));
        }
    }

    public DriveResourceClient getDriveResourceClient() {
        // Builds a new client from the current account field on each call.
        return Drive.getDriveResourceClient(this, account);
    }

    static void createBackupFile(BaseDriveActivity activity) {
        DriveResourceClient client = activity.getDriveResourceClient();
        Task<DriveFolder> folderTask = client.getRootFolder();
        Task<DriveContents> contentsTask = client.createContents();
        // Requests the root folder and new empty contents in parallel. The continuation receives
        // both tasks so it can read their results once whenAll completes.
        Tasks.whenAll(folderTask, contentsTask)
                .continueWithTask(new DriveBackupContinuation(activity, folderTask, contentsTask))
                .addOnSuccessListener(new DriveBackupSuccessListener(activity))
                .addOnFailureListener(new DriveBackupFailureListener(activity));
    }

    static void updateBackupFile(BaseDriveActivity activity, DriveFile file) {
        // Opens the existing backup for writing only, and the opened contents are passed to
        // DriveBackupWriter.
        activity.getDriveResourceClient().openFile(file, DriveFile.MODE_WRITE_ONLY)
                .continueWithTask(new DriveBackupWriter(activity))
                .addOnSuccessListener(new DriveUpdateSuccessListener(activity))
                .addOnFailureListener(new DriveUpdateFailureListener(activity));
    }

    static void restoreFromFile(BaseDriveActivity activity, DriveFile file) {
        // Opens the file read-only and passes the contents to DriveRestoreContinuation; only a
        // failure gets a listener here.
        activity.getDriveResourceClient().openFile(file, DriveFile.MODE_READ_ONLY)
                .continueWithTask(new DriveRestoreContinuation(activity))
                .addOnFailureListener(new DriveReadFailureListener(activity));
    }

    void showRestoreConfirmation(DriveFile file, String date) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.drive_restore_title);
        // The date is inserted into the message. Only the positive button carries the file on to
        // RestoreConfirmListener.
        builder.setMessage(getString(R.string.drive_restore_message, date));
        builder.setPositiveButton(getString(R.string.yes), new RestoreConfirmListener(this, file));
        builder.setNegativeButton(getString(R.string.no), new EmptyDialogListener(this));
        builder.show();
    }

    void restartApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so the app
        // starts again from SplashActivity alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    void finishRestore() {
        // The repository is initialized again from the application context before subclasses
        // refresh their list.
        PrizeBondRepository.initialize(getApplicationContext());
        refreshPrizeBonds();
    }
}
