/*
 * Checks connectivity through the system ConnectivityManager service.
 */
package asia.rgmopj.jtgnkr.web;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具
 */
final class NetworkUtils {
    /**
     * 当前网络是否连通
     */
    static boolean isAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which counts as unavailable instead of
        // throwing.
        return info != null && info.isConnected();
    }
}
