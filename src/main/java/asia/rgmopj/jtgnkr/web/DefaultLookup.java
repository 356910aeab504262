/*
 * Resolves each name by handing it to Resolver.resolve and returns that result as is.
 */
package asia.rgmopj.jtgnkr.web;

/**
 * 默认依赖查找器
 */
final class DefaultLookup extends StringLookup {
    @Override
    public final Object lookup(String name) {
        return Resolver.resolve(name);
    }
}
