/*
 * Creates an instance by class name through its no-argument constructor.
 */
package asia.rgmopj.jtgnkr.web;

/**
 * 依赖解析
 */
final class Resolver {
    /**
     * 按类名创建依赖，无法加载或创建时返回空
     */
    static Object resolve(String name) {
        try {
            // Any failure, including an unknown class or a missing constructor, is caught and
            // gives null.
            return Class.forName(name).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
