/*
 * Keeps a context so sizes in dp can be converted to pixels for the current screen density.
 */
package asia.rgmopj.jtgnkr.web;

import android.content.Context;

/**
 * 页面配置
 */
final class Page {
    final Context context;

    Page(Context context) {
        this.context = context;
    }

    /**
     * dp 转像素
     */
    final int dp(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
