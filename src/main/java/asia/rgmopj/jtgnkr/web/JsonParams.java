/*
 * Collects long values in a JSON object and gives its text form through toString.
 */
package asia.rgmopj.jtgnkr.web;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 参数
 */
final class JsonParams {
    final JSONObject json = new JSONObject();

    /**
     * 设置整数参数
     */
    final void put(String name, long value) {
        try {
            // Any JSONException is swallowed, so a failed put simply leaves that parameter unset.
            json.put(name, value);
        } catch (JSONException e) {
            // No op
        }
    }

    @Override
    public final String toString() {
        return json.toString();
    }
}
