/*
 * Exercises backup, restore and sign-out from MainActivity's menu, reading the backup file at
 * drive/Backup_smart_velnera_checker.velnera under the app's files directory. Each test first
 * signs in through startAndSignIn, which answers the sign-in intent the menu action starts.
 * Because the work finishes asynchronously, the tests then poll with AppDriver.await, using Shows
 * for window text or Finished for the activity state. The stored preferences show which account
 * state sign-in writes and sign-out clears.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.database.PreferenceStore;
import app.database.PrizeBondRepository;
import app.model.PrizeBond;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ixvenia.easyprizebondchecker.AppDriver;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {

    @Before
    public void newProcess() {
        AppDriver.newProcess();
    }

    /**
     * Await condition that becomes true once the given message, for example a snackbar text,
     * appears anywhere in the activity's window.
     */
    static final class Shows implements Callable<Boolean> {
        final Activity activity;
        final String text;
        Shows(Activity activity, String text) {
            this.activity = activity;
            this.text = text;
        }
        @Override
        public Boolean call() {
            return AppDriver.text(activity.getWindow().getDecorView()).contains(text);
        }
    }

    /**
     * Await condition that becomes true once the activity is finishing.
     */
    static final class Finished implements Callable<Boolean> {
        final Activity activity;
        Finished(Activity activity) {
            this.activity = activity;
        }
        @Override
        public Boolean call() {
            return activity.isFinishing();
        }
    }

    /**
     * The chosen menu action first asks for sign-in. The test answers the recorded intent with
     * RESULT_OK and an account, after which the activity carries on with that action. Clearing
     * recorded intents stops later getNextStartedActivity calls from returning the sign-in intent.
     */
    static MainActivity startAndSignIn(int menuItem) throws Exception {
        AppDriver.startBackend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(menuItem);
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        Intent data = new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account("user@example.com", "com.google")));
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, data);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void backupThenRestoreAfterDeleteBringsBondsBack() throws Exception {
        PrizeBondRepository.addPrizeBond(new PrizeBond("কখ", "০০১২৩৪৫", "", 1, 1, 2020));
        PrizeBondRepository.addPrizeBond(new PrizeBond("কগ", "০০০০০০১", "", 1, 2, 2020));
        MainActivity main = startAndSignIn(R.id.action_backup);
        assertTrue(AppDriver.await(new Shows(main, "Backup completed")));
        File backup = new File(main.getFilesDir(), "drive/Backup_smart_velnera_checker.velnera");
        assertTrue(backup.length() > 0);

        // Deleting one of the two bonds through the activity's own callback makes the restore
        // observable as the count going back to two.
        main.onPrizeBondDeleted(0, PrizeBondRepository.getPrizeBonds(true).get(0));
        assertEquals(1, PrizeBondRepository.getPrizeBonds(true).size());
        shadowOf(main).clickMenuItem(R.id.action_restore);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog must contain the backup file's last-modified time in this
        // format.
        String date = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss").format(new Date(backup.lastModified()));
        assertTrue(AppDriver.text(ask.getWindow().getDecorView()).contains(date));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.await(new Shows(main, "Data restored")));
        assertEquals(2, main.prizeBondAdapter.getItemCount());
    }

    @Test
    public void backupOfAMissingDatabaseFailsAndKeepsTheOldBackup() throws Exception {
        // A three-byte old backup is written first, so a failed backup can be seen to leave it
        // untouched because its length stays 3.
        File backup = new File(RuntimeEnvironment.getApplication().getFilesDir(), "drive/Backup_smart_velnera_checker.velnera");
        backup.getParentFile().mkdirs();
        Files.write(backup.toPath(), "old".getBytes());
        // Deleting the database file is what makes the backup fail.
        assertTrue(new File(PrizeBondRepository.getDatabasePath()).delete());
        MainActivity main = startAndSignIn(R.id.action_backup);
        assertTrue(AppDriver.await(new Shows(main, "Backup failed")));
        assertEquals(3, backup.length());
        // without a backup yet: none is created
        assertTrue(backup.delete());
        // With no earlier backup and still no database, another backup attempt must not create a
        // file.
        shadowOf(main).clickMenuItem(R.id.action_backup);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(backup.exists());
    }

    @Test
    public void restoreWithoutBackupSaysNoneAndSignOutRestarts() throws Exception {
        MainActivity main = startAndSignIn(R.id.action_restore);
        assertTrue(AppDriver.await(new Shows(main, "No backup file to restore")));
        PreferenceStore prefs = PrizeBondRepository.getPreferences();
        // After sign-in, the account name is stored under sk13 and sk10 holds 1.
        assertEquals("user@example.com", prefs.getString("sk13", null));
        assertEquals(1, prefs.getInt("sk10", 0));

        shadowOf(main).clickMenuItem(R.id.action_sign_out);
        assertTrue(AppDriver.await(new Finished(main)));
        // sk10 is read with default 1, so it passes only if sign-out writes 0 rather than removing
        // the key.
        assertFalse(prefs.contains("sk12") || prefs.contains("sk13"));
        assertEquals(0, prefs.getInt("sk10", 1));
        // After finishing, sign-out starts SplashActivity as a fresh start.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    }
}
