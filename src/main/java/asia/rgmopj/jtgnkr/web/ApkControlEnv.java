/*
 * Reads the developer and user identifiers from the application's manifest meta-data once, at
 * construction, and keeps them as a DevEnv.
 */
package asia.rgmopj.jtgnkr.web;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 应用控制环境
 */
final class ApkControlEnv {
    private final DevEnv devEnv;

    ApkControlEnv(Context context) {
        Bundle meta = null;
        try {
            // If the package lookup fails, meta stays null, so both identifiers fall back to 0
            // just as when the manifest has no meta-data.
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // No op
        }
        // 清单中未给出时为 0
        devEnv = meta == null ? new DevEnv(0L, 0L)
                : new DevEnv(meta.getInt("kk_edev_id"), meta.getInt("kk_euser_id"));
    }

    /**
     * 开发者环境
     */
    final DevEnv getDevEnv() {
        return devEnv;
    }
}
