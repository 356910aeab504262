/*
 * Base for title-less dialogs whose layout and view ids are resolved by resource name through
 * ViewUtils.getIdentifier. onCreate inflates the layout named by getLayoutName and sizes the
 * window to the screen width minus config.dp(10). It then gives the window a transparent padded
 * background, makes it cancelable by back but not by touching outside, and finally calls
 * initViews. A non-positive identifier is treated as missing, so lookups return null and text
 * setters do nothing.
 */
package asia.rgmopj.jtgnkr.web;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

/**
 * 基本的弹窗对话框
 */
abstract class BaseDialog extends Dialog implements OnCancelListener {
    Page config;

    protected View contentView;

    protected BaseDialog(Page config) {
        super(config.context);
        this.config = config;
    }

    /**
     * Static variant for searching any container view. It returns null when the name has no id
     * resource.
     */
    public static View findViewIn(View container, final String name) {
        int res = ViewUtils.getIdentifier("id", name);
        if (res > 0)
            return container.findViewById(res);
        return null;
    }

    /**
     * Sets text only when the id resolves and the view found is a TextView. Otherwise the call is
     * quietly ignored.
     */
    public static void setTextIn(View container, final String name,
            CharSequence text) {
        int res = ViewUtils.getIdentifier("id", name);
        if (res > 0) {
            View v = container.findViewById(res);
            if (v instanceof TextView)
                ((TextView) v).setText(text);
        }
    }

    /**
     * 发现视图
     */
    public final View findViewByName(final String name) {
        int res = ViewUtils.getIdentifier("id", name);
        if (res > 0)
            return findViewById(res);
        return null;
    }

    protected abstract void initViews();

    final void setTextByName(final String name, CharSequence text) {
        int res = ViewUtils.getIdentifier("id", name);
        if (res > 0) {
            View v = findViewById(res);
            if (v instanceof TextView)
                ((TextView) v).setText(text);
        }
    }

    protected abstract String getLayoutName();

    /**
     * The dialog registers itself as its own cancel listener in onCreate, so a cancel also
     * dismisses it.
     */
    @Override
    public void onCancel(DialogInterface dlg) {
        dlg.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        // Window features must be requested before setContentView below, or the window rejects the
        // request.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        int res = ViewUtils.getIdentifier("layout", getLayoutName());
        // If the layout name does not resolve, no content is set and contentView stays null, so
        // initViews must cope with that.
        if (res > 0) {
            contentView = getLayoutInflater().inflate(res, null);
            setContentView(contentView);
        }

        // 自动调节宽度
        window.setLayout(
                config.context.getResources().getDisplayMetrics().widthPixels - config.dp(10.0F),
                LayoutParams.WRAP_CONTENT);

        // 自动隐藏弹窗背景
        ShapeDrawable bg = new ShapeDrawable(new RectShape());
        // The transparent drawable's padding of config.dp(6) on every side insets the dialog
        // content inside the window.
        int padding = config.dp(6.0F);
        bg.setPadding(padding, padding, padding, padding);
        bg.getPaint().setColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(bg);

        // 允许取消，取消时关闭
        setCancelable(true);

        // 点击外面也不自动关闭
        setCanceledOnTouchOutside(false);

        // 设置自动取消监听器
        setOnCancelListener(this);

        // 初始化视图
        initViews();
    }
}
