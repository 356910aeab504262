/*
 * Reads the on and off captions from the JSON config, trimmed. It falls back to 是 and 否 when a
 * caption is missing or empty.
 */
package asia.rgmopj.jtgnkr.web;

import org.json.JSONObject;

public final class SwitchOption extends ConfigItem {

    public final String onText;

    public final String offText;

    public SwitchOption(JSONObject j) {
        super(j);
        onText = StringUtils.firstNonEmpty(new String[]{
                StringUtils.trim(j.optString("on")),
                "是"
                });
        offText = StringUtils.firstNonEmpty(new String[]{
                StringUtils.trim(j.optString("off")),
                "否"
                });
    }
}
