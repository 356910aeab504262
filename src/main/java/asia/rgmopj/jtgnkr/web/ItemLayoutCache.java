/*
 * Caches laid-out items for one width. rebuild re-lays out only when the width changes or nothing
 * is cached. It pulls items from source by index until one is null and passes itself to each
 * item's layout. addItem places an item at the running offset and advances that offset by the
 * item's size.
 */
package asia.rgmopj.jtgnkr.web;

import java.util.ArrayList;
import java.util.List;

final class ItemLayoutCache {
    final ItemSource source;
    List items = null;
    int offset = 0;
    int cachedWidth = -1;

    ItemLayoutCache(ItemSource source) {
        this.source = source;
    }

    /**
     * The items list is created only in rebuild, so addItem is valid only after that.
     */
    final void addItem(LayoutItem item) {
        // For example, items of sizes 30 and 20 get offsets 0 and 30, and offset ends at 50.
        item.offset = offset;
        items.add(item);
        offset += item.size;
    }

    final void rebuild(ItemGroup group, int allocatedWidth) {
        if (cachedWidth != allocatedWidth || items == null) {
            cachedWidth = allocatedWidth;
            items = new ArrayList();
            offset = 0;
            LayoutItem item;
            for (int i = 0; (item = source.getItem(i)) != null; i++) {
                item.layout(group, allocatedWidth, this);
            }
        }
    }
}
