/*
 * Checks when interstitials appear in the Pages and PDF screens, counted by App.adsShown from the
 * "interstitial" log lines tagged "Ads". The network is set through App.network before each screen
 * is built, and time moves only as far as the main looper is idled, which pins exact delays.
 */
package com.Zennotec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void pagesShowsItsInterstitialAsSoonAsItLoads() throws Exception {
        Robolectric.buildActivity(App.activity("activities.Pages")).setup();
        assertEquals(1, App.adsShown());
    }

    @Test
    public void offlinePagesRetriesFourTimesAndShowsNothing() throws Exception {
        // With no active network every ad load answers with a network error, so the screen keeps
        // retrying until its attempt counter reaches 4.
        App.network(null);
        Activity pages = Robolectric.buildActivity(App.activity("activities.Pages")).setup().get();
        Field attempts = pages.getClass().getDeclaredField("noOfAttempts");
        attempts.setAccessible(true);
        assertEquals(4, attempts.getInt(pages));

        // Connecting Wi-Fi after the four attempts and running pending tasks still shows nothing,
        // so the retries do not resume on their own.
        App.network(ConnectivityManager.TYPE_WIFI);
        shadowMainLooper().idle();
        assertEquals(0, App.adsShown());
    }

    @Test
    public void pdfShowsItsFirstAdAtOnceAndEachNextAfterFortySecondsWhileVisible() throws Exception {
        ActivityController<? extends Activity> pdf = Robolectric.buildActivity(App.activity("activities.PDF")).setup();
        assertEquals(1, App.adsShown());
        // The count stays at 1 at 39 s and reaches 2 at 40 s, so the next ad is due 40 s after the
        // first.
        shadowMainLooper().idleFor(Duration.ofSeconds(39));
        assertEquals(1, App.adsShown());
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertEquals(2, App.adsShown());

        // Once the screen is paused, a further 40 s brings no ad, so the schedule runs only while
        // the screen is resumed.
        pdf.pause();
        shadowMainLooper().idleFor(Duration.ofSeconds(40));
        assertEquals(2, App.adsShown());
    }
}
