/*
 * Fills the pager in a fixed order: an optional cover, an optional index, then one scrollable page
 * per entry. It also wires the navigation buttons it finds in the root view by action name. Page
 * positions shift with the hide flags. For example, the second entry is page 3 when both cover and
 * index are shown, page 2 without the cover, and page 1 without both. Index buttons and navigation
 * buttons each get a PagerNavClickListener with this context as host.
 */
package asia.rgmopj.jtgnkr.web;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 阅读上下文：封面、目录、条目页与翻页按钮
 */
final class PageContext {
    final Activity activity;
    final Pager pager;
    final PageContent content;

    PageContext(Activity activity, View root, PageContent content) {
        this.activity = activity;
        this.content = content;
        pager = (Pager) BaseDialog.findViewIn(root, "pager");
        // The pager tests this condition on every page change, so it must be set before any
        // navigation can happen.
        pager.condition = new PageIndexPredicate(this);

        // 翻页按钮以动作命名
        Action[] actions = Action.values();
        for (int i = 0; i < actions.length; i++) {
            View button = BaseDialog.findViewIn(root, actions[i].name());
            // A layout may omit any action's button; a missing button is skipped.
            if (button != null)
                button.setOnClickListener(new PagerNavClickListener(this, actions[i], null));
        }

        // 封面
        if (!content.hideCover) {
            TextView cover = new TextView(activity);
            cover.setText(content.title);
            cover.setGravity(Gravity.CENTER);
            pager.addView(cover);
        }

        // 目录：每个条目与链接一个按钮
        if (!content.hideIndex) {
            LinearLayout index = new LinearLayout(activity);
            index.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < content.entries.size(); i++) {
                PageEntry entry = (PageEntry) content.entries.get(i);
                // Entries are listed first and links after them in map order. Each button carries
                // an id, not a page position.
                addIndexButton(index, entry.title, entry.id);
            }
            for (Iterator it = content.links.values().iterator(); it.hasNext(); ) {
                JSONObject link = (JSONObject) it.next();
                addIndexButton(index, link.optString("title"), link.optInt("id"));
            }
            pager.addView(index);
        }

        // 条目页
        for (int i = 0; i < content.entries.size(); i++) {
            ItemSource source = ((PageEntry) content.entries.get(i)).getSource();
            // Each entry page wraps an ItemGroup in a PageScrollView; its position is the entry
            // index plus the number of pages shown before it.
            pager.addView(new PageScrollView(activity, new ItemGroup(activity, source)));
        }
    }

    private void addIndexButton(LinearLayout index, String title, int id) {
        Button button = new Button(activity);
        button.setText(title);
        button.setOnClickListener(new PagerNavClickListener(this, Action.gotoPage, Integer.valueOf(id)));
        index.addView(button);
    }

    /**
     * 应用内的隐式意图，动作为包名加名称
     */
    final Intent createIntent(String name) {
        // For example, package a.b with name view gives the action a.b.view.
        return new Intent(activity.getPackageName() + "." + name);
    }

    /**
     * 是否有该页，没有时执行拒绝回调
     */
    final boolean canShowPage(int index, Runnable onDenied) {
        // Valid indices run from 0 to the child count minus one, counting cover, index and entry
        // pages together.
        if (index >= 0 && index < pager.getChildCount())
            return true;
        if (onDenied != null)
            onDenied.run();
        return false;
    }
}
