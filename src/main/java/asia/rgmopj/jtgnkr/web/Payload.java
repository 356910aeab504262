/*
 * A byte range of request data, built either from text as UTF-8 or from a whole array. Offset is
 * always 0 and length is the array length.
 */
package asia.rgmopj.jtgnkr.web;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * 请求数据
 */
public final class Payload {
    public final byte[] data;
    public final int offset;
    public final int length;

    public Payload(String s) {
        this(s.getBytes(StandardCharsets.UTF_8));
    }

    public Payload(byte[] data) {
        // The array is stored, not copied, so later writes to it change the payload.
        this.data = data;
        this.offset = 0;
        this.length = data.length;
    }

    /**
     * 按字符集转为文本
     */
    public final String asString(String charset) throws UnsupportedEncodingException {
        return new String(data, offset, length, charset);
    }
}
