/*
 * Inflates the reader layout and reads content.json from the assets. It then builds a PageContext
 * that fills the pager with the cover, index and entry pages.
 */
package asia.rgmopj.jtgnkr.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

import java.util.Scanner;

/**
 * 阅读页面
 */
public final class PageActivity extends Activity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = View.inflate(this, ViewUtils.getIdentifier("layout", "reader"), null);
        setContentView(root);
        try {
            String json = new Scanner(getAssets().open("content.json"), "UTF-8").useDelimiter("\\A").next();
            new PageContext(this, root, new PageContent(this, new JSONObject(json)));
        } catch (Exception e) {
            // Any failure to read or parse the content is rethrown unchecked, so the activity does
            // not start with an empty reader.
            throw new IllegalStateException(e);
        }
    }
}
