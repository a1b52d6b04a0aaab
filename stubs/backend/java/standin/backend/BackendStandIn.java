/*
 * Stand-in for the app's backend server at https://backend.example, which can't be had here. It
 * serves HTTPS on 127.0.0.1:443 inside the Robolectric JVM (started by the tests and the README's
 * start); the JVM's settings (pom.xml: hosts file, trust store) point the code's fixed host at it.
 *   POST /node/ios/changes  {"syncDate": ms} -> {"changedData": [...]}, the entries of changes.json
 *                           changed after syncDate; deleted ones as countryCode plus "deleted".
 *   POST /node/ios/stat     a JSON array of statistics rows: kept (receivedStatistics) and answered
 *                           200; malformed input gets 400.
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendStandIn {

    static final String DATA_DIR = "stubs/backend/";
    private static final String KEY_STORE = "target/backend/server.p12";
    private static final char[] KEY_STORE_PASSWORD = "backend".toCharArray();

    private static HttpsServer server;
    private static final List<JSONObject> statistics = new ArrayList<JSONObject>();

    private BackendStandIn() {
    }

    /** Starts the server once; later calls while it runs do nothing. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            keyStore.load(in, KEY_STORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEY_STORE_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS", "Conscrypt");
        tls.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/node/ios/changes", route(BackendStandIn::changes));
        server.createContext("/node/ios/stat", route(BackendStandIn::statistics));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The statistics rows received so far, oldest first. */
    public static synchronized List<JSONObject> receivedStatistics() {
        return new ArrayList<JSONObject>(statistics);
    }

    interface Answer {
        Reply answer(HttpExchange exchange, String body) throws Exception;
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object json) {
            return new Reply(status, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static HttpHandler route(Answer answer) {
        return exchange -> {
            Reply reply;
            try {
                reply = answer.answer(exchange, new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            } catch (JSONException | IllegalArgumentException e) {
                reply = new Reply(400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        };
    }

    private static Reply changes(HttpExchange exchange, String body) throws Exception {
        requirePost(exchange);
        long syncDate = new JSONObject(body).getLong("syncDate");
        JSONArray data = new JSONArray(readData("changes.json"));
        JSONArray changed = new JSONArray();
        for (int i = 0; i < data.length(); i++) {
            JSONObject entry = data.getJSONObject(i);
            if (entry.getLong("changed") <= syncDate) {
                continue;
            }
            JSONObject out = new JSONObject(entry.toString());
            out.remove("changed");
            if (entry.optBoolean("deleted")) {
                out = new JSONObject().put("countryCode", entry.getString("countryCode")).put("deleted", true);
            }
            changed.put(out);
        }
        return Reply.json(200, new JSONObject().put("changedData", changed));
    }

    private static Reply statistics(HttpExchange exchange, String body) throws Exception {
        requirePost(exchange);
        JSONArray rows = new JSONArray(body);
        List<JSONObject> checked = new ArrayList<JSONObject>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("uuid").isEmpty() || row.getString("function").isEmpty() || row.getLong("date") <= 0) {
                throw new IllegalArgumentException("row " + i + " lacks uuid, function or a positive date");
            }
            checked.add(row);
        }
        synchronized (BackendStandIn.class) {
            statistics.addAll(checked);
        }
        return Reply.json(200, new JSONObject().put("received", checked.size()));
    }

    static void requirePost(HttpExchange exchange) {
        if (!"POST".equals(exchange.getRequestMethod())) {
            throw new IllegalArgumentException("POST expected");
        }
    }

    static String readData(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get(DATA_DIR + name)), StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
