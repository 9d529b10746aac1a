package app.velnera.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.ixvenia.easyprizebondchecker.AppDriver;
import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.database.PreferenceStore;
import app.database.PrizeBondRepository;

/** J14: the password dialogs of MainActivity's options menu, and each dialog's checks. */
@RunWith(RobolectricTestRunner.class)
public class PasswordDialogsTest {

    MainActivity main;
    View dialog;

    static PreferenceStore prefs() {
        return PrizeBondRepository.getPreferences();
    }

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
        AppDriver.newProcess();
    }

    void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Menu changes made after a dialog closes run as posted work, so the looper is drained before
     * visibility is read.
     */
    Menu menu() {
        idle();
        return ((Toolbar) main.findViewById(R.id.activity_toolbar)).getMenu();
    }

    /**
     * Fails early if the item is hidden for the current password state. The tag is the one the
     * dialog fragment is shown with. The fragment's view exists only after the idle.
     */
    void open(int item, String tag) {
        assertTrue(menu().findItem(item).isVisible());
        menu().performIdentifierAction(item, 0);
        idle();
        dialog = main.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    void type(int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    /** Clicks the dialog's submit button and returns the error then shown on the field. */
    String submit(int field) {
        ((EditText) dialog.findViewById(field)).setError(null);
        // The field's error is cleared just before, so a stale error from the previous submit is
        // never returned. With no error this returns "null".
        dialog.findViewById(R.id.bSubmit).performClick();
        idle();
        return String.valueOf(((EditText) dialog.findViewById(field)).getError());
    }

    /**
     * The change item stays hidden until a password exists. sk9 holds the password as typed, and
     * sk11 holds the recovery email.
     */
    @Test
    public void createThenChangePasswordFromMenu() {
        start();
        assertFalse(menu().findItem(R.id.action_change_password).isVisible());
        open(R.id.action_create_password, "Create_password");
        type(R.id.etNewPassword, "abcd");
        type(R.id.etConfirmNewPassword, "abcd");
        type(R.id.etRecoveryEmailAddress, "me@example.com");
        submit(R.id.etNewPassword);
        assertEquals("Password created", ShadowToast.getTextOfLatestToast());
        assertEquals("abcd", prefs().getString("sk9", null));
        assertEquals("me@example.com", prefs().getString("sk11", null));
        // A successful create dismisses the dialog and swaps the menu to change, remove and
        // recovery email.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Create_password"));
        assertFalse(menu().findItem(R.id.action_create_password).isVisible());
        assertTrue(menu().findItem(R.id.action_remove_password).isVisible());
        assertTrue(menu().findItem(R.id.action_change_recovery_email).isVisible());

        open(R.id.action_change_password, "Change_password");
        type(R.id.etCurrentPassword, "abcd");
        type(R.id.etNewPassword, "wxyz");
        type(R.id.etConfirmNewPassword, "wxyz");
        submit(R.id.etCurrentPassword);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertEquals("wxyz", prefs().getString("sk9", null));
    }

    /**
     * Each submit reports only the first failing check: empty, too short, mismatch, then email.
     * "abc" is rejected and "abcd" accepted. Nothing is stored while any check fails.
     */
    @Test
    public void createPasswordChecks() {
        start();
        open(R.id.action_create_password, "Create_password");
        assertEquals("Enter a password", submit(R.id.etNewPassword));
        type(R.id.etNewPassword, "abc");
        assertEquals("The password is too short", submit(R.id.etNewPassword));
        type(R.id.etNewPassword, "abcd");
        type(R.id.etConfirmNewPassword, "abce");
        assertEquals("The passwords do not match", submit(R.id.etConfirmNewPassword));
        type(R.id.etConfirmNewPassword, "abcd");
        // "me@example" counts as an invalid email address.
        type(R.id.etRecoveryEmailAddress, "me@example");
        assertEquals("Enter a valid email address", submit(R.id.etRecoveryEmailAddress));
        assertFalse(prefs().contains("sk9"));
    }

    /**
     * The current password is checked before the new one. None of these failures changes sk9.
     */
    @Test
    public void changePasswordChecks() {
        prefs().putString("sk9", "abcd");
        start();
        open(R.id.action_change_password, "Change_password");
        assertEquals("Enter your current password", submit(R.id.etCurrentPassword));
        type(R.id.etCurrentPassword, "abce");
        assertEquals("The current password is wrong", submit(R.id.etCurrentPassword));
        type(R.id.etCurrentPassword, "abcd");
        assertEquals("Enter a password", submit(R.id.etNewPassword));
        type(R.id.etNewPassword, "wxy");
        assertEquals("The password is too short", submit(R.id.etNewPassword));
        type(R.id.etNewPassword, "wxyz");
        type(R.id.etConfirmNewPassword, "wxy");
        assertEquals("The passwords do not match", submit(R.id.etConfirmNewPassword));
        assertEquals("abcd", prefs().getString("sk9", null));
    }

    /**
     * A wrong password keeps sk9. The right one removes it and brings back the create item.
     */
    @Test
    public void removePasswordChecks() {
        prefs().putString("sk9", "abcd");
        start();
        open(R.id.action_remove_password, "Remove_password");
        assertEquals("Enter your current password", submit(R.id.etCurrentPassword));
        type(R.id.etCurrentPassword, "abce");
        assertEquals("The current password is wrong", submit(R.id.etCurrentPassword));
        assertTrue(prefs().contains("sk9"));
        type(R.id.etCurrentPassword, "abcd");
        submit(R.id.etCurrentPassword);
        assertEquals("Password removed", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("sk9"));
        assertTrue(menu().findItem(R.id.action_create_password).isVisible());
        assertFalse(menu().findItem(R.id.action_change_password).isVisible());
    }

    /**
     * The dialog opens filled with the stored sk11. The current password is checked first, and an
     * invalid email leaves sk11 as it was.
     */
    @Test
    public void recoveryEmailChecks() {
        prefs().putString("sk9", "abcd");
        prefs().putString("sk11", "old@example.com");
        start();
        open(R.id.action_change_recovery_email, "Change_recovery_email");
        assertEquals("old@example.com", ((EditText) dialog.findViewById(R.id.etRecoveryEmailAddress)).getText().toString());
        assertEquals("Enter your current password", submit(R.id.etCurrentPassword));
        type(R.id.etCurrentPassword, "abce");
        assertEquals("The current password is wrong", submit(R.id.etCurrentPassword));
        type(R.id.etCurrentPassword, "abcd");
        type(R.id.etRecoveryEmailAddress, "new@");
        assertEquals("Enter a valid email address", submit(R.id.etRecoveryEmailAddress));
        assertEquals("old@example.com", prefs().getString("sk11", null));
        type(R.id.etRecoveryEmailAddress, "new@example.com");
        submit(R.id.etRecoveryEmailAddress);
        assertEquals("new@example.com", prefs().getString("sk11", null));
        // Success here is shown as on-screen text, not as a toast, so the window's text is
        // searched.
        assertTrue(AppDriver.text(main.getWindow().getDecorView()).contains("Recovery email address changed"));
    }
}
