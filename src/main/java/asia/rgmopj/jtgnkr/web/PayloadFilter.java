package asia.rgmopj.jtgnkr.web;

import java.io.UnsupportedEncodingException;

/**
 * 请求数据过滤器
 */
public interface PayloadFilter {
    /**
     * 转换请求数据
     */
    Payload transform(Payload payload, String charset) throws UnsupportedEncodingException;
}
