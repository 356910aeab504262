/*
 * 替身：应用接口服务器（真服务器无法获得）。本机 127.0.0.1 上的 HttpServer，
 * 按相反顺序还原请求过滤器（用 AppPaths.getKey() 的 RC4，再 Base64），读出表单，
 * 回答 {"rq": 收到的 rq JSON}。
 */
package asia.rgmopj.jtgnkr.web;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class ApiServer {
    final HttpServer server;

    /**
     * 在给定端口启动，0 为任意端口
     */
    ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String form = new String(Base64.getDecoder().decode(StreamCipher.cryptBytes(AppPaths.getKey(), body)),
                    StandardCharsets.UTF_8);
            JSONObject reply = new JSONObject();
            try {
                for (String pair : form.split("&")) {
                    String[] nv = pair.split("=", 2);
                    if (nv[0].equals("rq"))
                        reply.put("rq", new JSONObject(URLDecoder.decode(nv[1], StandardCharsets.UTF_8)));
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
            byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
    }

    /**
     * 请求地址
     */
    final String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
