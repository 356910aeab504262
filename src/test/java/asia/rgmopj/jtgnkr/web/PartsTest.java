/*
 * Robolectric tests for several helpers: a BaseDialog subclass showing the reader layout,
 * ProgressUpdater on a bar and on a dialog, BitmapLruCache limits, and the fallbacks of the
 * parsers, options and lookup.
 */
package asia.rgmopj.jtgnkr.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /**
     * A minimal dialog that only names the reader layout, so lookups of views by name can be
     * checked.
     */
    static final class ReaderDialog extends BaseDialog {
        ReaderDialog(Page config) {
            super(config);
        }

        @Override
        protected void initViews() {
        }

        @Override
        protected String getLayoutName() {
            return "reader";
        }
    }

    @Test
    public void dialogShowsNamedLayout() {
        ReaderDialog dialog = new ReaderDialog(new Page(Robolectric.setupActivity(PageActivity.class)));
        dialog.show();
        assertTrue(dialog.findViewByName("pager") instanceof Pager);
        dialog.setTextByName("exit", "关闭");
        assertEquals("关闭", ((TextView) dialog.findViewByName("exit")).getText().toString());
        // An unknown view name is expected to give null rather than throw.
        assertNull(dialog.findViewByName("noSuchView"));
        dialog.cancel();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressUpdaterMovesBarAndClosesDialog() {
        Activity activity = Robolectric.setupActivity(PageActivity.class);
        ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        ProgressUpdater updater = new ProgressUpdater(bar);
        updater.setMax(100);
        updater.advance(30);
        assertEquals(30, bar.getProgress());
        updater.complete();
        assertEquals(100, bar.getProgress());
        updater.reset();
        assertEquals(0, bar.getProgress());
        // With max 0, two advances of 30 are expected to leave progress at 2, one step per
        // advance.
        updater.setMax(0);
        updater.advance(30);
        updater.advance(30);
        assertEquals(2, bar.getProgress());
        bar.setIndeterminate(true);
        // run() is expected to hide an indeterminate bar and, further on, to dismiss a showing
        // ProgressDialog.
        updater.run();
        assertEquals(View.GONE, bar.getVisibility());

        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.show();
        new ProgressUpdater(dialog).run();
        assertFalse(dialog.isShowing());
    }

    /**
     * The bitmap is one pixel high, so its width alone sets its pixel count and size.
     */
    private static Bitmap bitmap(int pixels) {
        return Bitmap.createBitmap(pixels, 1, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void bitmapCacheKeepsItsLimits() {
        // Reading a makes it recent, so adding c evicts b; the 60-pixel bitmap is not kept, which
        // leaves a and c.
        BitmapLruCache cache = new BitmapLruCache(2, 50, 100);
        cache.put("a", bitmap(10));
        cache.put("b", bitmap(10));
        cache.get("a");
        cache.put("c", bitmap(10));
        cache.put("big", bitmap(60));
        assertEquals(new HashSet(Arrays.asList("a", "c")), cache.keySet());

        // With room for ten entries, size is the limit: after the 50 and 45-pixel bitmaps are
        // added, only c and d are expected to remain.
        cache = new BitmapLruCache(10, 50, 100);
        cache.put("a", bitmap(10));
        cache.put("b", bitmap(40));
        cache.put("c", bitmap(50));
        cache.put("d", bitmap(45));
        assertEquals(new HashSet(Arrays.asList("c", "d")), cache.keySet());
    }

    @Test
    public void parsersOptionsAndLookupFallBack() throws Exception {
        // Parsing is expected to trim and ignore case; blank or unknown text gives null.
        assertEquals(Alignment.right, Alignment.parseAlignment(" Right"));
        assertNull(Alignment.parseAlignment(" "));
        assertNull(Alignment.parseAlignment("x"));
        // fromCode returns the given fallback for an unknown code.
        assertEquals(Alignment.center, Alignment.fromCode(1, null));
        assertEquals(Alignment.left, Alignment.fromCode(9, Alignment.left));
        assertEquals(ZoomMode.fit_y, ZoomMode.fromCode(5, null));
        assertEquals(ZoomMode.no, ZoomMode.fromCode(-1, ZoomMode.no));
        // The expected results keep clamped values between 1 and 257.
        assertEquals(257, IntParser.clamp(1000));
        assertEquals(1, IntParser.clamp(0));
        assertEquals(20, IntParser.clamp(20));
        // Input is trimmed, and non-numeric or blank text gives the default.
        assertEquals(12, IntParser.parseIntOrDefault(" 12 ", 3));
        assertEquals(3, IntParser.parseIntOrDefault("x", 3));
        assertEquals(3, IntParser.parseIntOrDefault(" ", 3));
        assertEquals(Integer.valueOf(7), IntParser.parseIntOrNull("7"));
        assertNull(IntParser.parseIntOrNull(null));

        // Option texts are trimmed; a blank off text and a missing on text each fall back to a
        // default.
        SwitchOption option = new SwitchOption(new JSONObject("{\"on\": \" 开 \", \"off\": \" \"}"));
        assertEquals("开", option.onText);
        assertEquals("否", option.offText);
        assertEquals("是", new SwitchOption(new JSONObject()).onText);

        // DefaultLookup is expected to create a known class and give null for an unknown one.
        assertTrue(new DefaultLookup().lookup("java.util.ArrayList") instanceof ArrayList);
        assertNull(new DefaultLookup().lookup("no.such.Type"));
    }
}
