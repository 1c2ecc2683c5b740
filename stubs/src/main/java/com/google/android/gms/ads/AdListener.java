// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves.
package com.google.android.gms.ads;

/**
 * Each callback does nothing unless overridden.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
