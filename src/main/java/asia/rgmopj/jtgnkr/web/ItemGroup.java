/*
 * Stacks item views vertically. Measuring rebuilds the layout cache at the given width, which
 * records each item's height and offset. Layout then places every cached item at its offset,
 * spanning the full width.
 */
package asia.rgmopj.jtgnkr.web;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 条目页的内容视图，各项上下排列
 */
final class ItemGroup extends ViewGroup {
    final ItemLayoutCache cache;

    ItemGroup(Context context, ItemSource source) {
        super(context);
        cache = new ItemLayoutCache(source);
        LayoutItem item;
        // Views are added in source order until getItem returns null past the end; an empty source
        // adds none.
        for (int i = 0; (item = source.getItem(i)) != null; i++)
            addView(item.view);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The cache must be rebuilt on every measure, because item heights depend on width;
        // onLayout reads the offsets this produces.
        cache.rebuild(this, width);
        // cache.offset after the rebuild serves as the total content height, which resolveSize
        // then limits by the height spec.
        setMeasuredDimension(width, resolveSize(cache.offset, heightMeasureSpec));
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < cache.items.size(); i++) {
            LayoutItem item = (LayoutItem) cache.items.get(i);
            item.view.layout(0, item.offset, r - l, item.offset + item.size);
        }
    }
}
