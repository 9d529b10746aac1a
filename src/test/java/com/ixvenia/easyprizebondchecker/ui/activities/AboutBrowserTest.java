/*
 * Drives the about screen and the in-app browser under Robolectric. The tests check that each
 * contact row starts the expected intent, that the credits dialog comes back with the same text
 * after recreation, and that the rows needing a network start nothing when offline. They also
 * check that the browser's WebViewClient swaps the progress bar and the page, and that back
 * presses go through the WebView history. Clicks go through the shared click helper, which drains
 * the main looper before reading the next started intent.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import app.util.Keys;
import com.ixvenia.easyprizebondchecker.AppDriver;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AboutBrowserTest {

    /**
     * Runs before every test, so each one starts from AppDriver's fresh process state rather than
     * what an earlier test left behind.
     */
    @Before
    public void newProcess() {
        AppDriver.newProcess();
    }

    /**
     * Clicks the view, runs every queued main-looper task so handlers that post work complete,
     * then returns the next recorded started intent, or null when the click started nothing. Each
     * call consumes one recorded intent, so the asserts must follow the order in which intents are
     * started.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutDevOpensMailCallPageWebsiteAndCredits() {
        // The controller is kept because the credits dialog is later checked across a recreate().
        ActivityController<AboutDev> controller = Robolectric.buildActivity(AboutDev.class).setup();
        AboutDev about = controller.get();
        Intent mail = click(about, R.id.layoutMail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("contact@ixvenia.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Intent call = click(about, R.id.layoutCAll);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+8801700000000", call.getDataString());
        Intent page = click(about, R.id.layoutFbPage);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/ixvenia", page.getDataString());
        Intent web = click(about, R.id.layoutWeb);
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.ixvenia.com", web.getStringExtra(Keys.browserUrlKey));
        // The credits row opens a dialog fragment, not an activity, so the returned intent is
        // ignored and the fragment is looked up by its tag.
        click(about, R.id.layoutIconCredits);
        DialogFragment credits = (DialogFragment) about.getSupportFragmentManager().findFragmentByTag("IconCredits");
        String shown = AppDriver.text(credits.getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Icon Credits") && shown.contains("Freepik"));
        // recreate() tears the activity down and rebuilds it like a configuration change. The
        // fragment manager must bring the dialog back under the same tag with identical text.
        credits = (DialogFragment) controller.recreate().get().getSupportFragmentManager().findFragmentByTag("IconCredits");
        assertEquals(shown, AppDriver.text(credits.getDialog().getWindow().getDecorView())); // after a rotation
    }

    @Test
    public void withoutNetworkOnlineRowsShowSnackbarWithSettings() {
        AboutDev about = Robolectric.buildActivity(AboutDev.class).setup().get();
        // Clearing the active network after setup affects only the clicks that follow.
        shadowOf((ConnectivityManager) about.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(click(about, R.id.layoutMail));
        assertNull(click(about, R.id.layoutFbPage));
        assertNull(click(about, R.id.layoutWeb));
        // Dialling needs no network, so the call row still starts its intent while mail, page and
        // web start nothing.
        assertEquals(Intent.ACTION_DIAL, click(about, R.id.layoutCAll).getAction());
        View decor = about.getWindow().getDecorView();
        assertTrue(AppDriver.text(decor).contains("No internet connection available"));
        // The blocked rows leave a snackbar whose action button comes from the material library's
        // layout; tapping it must open the system settings.
        Intent settings = click(about, com.google.android.material.R.id.snackbar_action);
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
    }

    @Test
    public void browserLoadsUrlShowsProgressAndGoesBackThroughHistory() {
        String url = "https://www.ixvenia.com";
        Intent intent = new Intent().putExtra(Keys.browserUrlKey, url);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // The shadow exposes the last loaded URL, the attached client and the count of goBack
        // calls, none of which a real WebView reports.
        ShadowWebView web = shadowOf(browser.webView);
        assertEquals(url, web.getLastLoadedUrl());
        WebViewClient client = web.getWebViewClient();
        // Page callbacks are invoked by hand because Robolectric loads no pages. Start shows the
        // progress bar over a hidden page, and finish reverses that.
        client.onPageStarted(browser.webView, url, null);
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, browser.webView.getVisibility());
        client.onPageFinished(browser.webView, url);
        assertEquals(View.GONE, browser.progressBar.getVisibility());
        assertEquals(View.VISIBLE, browser.webView.getVisibility());
        // Returning true means the client handled the link itself by loading it in the same
        // WebView, so the last loaded URL becomes url + "/apps".
        assertTrue(client.shouldOverrideUrlLoading(browser.webView, url + "/apps"));
        assertEquals(url + "/apps", web.getLastLoadedUrl());
        // With history, back makes one goBack call and keeps the activity. Once canGoBack is
        // false, back finishes the activity.
        web.setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(browser.isFinishing());
        web.setCanGoBack(false);
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
