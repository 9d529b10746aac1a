// Stand-in for the app's full-screen ad app.velnera.core.ad.InterstitialAd (no ad network here):
// no ad is ever loaded, so isLoaded() is false and show() has nothing to show.
package app.velnera.core.ad;

import android.app.Activity;

public class InterstitialAd {

    private static InterstitialAd instance;

    private Activity activity;

    public static InterstitialAd getInstance() {
        if (instance == null) {
            instance = new InterstitialAd();
        }
        return instance;
    }

    public boolean isLoaded() {
        return false;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void show(boolean closeOnDismiss, Activity activity) {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
