/*
 * Exercises HttpUtil against a local HTTP server started once for the class. Error replies must
 * free pooled connections, parameters must arrive intact both in a GET query and in a POST form,
 * and the shared client's https socket factory must check the host name when it layers TLS over an
 * open socket. The server is held in a static field, so every test reuses the same port and
 * handlers.
 */
package at.syrarix.snotinfo.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import at.syrarix.snotinfo.AppTestCase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import org.apache.http.NameValuePair;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;

import standin.backend.BackendStandIn;

public class HttpUtilTest extends AppTestCase {

    /**
     * Plain HTTP on a loopback port of its own, so its route in the shared client's pool is this
     * test's: /missing answers 404 with a body, /echo answers the parameters it received, from the
     * query or from a form body.
     */
    private static HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The server is created once and kept across tests, so later @Before calls return at once.
        if (server != null) {
            return;
        }
        // Port 0 lets the system pick a free loopback port, and url reads the real port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool gives each exchange its own thread, so a request never waits behind
        // another handler.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/missing", exchange -> {
            // The body is read in full before the reply, even though it is ignored.
            exchange.getRequestBody().readAllBytes();
            reply(exchange, 404, "not here");
        });
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // POST reads the form body and anything else the raw query; each pair is split at its
            // first '=' and decoded, a name without '=' maps to null, and the TreeMap prints the
            // names in sorted order.
            String raw = "POST".equals(exchange.getRequestMethod()) ? body : exchange.getRequestURI().getRawQuery();
            Map<String, String> received = new TreeMap<String, String>();
            for (String pair : raw.split("&")) {
                String[] nameValue = pair.split("=", 2);
                received.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : null);
            }
            reply(exchange, 200, received.toString());
        });
        server.start();
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String url(String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    @Test
    public void repliesOtherThan200HandTheirConnectionsBack() throws Exception {
        // The shared client keeps at most two connections a route; a third call waits for one.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        for (int i = 0; i < 3; i++) {
            // The single worker makes the six calls one after another. A 404 gives an empty string
            // from fetchString and null from downloadBitmap, and if connections were kept, the
            // third round would wait past the 5-second limit and fail with a TimeoutException.
            assertEquals("", worker.submit(() -> HttpUtil.fetchString(url("/missing"), new ArrayList())).get(5, TimeUnit.SECONDS));
            assertNull(worker.submit(() -> HttpUtil.downloadBitmap(url("/missing"), new ArrayList())).get(5, TimeUnit.SECONDS));
        }
        worker.shutdown();
    }

    @Test
    public void parametersReachTheServerWhole() {
        // The '&' and the spaces in the address would split it into two parameters if sent
        // unencoded, so the echo must show it whole for both GET and POST.
        List<NameValuePair> parameters = Arrays.<NameValuePair>asList(new BasicNameValuePair("address", "Graben 1 & 2"), new BasicNameValuePair("id", "7"));
        assertEquals("{address=Graben 1 & 2, id=7}", HttpUtil.fetchString(url("/echo"), parameters));
        assertEquals("{address=Graben 1 & 2, id=7}", HttpUtil.postString(url("/echo"), parameters));
    }

    @Test
    public void tlsOverAnOpenSocketChecksTheHostName() throws Exception {
        BackendStandIn.start();
        Field client = HttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        // Reads the private static client and takes the socket factory registered for the https
        // scheme.
        LayeredSocketFactory tls = (LayeredSocketFactory) ((DefaultHttpClient) client.get(null))
                .getConnectionManager().getSchemeRegistry().getScheme("https").getSocketFactory();
        // createSocket layers TLS over the socket that is already open; for the host the
        // certificate names it must succeed, and for another name it must throw SSLException.
        tls.createSocket(new Socket("backend.example", 443), "backend.example", 443, true).close();
        try {
            tls.createSocket(new Socket("backend.example", 443), "other.example", 443, true).close();
            fail("the certificate of backend.example was taken for other.example");
        } catch (SSLException expected) {
        }
    }
}
