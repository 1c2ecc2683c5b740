// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves. It serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String appId) {
        Log.i("Ads", "initialize " + appId);
    }
}
