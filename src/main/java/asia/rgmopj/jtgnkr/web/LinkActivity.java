/*
 * Shows a full-screen WebView that loads the URL passed in the intent's url extra.
 */
package asia.rgmopj.jtgnkr.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 链接页面
 */
public final class LinkActivity extends Activity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
