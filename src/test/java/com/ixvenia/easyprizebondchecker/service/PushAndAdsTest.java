package com.ixvenia.easyprizebondchecker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.database.PrizeBondRepository;
import app.model.DrawItem;
import app.util.Keys;
import app.velnera.core.ad.AdManager;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvenia.easyprizebondchecker.app.Application;
import com.ixvenia.easyprizebondchecker.ui.activities.DrawResultActivity;
import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity;

import com.ixvenia.easyprizebondchecker.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushAndAdsTest {

    @Before
    public void newProcess() {
        AppDriver.newProcess();
    }

    /**
     * One notification carrying the message's title and text. Its channel must be registered, and
     * its tap intent targets MainActivity.
     */
    @Test
    public void pushMessagePostsNotificationThatOpensMain() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage("Draw 100", "Results are out"));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Draw 100", shadowOf(notification).getContentTitle().toString());
        assertEquals("Results are out", shadowOf(notification).getContentText().toString());
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    /**
     * sk1 counts launches. It is 1 after the test application's first onCreate, and each onCreate
     * adds one. The rates follow the count before the increment: 6 gives 65 to 75, 7 and 11 give
     * 55 to 55, and 12 gives 35 to 45.
     */
    @Test
    public void adRatesFollowLaunchCountAndDrawResultOpensWithoutAd() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        AdManager ads = AdManager.getInstance();
        assertEquals(65, ads.getMinRate());
        assertEquals(75, ads.getMaxRate());
        assertEquals(1, PrizeBondRepository.getInt("sk1", 0));
        int[][] launches = {{6, 65, 75}, {7, 55, 55}, {11, 55, 55}, {12, 35, 45}};
        for (int[] launch : launches) {
            PrizeBondRepository.saveInt("sk1", launch[0]);
            // Calling onCreate again on the same object stands for one more launch.
            app.onCreate();
            assertEquals(launch[1], ads.getMinRate());
            assertEquals(launch[2], ads.getMaxRate());
            assertEquals(launch[0] + 1, PrizeBondRepository.getInt("sk1", 0));
        }

        DrawItem draw = new DrawItem("100", "31-01-2020", "", "কখ", "0");
        // Even with isShowAdKey set, the result screen must neither finish nor start another
        // activity.
        Intent intent = new Intent().putExtra("sk7", draw).putExtra(Keys.isShowAdKey, true);
        DrawResultActivity result = Robolectric.buildActivity(DrawResultActivity.class, intent).setup().get();
        assertFalse(result.isFinishing());
        assertNull(shadowOf(result).getNextStartedActivity());
    }
}
