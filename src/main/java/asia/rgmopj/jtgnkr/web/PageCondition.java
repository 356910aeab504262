package asia.rgmopj.jtgnkr.web;

/**
 * 页面显示条件
 */
interface PageCondition {
    /**
     * 是否允许显示该页
     */
    boolean test(int index);
}
