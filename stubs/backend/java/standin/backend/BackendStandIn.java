/*
 * Stand-in for the app's backend server at https://backend.example, which can't be had here. It
 * serves HTTPS on 127.0.0.1:443 inside the Robolectric JVM (started by the tests and the README's
 * start); the JVM's settings (pom.xml: hosts file, trust store) point the code's fixed host at it.
 *   POST /node/ios/changes  {"syncDate": ms} -> {"changedData": [...]}, the entries of changes.json
 *                           changed after syncDate; deleted ones as countryCode plus "deleted".
 *   POST /node/ios/stat     a JSON array of statistics rows: kept (receivedStatistics) and answered
 *                           200; malformed input gets 400.
 * From banksearch.json (branches of type FI, ATMs of type BA, pictures, places):
 *   GET /banksearch/branches  latitudeTopLeft, latitudeBottomRight, longitudeTopLeft,
 *                             longitudeBottomRight -> {"results": [...]}, the entries inside the box
 *                             (min and max of each pair).
 *   GET /banksearch/details   id -> {"status": "ok", "branch_details": {...}}, or status
 *                             "err_unknown_branch" for an unknown id.
 *   GET /banksearch/picture   pictureID -> a small PNG in the picture's plain colour; 404 if unknown.
 *   GET /maps/api/geocode/json  address -> {"status": "OK", "results": [{"geometry": {"location":
 *                             {"lat", "lng"}}}]} for a known place, else "ZERO_RESULTS" and no results.
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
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

        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (BindException e) {
            // A Robolectric sandbox with other settings (a graphics mode) has its own copy of this
            // class, whose server already answers here; a test there stops it when done.
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/node/ios/changes", route(BackendStandIn::changes));
        server.createContext("/node/ios/stat", route(BackendStandIn::statistics));
        server.createContext("/banksearch/branches", route(BackendStandIn::branches));
        server.createContext("/banksearch/details", route(BackendStandIn::details));
        server.createContext("/banksearch/picture", route(BackendStandIn::picture));
        server.createContext("/maps/api/geocode/json", route(BackendStandIn::geocode));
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
                reply = answer.answer(exchange, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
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

    private static Reply branches(HttpExchange exchange, String body) throws Exception {
        Map<String, String> query = query(exchange);
        double lat1 = number(query, "latitudeTopLeft");
        double lat2 = number(query, "latitudeBottomRight");
        double lng1 = number(query, "longitudeTopLeft");
        double lng2 = number(query, "longitudeBottomRight");
        JSONArray data = new JSONObject(readData("banksearch.json")).getJSONArray("branches");
        JSONArray results = new JSONArray();
        for (int i = 0; i < data.length(); i++) {
            JSONObject entry = data.getJSONObject(i);
            double lat = entry.getDouble("latitude");
            double lng = entry.getDouble("longitude");
            if (lat >= Math.min(lat1, lat2) && lat <= Math.max(lat1, lat2)
                    && lng >= Math.min(lng1, lng2) && lng <= Math.max(lng1, lng2)) {
                JSONObject out = new JSONObject();
                for (String key : new String[] {"object_id", "title", "type", "address", "phone", "latitude", "longitude"}) {
                    out.putOpt(key, entry.opt(key));
                }
                results.put(out);
            }
        }
        return Reply.json(200, new JSONObject().put("results", results));
    }

    private static Reply details(HttpExchange exchange, String body) throws Exception {
        String id = query(exchange).get("id");
        JSONArray data = new JSONObject(readData("banksearch.json")).getJSONArray("branches");
        for (int i = 0; i < data.length(); i++) {
            JSONObject entry = data.getJSONObject(i);
            if (entry.getString("object_id").equals(id)) {
                JSONObject details = new JSONObject().put("object_id", id).put("type", entry.getString("type"))
                        .putOpt("picture", entry.opt("picture"));
                for (String key : new String[] {"hours", "services", "competences"}) {
                    details.put(key, entry.has(key) ? entry.getJSONArray(key) : new JSONArray());
                }
                return Reply.json(200, new JSONObject().put("status", "ok").put("branch_details", details));
            }
        }
        return Reply.json(200, new JSONObject().put("status", "err_unknown_branch"));
    }

    private static Reply picture(HttpExchange exchange, String body) throws Exception {
        JSONObject pictures = new JSONObject(readData("banksearch.json")).getJSONObject("pictures");
        String colour = pictures.optString(String.valueOf(query(exchange).get("pictureID")), null);
        if (colour == null) {
            return new Reply(404, "text/plain", "unknown picture".getBytes(StandardCharsets.UTF_8));
        }
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(colour).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Reply(200, "image/png", png.toByteArray());
    }

    private static Reply geocode(HttpExchange exchange, String body) throws Exception {
        String address = String.valueOf(query(exchange).get("address")).trim();
        JSONArray places = new JSONObject(readData("banksearch.json")).getJSONArray("places");
        JSONArray results = new JSONArray();
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            if (place.getString("address").equalsIgnoreCase(address)) {
                JSONObject location = new JSONObject().put("lat", place.getDouble("lat")).put("lng", place.getDouble("lng"));
                // Each result holds only geometry.location, whereas Google's Geocoding API results
                // also carry fields such as formatted_address, address_components and place_id.
                results.put(new JSONObject().put("geometry", new JSONObject().put("location", location)));
            }
        }
        return Reply.json(200, new JSONObject().put("status", results.length() > 0 ? "OK" : "ZERO_RESULTS").put("results", results));
    }

    /** The request's query parameters, URL-decoded. */
    static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    static double number(Map<String, String> query, String name) {
        if (query.get(name) == null) {
            throw new IllegalArgumentException(name + " missing");
        }
        return Double.parseDouble(query.get(name));
    }

    static void requirePost(HttpExchange exchange) {
        if (!"POST".equals(exchange.getRequestMethod())) {
            throw new IllegalArgumentException("POST expected");
        }
    }

    static String readData(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get(DATA_DIR + name)), StandardCharsets.UTF_8);
    }
}
