package asia.rgmopj.jtgnkr.web;

/**
 * 文本查找
 */
public abstract class StringLookup {
    /**
     * 按名称查找对象
     */
    public abstract Object lookup(String name);
}
