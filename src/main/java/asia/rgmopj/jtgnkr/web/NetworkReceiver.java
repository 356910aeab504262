/*
 * Sets the static App.networkAvailable flag from NetworkUtils.isAvailable on every broadcast it
 * receives. The intent's contents and the held app are not read.
 */
package asia.rgmopj.jtgnkr.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络变化侦测器
 */
final class NetworkReceiver extends BroadcastReceiver {
    final App app;

    NetworkReceiver(App app) {
        this.app = app;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        App.networkAvailable = NetworkUtils.isAvailable(context);
    }
}
