/*
 * Checks the launch flow. The splash screen initialises ads with the app ID and hands over to Main
 * after a fixed delay, and Main's pages button opens the page list.
 */
package com.Zennotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void splashInitialisesAdsAndOpensMainAfterThreeSeconds() throws Exception {
        Activity splash = Robolectric.buildActivity(App.activity("Splash")).setup().get();
        // At 2900 ms nothing has been started and the splash is not finishing, so the hand-over is
        // not early.
        shadowMainLooper().idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 100 ms more makes 3000 ms, at which point Main must have been started and the splash
        // must be finishing.
        shadowMainLooper().idleFor(Duration.ofMillis(100));
        assertEquals(App.activity("activities.Main").getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The first "Ads" log line must be the initialize call carrying the appID string resource,
        // so initialisation comes before any ad.
        assertEquals("initialize " + splash.getString(App.resource("string", "appID")),
                ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void mainsButtonOpensPages() throws Exception {
        Activity main = Robolectric.buildActivity(App.activity("activities.Main")).setup().get();
        main.findViewById(App.resource("id", "pages")).performClick();
        assertEquals(App.activity("activities.Pages").getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
