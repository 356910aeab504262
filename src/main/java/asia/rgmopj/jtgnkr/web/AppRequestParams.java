/*
 * Builds a POST request that expects a JSON object reply and carries its JSON parameters under the
 * key "rq". The constructor adds an encoding filter and then a cipher filter keyed by
 * AppPaths.getKey(). It also stamps the developer and user ids when they are set, plus a fixed
 * group of numeric fields.
 */
package asia.rgmopj.jtgnkr.web;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用请求参数
 */
public class AppRequestParams extends ApiRequest {
    protected final JsonParams params;

    public AppRequestParams() {
        // 设置响应类型与请求过滤器
        setResultType(JSONObject.class)
                .usePost()
                .addFilter(new EncodedParamFilter())
                .addFilter(new CipherFilter(AppPaths.getKey()));

        // 数据
        params = new JsonParams();

        putParam("rq", params);

        // 附加开发者标识
        DevEnv env = App.instance().apkControlEnv.getDevEnv();
        // An id of zero or below counts as unset and is left out of the parameters.
        if (env.devId > 0L)
            params.put("kk_edev_id", env.devId);
        if (env.userId > 0L)
            params.put("kk_euser_id", env.userId);

        // 固定标识信息
        JSONObject j = params.json;
        try {
            j.put("k_id", 43461);
            j.put("c_id", 35);
            j.put("wk_id", 1752);
            j.put("k_type", 2);
            j.put("src_ver", 22);
        } catch (JSONException e) {
            // No op
        }
    }
}
