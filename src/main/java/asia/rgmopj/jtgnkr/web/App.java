/*
 * Application subclass that publishes itself as a static singleton, loads the manifest control
 * environment, and registers a receiver for connectivity broadcasts.
 */
package asia.rgmopj.jtgnkr.web;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * 应用
 */
public final class App extends Application {
    private static App instance;

    /**
     * 网络是否可用
     */
    static boolean networkAvailable;

    ApkControlEnv apkControlEnv;

    static App instance() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // This is set first so helpers such as ViewUtils can reach the app; instance() returns
        // null before onCreate runs.
        instance = this;
        apkControlEnv = new ApkControlEnv(this);

        // 侦测网络变化
        registerReceiver(new NetworkReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
