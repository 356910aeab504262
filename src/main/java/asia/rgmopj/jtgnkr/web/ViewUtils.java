/*
 * Looks up a resource id by type and name in the app's own package through the App singleton, so
 * App.onCreate must have run first.
 */
package asia.rgmopj.jtgnkr.web;

/**
 * 视图工具
 */
final class ViewUtils {
    /**
     * 按名称获取应用资源标识，找不到时为 0
     */
    static int getIdentifier(String type, String name) {
        App app = App.instance();
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
