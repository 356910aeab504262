/*
 * Turns a navigation tap into a pager move, an external link or finishing the activity. Page moves
 * go through goToPage, which ignores out-of-range targets and the current page, so prev on the
 * first page does nothing. gotoPage looks up its Integer argument in the content's links first.
 * Only when no link exists does it search entries by id.
 */
package asia.rgmopj.jtgnkr.web;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

/**
 * 页内跳转按钮点击监听器
 */
final class PagerNavClickListener implements View.OnClickListener {
    final PageContext host;
    final Action action;
    final Object argument;

    PagerNavClickListener(PageContext host, Action action, Object argument) {
        this.host = host;
        this.action = action;
        this.argument = argument;
    }

    private void goToPage(int index) {
        if (index >= 0 && index < host.pager.getChildCount() && index != host.pager.getCurrentIndex())
            host.pager.setCurrentIndex(index);
    }

    @Override
    public final void onClick(View view) {
        int index = host.pager.getCurrentIndex();
        switch (action) {
            case prevPage:
                index--;
                goToPage(index);
                break;
            case nextPage:
                index++;
                goToPage(index);
                break;
            case firstPage:
                goToPage(0);
                break;
            case lastPage:
                goToPage(host.pager.getChildCount() - 1);
                break;
            case gotoPage:
                if (argument instanceof Integer) {
                    int page = (Integer) argument;

                    JSONObject link = (JSONObject) host.content.links.get(page);
                    if (link != null) {
                        String url = link.optString("url", "");
                        if (StringUtils.startsWith(url, "http://") || StringUtils.startsWith(url, "https://")) {
                            Intent intent = host.createIntent("link");
                            intent.putExtra("url", url);
                            intent.putExtra("l", link.optInt("l", 0));
                            host.activity.startActivity(intent);
                        }
                    } else {
                        int locate = -1;
                        for (int i = 0; i < host.content.entries.size(); i++) {
                            if (((PageEntry) host.content.entries.get(i)).id == page) {
                                // The pager index is the entry's position shifted past a shown
                                // cover and a shown index page. For example, entry 2 with both
                                // shown lands on page 4. No matching id leaves -1, which goToPage
                                // ignores.
                                locate = i
                                        + (host.content.hideCover ? 0 : 1)
                                        + (host.content.hideIndex ? 0 : 1);
                                break;
                            }
                        }
                        goToPage(locate);
                    }
                }
                break;
            case exit:
                host.activity.finish();
                break;
            default:
                break;
        }
    }
}
