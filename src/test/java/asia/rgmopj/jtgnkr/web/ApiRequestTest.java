/*
 * Robolectric tests for sending an app request to a local ApiServer and for a StreamCipher round
 * trip.
 */
package asia.rgmopj.jtgnkr.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    @Test
    public void appRequestReachesServerAsRq() throws Exception {
        ApiServer server = new ApiServer(0);
        // The server is stopped in the finally block, so a failed assertion does not leave it
        // running.
        try {
            // The reply is expected to carry the received request under rq, and its fields are
            // compared with fixed expected values.
            JSONObject rq = ((JSONObject) new AppRequestParams().send(server.url())).getJSONObject("rq");
            assertEquals(43461, rq.getInt("k_id"));
            assertEquals(35, rq.getInt("c_id"));
            assertEquals(1752, rq.getInt("wk_id"));
            assertEquals(2, rq.getInt("k_type"));
            assertEquals(22, rq.getInt("src_ver"));
            // With no manifest meta-data, neither developer field is sent.
            assertFalse(rq.has("kk_edev_id") || rq.has("kk_euser_id"));

            // 清单给出大于 0 的开发者标识时才附加
            App app = App.instance();
            Bundle meta = new Bundle();
            meta.putInt("kk_edev_id", 7);
            meta.putInt("kk_euser_id", 0);
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData = meta;
            // ApkControlEnv must be rebuilt because it reads the meta-data only once, at
            // construction.
            app.apkControlEnv = new ApkControlEnv(app);
            rq = ((JSONObject) new AppRequestParams().send(server.url())).getJSONObject("rq");
            assertEquals(7, rq.getLong("kk_edev_id"));
            // The positive developer id 7 is sent, while the zero user id is left out.
            assertFalse(rq.has("kk_euser_id"));
        } finally {
            server.server.stop(0);
        }
    }

    @Test
    public void streamCipherIsRc4() {
        byte[] plain = "Plaintext".getBytes();
        // Encrypts with a fixed key and compares the result to fixed expected bytes; running the
        // same call again must restore the plaintext.
        byte[] sealed = StreamCipher.cryptBytes("Key".getBytes(), plain);
        assertArrayEquals(new byte[]{(byte) 0xBB, (byte) 0xF3, 0x16, (byte) 0xE8, (byte) 0xD9, 0x40, (byte) 0xAF,
                0x0A, (byte) 0xD3}, sealed);
        assertArrayEquals(plain, StreamCipher.cryptBytes("Key".getBytes(), sealed));
    }
}
