/*
 * Converts the payload to a string in the given charset, Base64-encodes it via Base64Codec and
 * wraps the encoded text in a new Payload.
 */
package asia.rgmopj.jtgnkr.web;

import java.io.UnsupportedEncodingException;

public final class EncodedParamFilter implements PayloadFilter {
    @Override
    public final Payload transform(Payload payload, String charset) throws UnsupportedEncodingException {
        String encoded = Base64Codec.encode(payload.asString(charset));
        return new Payload(encoded);
    }
}
