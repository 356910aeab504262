/*
 * Abstract base for configuration items built from JSON; this constructor reads no fields.
 */
package asia.rgmopj.jtgnkr.web;

import org.json.JSONObject;

/**
 * 配置项
 */
public abstract class ConfigItem {
    protected ConfigItem(JSONObject j) {
    }
}
