/*
 * Parses the book JSON into a title, two visibility flags, a list of PageEntry objects and a map
 * of link objects keyed by id.
 */
package asia.rgmopj.jtgnkr.web;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 书的内容
 */
final class PageContent {
    final String title;
    final boolean hideCover;
    final boolean hideIndex;

    /**
     * 条目
     */
    final List entries = new ArrayList();

    /**
     * 链接，按标识
     */
    final Map links = new LinkedHashMap();

    PageContent(Context context, JSONObject j) {
        title = j.optString("title");
        hideCover = j.optBoolean("hideCover");
        hideIndex = j.optBoolean("hideIndex");
        JSONArray a = j.optJSONArray("entries");
        // A missing entries or links array leaves that collection empty rather than failing.
        for (int i = 0; a != null && i < a.length(); i++)
            entries.add(new PageEntry(context, a.optJSONObject(i)));
        a = j.optJSONArray("links");
        for (int i = 0; a != null && i < a.length(); i++)
            links.put(a.optJSONObject(i).optInt("id"), a.optJSONObject(i));
    }
}
