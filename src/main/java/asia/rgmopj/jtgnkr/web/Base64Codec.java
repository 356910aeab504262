/*
 * Encodes text as Android Base64 on a single line, with no newline characters inserted.
 */
package asia.rgmopj.jtgnkr.web;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 编码
 */
final class Base64Codec {
    /**
     * 编码文本的 UTF-8 字节，不换行
     */
    static String encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
