/*
 * Drives the real PageActivity with its bundled content.json. The tests cover navigation buttons
 * across cover, index and entry pages, index buttons jumping to entry pages under each hide flag,
 * and link buttons starting LinkActivity. The PageContext is taken from the exit button's
 * listener, so content and pager are exactly the ones the activity built.
 */
package asia.rgmopj.jtgnkr.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private PageActivity activity;
    private PageContext host;
    private Pager pager;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(PageActivity.class);
        // The exit button's listener holds the PageContext as host, so its content matches what is
        // displayed.
        host = ((PagerNavClickListener) shadowOf(find("exit")).getOnClickListener()).host;
        pager = (Pager) find("pager");
    }

    private View find(String name) {
        return BaseDialog.findViewIn(activity.getWindow().getDecorView(), name);
    }

    private int tap(String name) {
        find(name).performClick();
        return pager.getCurrentIndex();
    }

    private View indexButton(int i) {
        // Child 1 is the index page, which holds only while the bundled content shows both cover
        // and index.
        return ((ViewGroup) pager.getChildAt(1)).getChildAt(i);
    }

    @Test
    public void navButtonsMoveFromTheCover() {
        assertEquals(0, pager.getCurrentIndex());
        assertEquals(host.content.title, ((TextView) pager.getChildAt(0)).getText().toString());
        // prevPage on the cover is expected to stay at page 0.
        assertEquals(0, tap("prevPage"));
        assertEquals(1, tap("nextPage"));
        // lastPage reaching 4, and nextPage staying there, imply five pages: cover, index and
        // three entries.
        assertEquals(4, tap("lastPage"));
        assertEquals(4, tap("nextPage"));
        assertEquals(3, tap("prevPage"));
        assertEquals(0, tap("firstPage"));
        tap("exit");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void indexButtonShowsEntryPageAfterCoverAndIndex() throws Exception {
        // Index button 1 is the second entry, which lands on page 3 after cover and index; its
        // first text view's grandparent is that page.
        indexButton(1).performClick();
        PageEntry second = (PageEntry) host.content.entries.get(1);
        assertEquals(3, pager.getCurrentIndex());
        assertSame(pager.getChildAt(3), second.getItem(0).view.getParent().getParent());

        JSONObject json = new JSONObject(new Scanner(activity.getAssets().open("content.json"), "UTF-8")
                .useDelimiter("\\A").next());
        json.put("hideCover", true);
        // Hiding the cover moves the entry to page 2, and hiding the index as well moves it to
        // page 1.
        assertEquals(2, entryPlace(json, second.id));
        json.put("hideIndex", true);
        assertEquals(1, entryPlace(json, second.id));
    }

    private int entryPlace(JSONObject json, int id) {
        View root = View.inflate(activity, ViewUtils.getIdentifier("layout", "reader"), null);
        PageContext context = new PageContext(activity, root, new PageContent(activity, json));
        // The listener is called directly with a null view to reach gotoPage by entry id.
        new PagerNavClickListener(context, Action.gotoPage, id).onClick(null);
        return context.pager.getCurrentIndex();
    }

    @Test
    public void linkButtonOpensHttpLinksInLinkActivity() throws Exception {
        JSONObject link = (JSONObject) host.content.links.values().iterator().next();
        // Link buttons follow the entry buttons, so the first link sits at position
        // entries.size().
        indexButton(host.content.entries.size()).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The started intent must carry the link's url and l values and resolve to LinkActivity.
        assertEquals(link.getString("url"), intent.getStringExtra("url"));
        assertEquals(link.getInt("l"), intent.getIntExtra("l", -1));
        assertEquals(LinkActivity.class.getName(),
                activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        LinkActivity shown = Robolectric.buildActivity(LinkActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(link.getString("url"), shadowOf(web).getLastLoadedUrl());

        // The stored link object itself is changed to a non-http URL, so the next click is
        // expected to start no activity.
        link.put("url", "ftp://example.com/");
        indexButton(host.content.entries.size()).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
