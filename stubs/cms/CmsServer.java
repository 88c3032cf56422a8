package cms;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the CMS server, on 127.0.0.1: /checkAppsInfo with the form field appPackage
 * answers {"platformParams": [...]} from a data file that maps package names to their arrays; a
 * package that the file lacks gets an error without platformParams.
 */
public class CmsServer {
    public static HttpServer start(int port, File apps) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(apps.toPath()), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/checkAppsInfo", exchange -> {
            String appPackage = "";
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (field.startsWith("appPackage=")) {
                    appPackage = URLDecoder.decode(field.substring("appPackage=".length()), "UTF-8");
                }
            }
            JSONArray params = data.optJSONArray(appPackage);
            byte[] body = (params != null ? "{\"platformParams\":" + params + "}"
                    : "{\"error\":\"unknown appPackage\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
