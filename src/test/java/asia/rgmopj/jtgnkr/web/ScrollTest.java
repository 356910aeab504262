/*
 * Checks entry-page layout and touch scrolling on pager page 2, the first entry page when the
 * cover and index are shown.
 */
package asia.rgmopj.jtgnkr.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScrollTest {
    private PageScrollView page;
    private ViewGroup content;

    @Before
    public void showEntryPage() {
        PageActivity activity = Robolectric.setupActivity(PageActivity.class);
        Pager pager = (Pager) BaseDialog.findViewIn(activity.getWindow().getDecorView(), "pager");
        pager.setCurrentIndex(2);
        // Idling the main looper lets the page switch and its layout finish before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        page = (PageScrollView) pager.getChildAt(2);
        content = (ViewGroup) page.getContentView();
    }

    /**
     * Each item must start where the previous one ended and have a positive height.
     */
    private void assertStacked() {
        int top = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            View item = content.getChildAt(i);
            assertEquals(top, item.getTop());
            assertTrue(item.getHeight() > 0);
            top += item.getHeight();
        }
    }

    @Test
    public void itemsStackAgainAtAnotherWidth() {
        assertStacked();
        // Measuring again at width 100 forces the layout cache to rebuild, and the items must
        // still stack.
        content.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        content.layout(0, 0, 100, 400);
        assertStacked();
    }

    private void touch(int action, long time, float y) {
        // Down time is 0 and x is fixed, so only y and event time vary between calls.
        page.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 100, y, 0));
    }

    @Test
    public void dragScrollsByItsDistance() {
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, 300);
        // A slow 100-pixel drag upward over 500 ms should scroll exactly 100 with no fling added.
        touch(MotionEvent.ACTION_MOVE, t + 500, 200);
        touch(MotionEvent.ACTION_UP, t + 1000, 200);
        assertEquals(100, content.getScrollY());
    }

    /** 快速滑动，返回主循环运行后比松手时多滚动的距离 */
    private int fling(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, fromY);
        touch(MotionEvent.ACTION_MOVE, t + 10, (fromY + toY) / 2);
        touch(MotionEvent.ACTION_UP, t + 20, toY);
        int released = content.getScrollY();
        // Each frame advances the clock 16 ms and runs one queued task, so the fling's steps
        // execute.
        for (int i = 0; i < 10; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return content.getScrollY() - released;
    }

    @Test
    public void flingKeepsScrollingInItsDirection() {
        // An upward fling keeps scrollY rising, and a downward fling lowers it.
        assertTrue(fling(600, 200) > 0);
        assertTrue(fling(200, 600) < 0);
    }
}
