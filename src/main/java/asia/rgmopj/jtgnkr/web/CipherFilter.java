/*
 * Payload filter that runs the whole payload through StreamCipher.cryptSegment with the key fixed
 * at construction and wraps the resulting bytes.
 */
package asia.rgmopj.jtgnkr.web;

/**
 * 加密过滤器
 */
public final class CipherFilter implements PayloadFilter {
    private final byte[] key;

    public CipherFilter(byte[] key) {
        this.key = key;
    }

    @Override
    public final Payload transform(Payload payload, String charset) {
        return new Payload(StreamCipher.cryptSegment(key, payload));
    }
}
