/*
 * Null-tolerant string helpers.
 */
package asia.rgmopj.jtgnkr.web;

/**
 * 文本工具
 */
public final class StringUtils {
    /**
     * 是否含有非空白字符
     */
    public static boolean hasText(String s) {
        // Whitespace-only text counts as empty, so " " gives false.
        return s != null && s.trim().length() > 0;
    }

    /**
     * 是否以前缀开头，空值时为否
     */
    public static boolean startsWith(String s, String prefix) {
        return s != null && s.startsWith(prefix);
    }

    /**
     * 第一个非空文本，都为空时返回空
     */
    public static String firstNonEmpty(String[] values) {
        for (int i = 0; i < values.length; i++) {
            // Empty strings are skipped just like nulls, so {null, "", "a"} gives "a".
            if (values[i] != null && values[i].length() > 0)
                return values[i];
        }
        return null;
    }

    /**
     * 去掉首尾空白，空值不变
     */
    public static String trim(String s) {
        return s == null ? null : s.trim();
    }
}
