/*
 * Wraps one content view and sends every touch to a gesture detector. Drags scroll the content by
 * the finger's distance, and flings pass the vertical velocity to a FlingScroller.
 */
package asia.rgmopj.jtgnkr.web;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 条目页，拖动时滚动内容，快速滑动时惯性滚动
 */
final class PageScrollView extends FrameLayout {
    final FlingScroller scroller;
    final GestureDetector detector;

    PageScrollView(Context context, View contentView) {
        super(context);
        addView(contentView);
        scroller = new FlingScroller(this);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so dragging up from
                // 300 to 200 scrolls the content by +100.
                getContentView().scrollBy(0, (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because an upward fling reports negative velocity but must
                // increase scrollY, matching the drag direction.
                scroller.start((int) -velocityY);
                return true;
            }
        });
    }

    /**
     * 内容视图
     */
    final View getContentView() {
        return getChildAt(0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true claims the whole gesture, so the later move and up events are delivered
        // here.
        return true;
    }
}
