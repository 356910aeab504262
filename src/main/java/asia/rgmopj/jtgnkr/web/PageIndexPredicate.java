/*
 * Allows index 0 or below outright, and a later index only if the host can show the page before
 * it; for example, index 3 checks page 2.
 */
package asia.rgmopj.jtgnkr.web;

final class PageIndexPredicate implements PageCondition {
    final PageContext host;

    PageIndexPredicate(PageContext host) {
        this.host = host;
    }

    @Override
    public final boolean test(int index) {
        return index <= 0 || host.canShowPage(index - 1, null);
    }
}
