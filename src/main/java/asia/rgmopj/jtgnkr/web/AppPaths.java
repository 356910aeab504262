package asia.rgmopj.jtgnkr.web;

import java.nio.charset.StandardCharsets;

/**
 * 应用常量
 */
final class AppPaths {
    /**
     * 请求加密密钥
     */
    static byte[] getKey() {
        return "jtgnkr.web".getBytes(StandardCharsets.UTF_8);
    }
}
