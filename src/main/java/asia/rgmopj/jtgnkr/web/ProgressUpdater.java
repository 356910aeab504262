/*
 * Drives progress on one target chosen in the constructor: a ProgressBar, a ProgressDialog, an
 * Activity's title progress or a plain View. reset and setMax set up the range, advance adds steps
 * and complete fills it. run tears the display down: it dismisses the dialog, hides the activity's
 * bars and hides an indeterminate bar. It also clears a tag marker on the bar or view when that
 * marker is absent or matches this run's tag.
 */
package asia.rgmopj.jtgnkr.web;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 进度更新器
 */
public final class ProgressUpdater implements Runnable {
    private ProgressBar progressBar;
    private ProgressDialog progressDialog;
    private Activity activity;
    private View view;
    private int maxProgress;
    private int progressCount;
    private String tag;
    private boolean indeterminate;

    /**
     * Only the first matching type is stored. Any other kind of target leaves every field null,
     * and later calls change nothing.
     */
    public ProgressUpdater(Object target) {
        if (target instanceof ProgressBar)
            progressBar = (ProgressBar) target;
        else if (target instanceof ProgressDialog)
            progressDialog = (ProgressDialog) target;
        else if (target instanceof Activity)
            activity = (Activity) target;
        else if (target instanceof View)
            view = (View) target;
    }

    /**
     * 重置进度
     */
    public final void reset() {
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setMax(Window.PROGRESS_END);
        }
        if (progressDialog != null) {
            progressDialog.setProgress(0);
            progressDialog.setMax(Window.PROGRESS_END);
        }
        if (activity != null) {
            activity.setProgress(0);
        }
        indeterminate = false;
        progressCount = 0;
        maxProgress = Window.PROGRESS_END;
    }

    /**
     * 设置最大进度，非正数时按不确定进度处理
     */
    public final void setMax(int max) {
        // A max of zero or below switches to indeterminate mode with the PROGRESS_END range. The
        // flag is set here and cleared only by reset.
        if (max <= 0) {
            indeterminate = true;
            max = Window.PROGRESS_END;
        }
        maxProgress = max;
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setMax(max);
        }
        if (progressDialog != null) {
            progressDialog.setProgress(0);
            progressDialog.setMax(max);
        }
    }

    /**
     * 刷新各进度控件的显示状态
     */
    @Override
    public final void run() {
        final String tagForThisRun = this.tag;

        // 处理进度对话框
        if (progressDialog != null) {
            new DialogHelper(progressDialog.getContext())
                    .dismiss(progressDialog);
        }

        // 隐藏进度条
        if (activity != null) {
            activity.setProgressBarIndeterminateVisibility(false);
            activity.setProgressBarVisibility(false);
        }

        // 显示进度框
        if (progressBar != null) {
            // Marks the bar with this run's tag under the same key that is read below. For a
            // ProgressBar the check that follows therefore matches and clears the marker.
            progressBar.setTag(1090453505, tagForThisRun);
            progressBar.setVisibility(View.VISIBLE);
        }

        final View progressarea = progressBar != null ? progressBar : view;
        if (progressarea != null) {
            // 标记未被其他任务占用时清除标记，不确定进度时隐藏进度框
            Object tagForCurrentRun = progressarea.getTag(1090453505);
            // The marker is cleared only when it is absent or equal to this run's tag, so a View
            // marked with another tag keeps it. Only an indeterminate ProgressBar is hidden; a
            // determinate one stays visible.
            if (tagForCurrentRun == null || tagForCurrentRun.equals(tagForThisRun)) {
                progressarea.setTag(1090453505, null);
                if (progressBar != null && progressBar.isIndeterminate()) {
                    progressarea.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 进度完成
     */
    public final void complete() {
        if (progressBar != null)
            progressBar.setProgress(progressBar.getMax());
        if (progressDialog != null) {
            progressDialog.setProgress(progressDialog.getMax());
        }
        if (activity != null) {
            // Uses 9999, the same ceiling that advance applies to activity progress.
            activity.setProgress(9999);
        }
    }

    /**
     * 进度前进一步
     */
    public final void advance(int max) {
        // In indeterminate mode each call counts one step whatever max is. Otherwise max is the
        // step size, so advance(5) twice gives 10.
        if (indeterminate)
            progressCount++;
        else
            progressCount += max;
        if (progressBar != null) {
            progressBar.incrementProgressBy(indeterminate ? 1 : max);
        }
        if (progressDialog != null) {
            progressDialog.incrementProgressBy(indeterminate ? 1 : max);
        }
        if (activity != null) {
            // Scales the count into the window range. For example, count 50 of maxProgress 200
            // becomes 50 * PROGRESS_END / 200, a quarter of the range. Indeterminate mode passes
            // the raw count instead.
            int progress = indeterminate ? progressCount : progressCount * Window.PROGRESS_END / maxProgress;
            if (progress > 9999)
                progress = 9999;
            activity.setProgress(progress);
        }
    }
}
