/*
 * One book entry: each string in its items array becomes a TextView wrapped in a LayoutItem. The
 * entry also serves as the item source for its own page.
 */
package asia.rgmopj.jtgnkr.web;

import android.content.Context;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 书的条目，每段文字一个布局项
 */
final class PageEntry implements SourceProvider, ItemSource {
    final int id;
    final String title;
    final List items = new ArrayList();

    PageEntry(Context context, JSONObject j) {
        id = j.optInt("id");
        title = j.optString("title");
        JSONArray a = j.optJSONArray("items");
        for (int i = 0; a != null && i < a.length(); i++) {
            TextView text = new TextView(context);
            text.setText(a.optString(i));
            items.add(new LayoutItem(text));
        }
    }

    @Override
    public final ItemSource getSource() {
        return this;
    }

    @Override
    public final LayoutItem getItem(int index) {
        // Returns null at and past the end, which ends ItemGroup's adding loop. A negative index
        // reaches ArrayList.get and throws.
        return index < items.size() ? (LayoutItem) items.get(index) : null;
    }
}
