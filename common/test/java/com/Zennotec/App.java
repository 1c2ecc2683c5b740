package com.Zennotec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The tests run in each app's module: this reaches that app's classes and resources by name.
 */
final class App {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static Class<? extends Activity> activity(String name) throws ClassNotFoundException {
        return Class.forName(context().getPackageName() + "." + name).asSubclass(Activity.class);
    }

    static int resource(String type, String name) {
        return context().getResources().getIdentifier(name, type, context().getPackageName());
    }

    /**
     * Makes a connected network of this ConnectivityManager type the active one, or leaves none for null.
     */
    static void network(Integer type) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The interstitials shown so far: the ads stand-in logs each one under the tag "Ads".
     */
    static long adsShown() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("interstitial")).count();
    }
}
