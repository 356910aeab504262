/*
 * Animates a fling on a PageScrollView's content by reposting itself to the view each frame. start
 * records the direction, the initial speed and the duration. run computes the position v·t −
 * a·t²/2 from the elapsed seconds and scrolls only by the change since the last frame. Once t
 * passes duration it clamps t and stops.
 */
package asia.rgmopj.jtgnkr.web;

import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

final class FlingScroller implements Runnable {
    final PageScrollView view;
    private int lastPos;

    public FlingScroller(PageScrollView view) {
        this.view = view;
        // Deceleration scales with screen density and the platform scroll friction.
        deceleration = view.getResources().getDisplayMetrics().density * DisplayMetrics.DENSITY_DEFAULT * 385.826f
                * ViewConfiguration.getScrollFriction();
    }

    float distance;

    float duration;

    float deceleration;

    long startTime;

    boolean finished;

    boolean upward;

    public final void start(int v) {
        upward = v > 0;
        distance = Math.abs(v);
        lastPos = 0;
        finished = false;

        view.post(this);

        startTime = AnimationUtils.currentAnimationTimeMillis();
        // Duration in seconds is v / a, the moment speed reaches zero. For example, v 2000 with a
        // 4000 gives 0.5 s.
        duration = distance / deceleration;
    }

    @Override
    public final void run() {
        if (!finished) {
            float t = (AnimationUtils.currentAnimationTimeMillis() - startTime) / 1e3f;
            boolean more;
            if (t <= duration)
                more = true;
            else {
                more = false;
                t = duration;
            }

            int pos = (int) (t * distance - deceleration * t * t / 2);

            int distanceToScroll = pos - lastPos;
            // Only forward progress scrolls. When v was positive the content scrolls by +delta;
            // otherwise it scrolls by −delta.
            if (distanceToScroll > 0)
                view.getContentView().scrollBy(0, !upward ? -distanceToScroll : distanceToScroll);
            if (more && !finished) {
                lastPos = pos;
                view.post(this);
            } else {
                // Once finished is set, any run still posted returns without scrolling.
                finished = true;
            }

        }
    }
}
