package asia.rgmopj.jtgnkr.web;

/**
 * 数据源提供接口
 */
interface SourceProvider {
    /**
     * 获取数据源
     */
    ItemSource getSource();
}
