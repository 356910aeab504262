/*
 * Builds a URL-encoded form from the parameters and passes it through each added filter in turn.
 * It then sends the result as a GET query string or a POST body, and returns the reply as text or
 * parsed JSON. The setters return the request for chaining. Result type, method and filters must
 * be set before send, because send reads them once.
 */
package asia.rgmopj.jtgnkr.web;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * 接口请求
 */
public class ApiRequest {
    /**
     * LinkedHashMap keeps insertion order, so form fields follow the order of the putParam calls.
     * Putting a name again replaces its value but keeps its original position.
     */
    private final Map paramMap = new LinkedHashMap();
    private final List filters = new ArrayList();
    private Class resultType = String.class;
    private boolean post;

    public final ApiRequest setResultType(Class type) {
        resultType = type;
        return this;
    }

    public final ApiRequest usePost() {
        post = true;
        return this;
    }

    public final ApiRequest addFilter(PayloadFilter filter) {
        filters.add(filter);
        return this;
    }

    public final void putParam(String name, Object value) {
        paramMap.put(name, value);
    }

    /**
     * 表单经各过滤器后发送，响应按结果类型返回
     */
    public final Object send(String url) throws IOException, JSONException {
        String charset = "UTF-8";
        StringBuilder form = new StringBuilder();
        for (Iterator it = paramMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            // The separator goes only between pairs: a,b gives "a=1&b=2" with no leading or
            // trailing '&'.
            if (form.length() > 0)
                form.append('&');
            form.append(URLEncoder.encode((String) e.getKey(), charset)).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), charset));
        }

        Payload payload = new Payload(form.toString());
        // Filters run in the order they were added, and each one receives the previous filter's
        // output. A cipher filter added last therefore transforms the finished form.
        for (int i = 0; i < filters.size(); i++)
            payload = ((PayloadFilter) filters.get(i)).transform(payload, charset);

        HttpURLConnection conn;
        if (post) {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write(payload.data, payload.offset, payload.length);
            out.close();
        } else {
            // For GET, the filtered bytes are decoded back to text with the same charset and
            // appended after '?'. No further encoding happens here.
            conn = (HttpURLConnection) new URL(url + "?" + payload.asString(charset)).openConnection();
        }

        // The \A delimiter makes next() return the whole stream as one token; an empty body makes
        // next() throw NoSuchElementException.
        String reply = new Scanner(conn.getInputStream(), charset).useDelimiter("\\A").next();
        // Any result type other than JSONObject returns the raw reply string.
        return resultType == JSONObject.class ? new JSONObject(reply) : reply;
    }
}
