/*
 * Dismisses a dialog only while it is showing, so calling it on a hidden dialog does nothing.
 */
package asia.rgmopj.jtgnkr.web;

import android.app.Dialog;
import android.content.Context;

/**
 * 对话框助手
 */
final class DialogHelper {
    DialogHelper(Context context) {
    }

    /**
     * 关闭正在显示的对话框
     */
    final void dismiss(Dialog dialog) {
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
