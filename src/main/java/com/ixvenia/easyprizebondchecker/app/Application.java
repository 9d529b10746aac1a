/*
 * Sets up app-wide storage and ads when the process starts, then watches every activity's
 * lifecycle. onCreate reads a launch counter stored under "sk1", picks the ad rate bounds from it,
 * saves the counter plus one, and starts the ad manager before registering itself for callbacks.
 * The static skipSplash flag, which activities can set through setSkipSplash, decides whether a
 * resumed activity is sent to SplashActivity for a password check.
 */
package com.ixvenia.easyprizebondchecker.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import app.velnera.core.ad.AdManager;
import app.database.PrizeBondRepository;
import app.util.Keys;

import com.ixvenia.easyprizebondchecker.ui.activities.SplashActivity;
import com.google.android.gms.ads.MobileAds;

public class Application extends MultiDexApplication implements android.app.Application.ActivityLifecycleCallbacks{

    /**
     * Static so activities can set it just before a back press. onActivityCreated sets it true,
     * and a resume that gets past the package check clears it, so only a resume with no create or
     * setSkipSplash(true) before it reaches the password check.
     */
    private static boolean skipSplash = false;
    private AdManager adManager;
    private String logTag = "PrizeBond_application";

    public static void setSkipSplash(boolean skipSplash) {
        Application.skipSplash = skipSplash;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // A newly created activity must not open the lock screen on its own first resume.
        skipSplash = true;
    }


    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Paired with onActivityResumed so the ad manager always holds the current visibility as
        // activities switch.
        adManager.setForeground(false);
    }

    @Override
    public void onActivityResumed(Activity activity) {

        adManager.setForeground(true);

        Log.i(logTag, "onActivityResumed getLocalClassName " +activity.getLocalClassName() + " getPackageName: " + activity.getPackageName());
        if(!skipSplash) {

            // Activities outside this package, and SplashActivity itself, are never redirected;
            // the flag is left true, so the next resume is skipped as well.
            if(!activity.getLocalClassName().startsWith("com.ixvenia.easyprizebondchecker.ui.activities") || activity.getLocalClassName().startsWith("com.ixvenia.easyprizebondchecker.ui.activities.SplashActivity")){
                skipSplash = true;
                return;
            }
            // The splash screen is started only when a value is stored under "sk9", with an extra
            // that asks it to check the password.
            if (PrizeBondRepository.getPreferences().contains("sk9")) {
                Intent intent = new Intent(activity, SplashActivity.class);
                intent.putExtra(Keys.checkPasswordOnRunningKey, true);
                activity.startActivity(intent);
            }
        }
        // Also reached when the flag was already true, so each skip covers a single resume.
        skipSplash = false;

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        PrizeBondRepository.initialize(this);
        Keys.counter = PrizeBondRepository.getInt("sk1", 0);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adManager = AdManager.getInstance();
        adManager.init(this);


        // Example: a counter of 3 gives 65 to 75, 8 gives 55 to 55, and 12 or more gives 35 to 45;
        // a negative counter fails the first test and falls to the 55 branch.
        if(Keys.counter >= 0 && Keys.counter < 7){
            adManager.setMinRate(65);
            adManager.setMaxRate(75);

        }
        else if(Keys.counter < 12){
            adManager.setMinRate(55);
            adManager.setMaxRate(55);
        } else {
            adManager.setMinRate(35);
            adManager.setMaxRate(45);
        }

        // Saved after the rates are chosen, so the first launch uses 0 and the next one uses 1.
        PrizeBondRepository.saveInt("sk1", (Keys.counter + 1));
        adManager.start();

        // Registered last because onActivityPaused and onActivityResumed dereference adManager,
        // which is assigned above.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onTerminate() {

        super.onTerminate();
    }
}
