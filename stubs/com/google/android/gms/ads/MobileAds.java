// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (the ad network is not served here):
// initialize only keeps the app id it is given.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }

    public static String getAppId() {
        return appId;
    }
}
