/*
 * Checks that App.networkAvailable follows connectivity broadcasts in both directions.
 */
package asia.rgmopj.jtgnkr.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Sets the shadow active network to connected or disconnected Wi-Fi and broadcasts the
     * connectivity action. It then idles the main looper so the registered receiver runs before
     * the caller asserts.
     */
    private static void report(boolean connected) {
        App app = App.instance();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkAvailableFollowsConnectivityBroadcast() {
        // Checking true and then false makes a flag stuck at either value fail.
        report(true);
        assertTrue(App.networkAvailable);
        report(false);
        assertFalse(App.networkAvailable);
    }
}
