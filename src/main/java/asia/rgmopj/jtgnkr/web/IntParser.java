/*
 * Static helpers that clamp a size into 1..257 and parse trimmed text as an int. Blank or
 * non-numeric text yields a default or null.
 */
package asia.rgmopj.jtgnkr.web;

/**
 * 基本解析
 */
public final class IntParser {
    /**
     * 对一个尺寸合理化到min至max的范围
     */
    public static int clamp(int size) {
        int max = 257;
        int min = 1;

        // For example, 300 becomes 257, both 0 and -5 become 1, and 40 stays 40.
        if (size > max)
            size = max;
        else if (size <= 0)
            size = min;

        return size;
    }

    /**
     * 解析文本内容为整数，失败时获取默认值
     */
    public static int parseIntOrDefault(String s, int def) {
        if (StringUtils.hasText(s)) {
            try {
                // Whitespace is trimmed first, so " 42 " gives 42. Text such as "4x", or a value
                // out of int range like "3000000000", falls back.
                return Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                // No op
            }
        }

        return def;
    }

    /**
     * 解析文本内容为整数，失败时获取空数
     */
    public static Integer parseIntOrNull(String s) {
        if (StringUtils.hasText(s)) {
            try {
                return Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                // No op
            }
        }

        return null;
    }
}
