/*
 * ViewAnimator that routes page switches through a PageCondition; a rejected index leaves the
 * current page unchanged.
 */
package asia.rgmopj.jtgnkr.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

/**
 * 翻页容器
 */
public final class Pager extends ViewAnimator {
    PageCondition condition;

    public Pager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 当前页序号
     */
    final int getCurrentIndex() {
        return getDisplayedChild();
    }

    /**
     * 显示条件允许时切换到该页
     */
    final void setCurrentIndex(int index) {
        // condition must already be set, or this throws NullPointerException.
        if (condition.test(index))
            setDisplayedChild(index);
    }
}
