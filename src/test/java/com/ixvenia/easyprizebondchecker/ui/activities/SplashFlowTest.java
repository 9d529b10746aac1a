/*
 * Covers the start path through SplashActivity. The tests check the pass straight to MainActivity
 * when there is no password, unlocking with the password stored under sk9, and recovery through a
 * mailed key. They also check that MainActivity locks again when resumed after the user left the
 * app, but not after in-app navigation. Each test starts the backend and resets process state,
 * builds SplashActivity through splash, which advances the clock two seconds, and reads the next
 * started screen through next, which gives null when nothing started.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.ixvenia.easyprizebondchecker.AppDriver;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import app.database.PreferenceStore;
import app.database.PrizeBondRepository;
import app.util.Keys;
import app.velnera.core.ad.AdManager;

/** J1-J4: the start through SplashActivity, the lock, the recovery, and the Application's lock-after-return rule. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    static PreferenceStore prefs() {
        return PrizeBondRepository.getPreferences();
    }

    /**
     * The first test checks state right after these two calls, before any activity runs.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
        AppDriver.newProcess();
    }

    /**
     * Running tasks due within two seconds lets a delayed move to MainActivity happen before the
     * helper returns.
     */
    static SplashActivity splash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    /**
     * Types the text and submits, then drains the looper so the error or the started activity is
     * recorded before the asserts.
     */
    static void enter(SplashActivity splash, String password) {
        splash.passwordField.setText(password);
        splash.findViewById(R.id.bSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startWithoutPasswordReachesMainAfterLogo() {
        assertEquals(1, PrizeBondRepository.getInt("sk1", 0));
        assertEquals(0, Keys.counter);
        assertEquals(65, AdManager.getInstance().getMinRate());
        assertEquals(75, AdManager.getInstance().getMaxRate());
        SplashActivity splash = splash(null);
        // With no stored password, the password layout stays hidden and the splash moves on to
        // MainActivity by itself.
        assertFalse(splash.findViewById(R.id.layoutPassword).isShown());
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unlockAtStart() {
        prefs().putString("sk9", "abcd");
        SplashActivity splash = splash(null);
        assertTrue(splash.findViewById(R.id.layoutPassword).isShown());
        assertNull(next(splash));
        // A wrong password sets an error and starts nothing, so the user stays on the lock.
        enter(splash, "abce");
        assertEquals("Wrong password", String.valueOf(splash.passwordField.getError()));
        assertNull(next(splash));
        enter(splash, "abcd");
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void recoverForgottenPassword() throws Exception {
        File outbox = File.createTempFile("outbox", ".txt");
        outbox.deleteOnExit();
        // The backend writes outgoing mail as JSON to the file named by backend.outbox, which lets
        // the test read the recovery key that was sent.
        System.setProperty("backend.outbox", outbox.getPath());
        prefs().putString("sk9", "abcd");
        prefs().putString("sk11", "me@example.com");
        SplashActivity splash = splash(null);
        splash.findViewById(R.id.tvForgetPassword).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The key is saved under sk8 asynchronously, so it is awaited before the mail file is
        // read.
        assertTrue(AppDriver.await(new Kept("sk8")));
        String key = prefs().getString("sk8", "");
        String mail = new String(Files.readAllBytes(outbox.toPath()), "UTF-8");
        assertTrue(mail, mail.contains("\"recovery_key\":\"" + key + "\""));
        assertTrue(mail, mail.contains("\"email_to\":\"me@example.com\""));
        assertEquals("Mail sent", AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).split("\n")[0]);
        // After the mail is sent, the field hint changes and the field accepts either the password
        // or the recovery key.
        assertEquals("Password or recovery key", String.valueOf(splash.passwordLayout.getHint()));

        enter(splash, "000000");
        assertEquals("Wrong password or recovery key", String.valueOf(splash.passwordField.getError()));
        // The recovery key opens the create-password dialog instead of unlocking.
        enter(splash, key);
        DialogFragment create = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("Create_password");
        ((EditText) create.requireView().findViewById(R.id.etNewPassword)).setText("wxyz");
        ((EditText) create.requireView().findViewById(R.id.etConfirmNewPassword)).setText("wxyz");
        ((EditText) create.requireView().findViewById(R.id.etRecoveryEmailAddress)).setText("me@example.com");
        create.requireView().findViewById(R.id.bSubmit).performClick();
        // The new password replaces the old one, the used key is removed, and SplashActivity
        // starts again.
        assertEquals("wxyz", prefs().getString("sk9", null));
        assertFalse(prefs().contains("sk8"));
        assertEquals(SplashActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void lockAgainOnReturn() {
        prefs().putString("sk9", "abcd");
        // With a password saved before setup, the first resume does not lock.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(next(main.get()));
        // A pause followed by a resume, as when the user leaves the app and comes back, starts
        // SplashActivity with the check-while-running flag.
        main.pause().resume();
        Intent lock = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue(lock.getBooleanExtra(Keys.checkPasswordOnRunningKey, false));
        main.pause();
        SplashActivity splash = splash(lock);
        enter(splash, "abcd");
        // Launched with that flag, the correct password only finishes the splash and starts
        // nothing, which returns to the paused MainActivity; resuming it then does not lock again.
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
        main.resume();
        assertNull(next(main.get()));
    }

    @Test
    public void noLockWithoutPasswordOrAfterInAppBack() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().resume();
        // With no password stored, pause and resume start nothing.
        assertNull(next(main.get()));

        // The password is set only after setup, so the later resume is the one being tested.
        prefs().putString("sk9", "abcd");
        Toolbar toolbar = main.get().findViewById(R.id.activity_toolbar);
        shadowOf(Looper.getMainLooper()).idle();
        toolbar.getMenu().performIdentifierAction(R.id.action_about_dev, 0);
        Intent about = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        ActivityController<AboutDev> aboutDev = Robolectric.buildActivity(AboutDev.class, about).setup();
        // Going to the about screen and back with the back key is in-app navigation, so resuming
        // MainActivity afterwards must not lock.
        aboutDev.get().onBackPressed();
        aboutDev.pause();
        main.resume();
        assertNull(next(main.get()));
    }

    /**
     * Await condition that becomes true once the preference store holds the key.
     */
    static final class Kept implements Callable<Boolean> {
        final String key;
        Kept(String key) {
            this.key = key;
        }
        @Override
        public Boolean call() {
            return prefs().contains(key);
        }
    }
}
