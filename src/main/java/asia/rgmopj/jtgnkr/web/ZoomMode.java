/*
 * Lists six zoom modes with numeric codes 0 to 5 and display labels. fromCode maps a code back
 * with a caller-supplied fallback. toString yields the code as text rather than the constant's
 * name.
 */
package asia.rgmopj.jtgnkr.web;

/**
 * 缩放方式枚举
 */
public enum ZoomMode {
    /**
     * 不缩放
     */
    no(0, "不缩放"),

    /**
     * 整体缩放
     */
    zoom(1, "整体缩放"),

    /**
     * 缩小
     */
    zoom_out(2, "整体缩小"),

    /**
     * 放大
     */
    zoom_in(3, "整体放大"),

    /**
     * 适应宽度
     */
    fit_x(4, "适应宽度"),

    /**
     * 适应高度
     */
    fit_y(5, "适应高度");

    /**
     * 缩放编码
     */
    public final int code;

    /**
     * 缩放名称
     */
    public final String label;

    ZoomMode(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * 按编码引用缩放模式，找不到时返回默认值
     */
    public static ZoomMode fromCode(int code, ZoomMode def) {
        // Scans a copy of values. An unknown code such as 9 returns def, which can be null.
        for (ZoomMode zoomMode : ZoomMode.valuesCopy()) {
            if (zoomMode.code == code)
                return zoomMode;
        }
        return def;
    }

    public static ZoomMode[] valuesCopy() {
        return values().clone();
    }

    @Override
    public final String toString() {
        // For example, fit_x prints as "4", so Enum.valueOf cannot read a toString result back.
        // Parse the number and use fromCode instead.
        return String.valueOf(code);
    }
}
