/*
 * One child view together with its measured height and its vertical offset in the group.
 */
package asia.rgmopj.jtgnkr.web;

import android.view.View;
import android.view.View.MeasureSpec;

/**
 * 布局项
 */
final class LayoutItem {
    final View view;
    int offset;
    int size;

    LayoutItem(View view) {
        this.view = view;
    }

    /**
     * 按宽度测量视图并加入缓存
     */
    final void layout(ItemGroup group, int width, ItemLayoutCache cache) {
        // An exact width and an unspecified height make size the view's natural height at that
        // width. This method does not set offset.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        size = view.getMeasuredHeight();
        cache.addItem(this);
    }
}
