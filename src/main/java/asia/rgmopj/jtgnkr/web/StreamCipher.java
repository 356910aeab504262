/*
 * RC4-style stream cipher. The constructor builds a key-scheduled permutation of 0..255, and crypt
 * XORs each byte with the next byte drawn from it. XOR with the same keystream undoes itself, so
 * every static entry point both encrypts and decrypts. Each entry point builds a fresh cipher, so
 * the keystream restarts from the key on every call.
 */
package asia.rgmopj.jtgnkr.web;

public final class StreamCipher {
    private final int[] box;

    private int sboxI;
    private int sboxJ;

    private StreamCipher(byte[] userKey) {
        this.box = new int[256];
        int i1, i2, t, ki, kl = userKey.length;
        // An empty key would make the key index modulo zero, so it is rejected up front.
        if (kl == 0) {
            throw new RuntimeException("Invalid user key length");
        }
        sboxI = 0;
        sboxJ = 0;
        for (i1 = 0; i1 < 256; i1++)
            box[i1] = i1;
        for (i1 = 0, i2 = 0, ki = 0; i1 < 256; i1++) {
            // The key is used cyclically. With a 3-byte key, steps 0, 3, 6 and so on mix in key
            // byte 0.
            i2 = ((userKey[ki] & 0xff) + i2 + box[i1]) & 0xff;
            t = box[i1];
            box[i1] = box[i2];
            box[i2] = t;
            ki++;
            ki %= kl;
        }
    }

    private void crypt(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) {
        int i, t;
        for (i = 0; i < inputLen; i++) {
            sboxI = (sboxI + 1) & 0xff;
            // sboxI and sboxJ persist on the instance. Splitting data across crypt calls on one
            // cipher therefore yields the same bytes as a single call.
            sboxJ = (box[sboxI] + sboxJ) & 0xff;

            t = box[sboxI];
            box[sboxI] = box[sboxJ];
            box[sboxJ] = t;

            t = (box[sboxI] + box[sboxJ]) & 0xff;
            output[outputOffset + i] = (byte) (box[t] ^ input[inputOffset + i]);
        }
    }

    /**
     * 对称加密解密，结果写入给定输出
     */
    public static void cryptRange(byte[] userKey, byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) {
        StreamCipher cipher = new StreamCipher(userKey);

        cipher.crypt(input, inputOffset, inputLen, output, outputOffset);
    }

    /**
     * 对称加密解密，复制版
     */
    public static byte[] cryptSegment(byte[] userKey, Payload payload) {
        // Processes only the slice from payload.offset for payload.length bytes, and writes the
        // result starting at index 0.
        byte[] out = new byte[payload.length];
        cryptRange(userKey, payload.data, payload.offset, payload.length, out, 0);
        return out;
    }

    /**
     * 对称加密解密，复制版
     */
    public static byte[] cryptBytes(byte[] userKey, byte[] input) {
        byte[] out = new byte[input.length];
        cryptRange(userKey, input, 0, out.length, out, 0);
        return out;
    }
}
