package asia.rgmopj.jtgnkr.web;

/**
 * 布局项数据源
 */
interface ItemSource {
    /**
     * 获取布局项，超出末尾时为空
     */
    LayoutItem getItem(int index);
}
