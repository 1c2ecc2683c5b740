/*
 * Checks the no-network dialog on each screen that tests the network. Back cannot dismiss it, OK
 * replaces it with a fresh dialog while offline, and OK closes it for good once a network of any
 * type is connected.
 */
package com.Zennotec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoNetworkDialogTest {

    @Test
    public void splashPagesAndPdfAskForANetworkUntilOneOfAnyTypeIsConnected() throws Exception {
        for (String screen : new String[] {"Splash", "activities.Pages", "activities.PDF"}) {
            App.network(null);
            Robolectric.buildActivity(App.activity(screen)).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(screen, dialog.isShowing());
            dialog.onBackPressed();
            assertTrue(screen, dialog.isShowing());

            dialog.findViewById(App.resource("id", "OK")).performClick();
            Dialog again = ShadowDialog.getLatestDialog();
            assertFalse(screen, dialog.isShowing());
            // A different dialog that is showing proves OK builds a new one instead of reopening
            // the old one.
            assertNotSame(screen, dialog, again);
            assertTrue(screen, again.isShowing());

            // Ethernet shows that a connected network other than Wi-Fi or mobile also counts as
            // online.
            App.network(ConnectivityManager.TYPE_ETHERNET);
            again.findViewById(App.resource("id", "OK")).performClick();
            assertFalse(screen, again.isShowing());
            // The latest dialog is still this one, so no new dialog was created once online.
            assertSame(screen, again, ShadowDialog.getLatestDialog());
        }
    }
}
