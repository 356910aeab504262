/*
 * Keeps bitmaps keyed by string in access order, bounded both by entry count and by a running
 * pixel total in currentSize. put skips any bitmap larger than maxEntrySize and corrects the total
 * when it replaces a value; remove and clear keep the total in step. After an insertion
 * LinkedHashMap calls removeEldestEntry, which evicts entries itself and always returns false.
 */
package asia.rgmopj.jtgnkr.web;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 位图缓存
 */
public final class BitmapLruCache extends LinkedHashMap {
    private int maxCount;
    private int maxEntrySize;
    private int maxTotalSize;
    private int currentSize;

    public BitmapLruCache(int maxCount, int maxEntrySize, int maxTotalSize) {
        // The third argument, true, selects access order, so a lookup moves its entry to the tail
        // and the head is always the least recently used.
        super(8, 0.75f, true);
        this.maxCount = maxCount;
        this.maxEntrySize = maxEntrySize;
        this.maxTotalSize = maxTotalSize;
    }

    /**
     * Size is measured in pixels, not bytes. For example, a 100×50 bitmap counts 5000 and null
     * counts 0.
     */
    private static int sizeOf(Bitmap bitmap) {
        // 按像素数计算大小
        return bitmap == null ? 0 : bitmap.getWidth() * bitmap.getHeight();

    }

    private Bitmap removeBitmap(Object key) {
        Bitmap bitmap = (Bitmap) super.remove(key);
        if (bitmap != null)
            currentSize = currentSize - sizeOf(bitmap);
        return bitmap;
    }

    @Override
    public final void clear() {
        super.clear();
        currentSize = 0;
    }

    @Override
    public final Object put(Object key, Object value) {
        String cacheKey = (String) key;

        Bitmap bitmap = (Bitmap) value;

        int sz = sizeOf(bitmap);

        Bitmap oldValue = null;

        // An oversized bitmap is not stored, any existing entry under that key is kept, and null
        // is returned.
        if (sz > maxEntrySize) {
            // 不缓存上限过大的数据
        } else {
            currentSize = currentSize + sz;

            oldValue = (Bitmap) super.put(cacheKey, bitmap);

            if (oldValue != null)
                currentSize = currentSize - sizeOf(oldValue);
        }

        return oldValue;
    }

    @Override
    public final Object remove(Object key) {
        return removeBitmap(key);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {

        // Evicts the eldest entry directly instead of returning true, so currentSize drops through
        // removeBitmap.
        if (currentSize > maxTotalSize || size() > maxCount) {
            removeBitmap(eldest.getKey());
        }

        // If pixels still exceed the limit, keeps dropping entries from the head. For example,
        // with limit 10000 and entries of 2000, 3000 and 9000 (14000 total), step one leaves 12000
        // and this loop drops 3000 to reach 9000.
        if (currentSize > maxTotalSize) {
            Iterator lru = entrySet().iterator();
            while (lru.hasNext()) {
                Map.Entry entry = (Map.Entry) lru.next();
                currentSize = currentSize - sizeOf((Bitmap) entry.getValue());
                lru.remove();

                if (currentSize > maxTotalSize) {
                    continue;
                }

                return false;
            }
        }

        return false;

    }

}
