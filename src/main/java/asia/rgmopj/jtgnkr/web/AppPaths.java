/*
 * Returns the key as the UTF-8 bytes of the api_key string resource, looked up by name.
 */
package asia.rgmopj.jtgnkr.web;

import java.nio.charset.StandardCharsets;

/**
 * 应用设定
 */
final class AppPaths {
    /**
     * 请求加密密钥，取自字符串资源 api_key
     */
    static byte[] getKey() {
        return App.instance().getString(ViewUtils.getIdentifier("string", "api_key")).getBytes(StandardCharsets.UTF_8);
    }
}
