/*
 * Lists three horizontal alignments, each with a numeric code, an English name returned by
 * toString and a display label. They can be looked up by code with a caller-supplied fallback, or
 * by the first letter of free text.
 */
package asia.rgmopj.jtgnkr.web;

/**
 * 对齐方式
 */
public enum Alignment {

    /**
     * 靠左对齐
     */
    left(0, "left", "居左"),

    /**
     * 居中对齐
     */
    center(1, "center", "居中"),

    /**
     * 靠右对齐
     */
    right(2, "right", "居右");

    /**
     * 编码
     */
    public final int code;

    /**
     * 名称
     */
    public final String name;

    /**
     * 标签
     */
    public final String label;

    Alignment(int code, String name, String label) {
        this.code = code;
        this.name = name;
        this.label = label;
    }

    /**
     * 按编码引用对齐方式，找不到时返回默认值
     */
    public static Alignment fromCode(int code, Alignment def) {
        // Scans a copied values array. Codes 0 to 2 match, and any other code, such as 7, returns
        // def, which may be null.
        for (Alignment value : valuesCopy()) {
            if (value.code == code)
                return value;
        }
        return def;
    }

    /**
     * 按首字母解析对齐方式
     */
    public static Alignment parseAlignment(String s) {
        if (StringUtils.hasText(s)) {
            s = s.trim();
            if (s.length() > 0) {
                // Only the first non-blank character counts, case-insensitively, so " Right", "r"
                // and "rubbish" all give right. Any other first letter falls through to null.
                switch (Character.toLowerCase(s.charAt(0))) {
                    case 'l':
                        return left;
                    case 'r':
                        return right;
                    case 'c':
                        return center;
                }
            }
        }
        return null;
    }

    /**
     * 复制枚举内容
     */
    public static Alignment[] valuesCopy() {
        return values().clone();
    }

    @Override
    public final String toString() {
        return name;
    }
}
