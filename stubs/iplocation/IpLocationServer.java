// Stand-in for the IP-location server that the home screen asks (a server that cannot be had
// here): an HTTPS server on this machine's loopback address that answers GET /json with the
// location list that its table gives for the caller's address, or 404 for an address not in it.
package iplocation;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class IpLocationServer implements AutoCloseable {
    private final HttpsServer server;

    public IpLocationServer(KeyStore keyStore, char[] password, final Map<String, List<String>> table) throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String address = exchange.getRemoteAddress().getAddress().getHostAddress();
                List<String> location = table.get(address);
                byte[] body;
                try {
                    JSONObject answer = new JSONObject().put("ret", location == null ? "err" : "ok");
                    if (location != null) {
                        answer.put("data", new JSONObject().put("ip", address).put("location", new JSONArray(location)));
                    }
                    body = answer.toString().getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    throw new IOException(e);
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(location == null ? 404 : 200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/json";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
