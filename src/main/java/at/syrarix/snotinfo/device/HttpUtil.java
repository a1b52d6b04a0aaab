/*
 * Wraps one shared Apache HTTP client for GET, HEAD and POST requests, and turns responses into
 * strings, bytes, bitmaps or Base64-decoded bytes. The client is built once in the static
 * initializer, so the application instance must be in place before this class loads. fetchString,
 * postString and downloadBitmap each build a request, run it through execute and read it with
 * readString or readBytes. Those readers accept only status 200 and consume the entity in a
 * finally block so the pooled connection is freed. Checked exceptions escape unwrapped through
 * sneakyThrow.
 */
package at.syrarix.snotinfo.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import at.syrarix.snotinfo.SvapApplication;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.security.KeyStore;
import java.util.List;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpUtil {
    /**
     * Shared by all threads; the thread-safe connection manager built below makes that possible.
     */
    private static final DefaultHttpClient client;
    
    static {
        final HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        // Without the stale check, a pooled connection that the server has closed is only found
        // when a request on it fails.
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        // 20000 ms caps both connecting and each wait for data, at 20 seconds apiece.
        HttpConnectionParams.setConnectionTimeout(params, 20000);
        HttpConnectionParams.setSoTimeout(params, 20000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        // Redirects are not followed, so a 3xx response reaches the readers, which treat it like
        // any other non-200 status.
        HttpClientParams.setRedirecting(params, false);
        // This call needs the application singleton in place when the class first loads, because
        // it runs during class initialization.
        HttpProtocolParams.setUserAgent(params, SvapApplication.getInstance().getAppName());
        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        try {
            final KeyStore localTrustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty key store, which TlsSocketFactory passes
            // to its superclass.
            localTrustStore.load(null, null);
            final SSLSocketFactory sslSocketFactory = new TlsSocketFactory(localTrustStore);
            // Hostnames are checked with the browser-compatible verifier, which TlsSocketFactory
            // calls for layered sockets.
            sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
        }
        catch (Throwable t) {
            Log.e(SvapApplication.LOG_TAG, t.getMessage(), t);
        }
        final ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        client = new DefaultHttpClient(cm, params);
    }
    
    private HttpUtil() {
    }
    
    /**
     * Returns null for a non-200 status or an empty body, and BitmapFactory also returns null for
     * bytes it cannot decode.
     */
    public static Bitmap downloadBitmap(final String url, final List parameters) throws IOException {
        final String param_url = buildUrl(url, parameters);
        final HttpGet request = new HttpGet(URI.create(param_url));
        final HttpResponse response = execute(request);
        final byte[] imageBytes = readBytes(response);
        if (imageBytes != null) {
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }
        return null;
    }
    
    /**
     * Yields the body decoded as UTF-8 for status 200. Any other status, or a body of only
     * whitespace, gives an empty string. A non-blank body is returned untrimmed.
     */
    public static String readString(final HttpResponse response) {
        try {
            final HttpEntity entity = response.getEntity();
            String result = "";
            try {
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    Log.i(SvapApplication.LOG_TAG, "HTTP status OK");
                    final InputStream is = entity.getContent();
                    BufferedReader reader = null;
                    final StringBuilder sb = new StringBuilder();
                    try {
                        // The reader closes the entity's stream in the inner finally block, before
                        // the outer one consumes the entity.
                        reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
                        final char[] cbuf = new char[8192];
                        int bread = 0;
                        while ((bread = reader.read(cbuf)) > 0) {
                            sb.append(new String(cbuf, 0, bread));
                        }
                    }
                    finally {
                        if (reader != null) {
                            reader.close();
                        }
                    }
                    if ("".equals(sb.toString().trim())) {
                        Log.e(SvapApplication.LOG_TAG, "Empty input stream ");
                    }
                    else {
                        result = sb.toString();
                    }
                }
                else {
                    Log.i(SvapApplication.LOG_TAG, "HTTP status is not ok. " + response.getStatusLine().getStatusCode());
                }
            }
            finally {
                if (entity != null) {
                    // Consuming the entity releases the connection back to the shared manager;
                    // without it the connection would stay in use.
                    entity.consumeContent();
                }
            }
            return result;
        }
        catch (Throwable t) {
            // sneakyThrow rethrows the original exception, checked ones included, so callers can
            // receive IOException and others without a throws clause.
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Each execute overload runs its request on the shared client and lets any exception escape
     * unchanged.
     */
    public static HttpResponse execute(final HttpHost target, final HttpGet request) {
        try {
            return client.execute(target, request);
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public static HttpResponse execute(final HttpGet request) {
        try {
            return client.execute(request);
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public static HttpResponse execute(final HttpHead request) {
        try {
            return client.execute(request);
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public static HttpResponse execute(final HttpPost request) {
        try {
            return client.execute(request);
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Sends a GET with the parameters appended to the query string; see buildUrl.
     */
    public static String fetchString(final String url, final List parameters) {
        final String param_url = buildUrl(url, parameters);
        final HttpGet request = new HttpGet(URI.create(param_url));
        final HttpResponse response = execute(request);
        return readString(response);
    }
    
    /**
     * Returns the full body for status 200, and null for any other status or a zero-length body.
     */
    public static byte[] readBytes(final HttpResponse response) {
        try {
            final HttpEntity entity = response.getEntity();
            try {
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    Log.i(SvapApplication.LOG_TAG, "HTTP status OK");
                    final ByteArrayOutputStream bab = new ByteArrayOutputStream();
                    final InputStream is = entity.getContent();
                    try {
                        int bread = 0;
                        final byte[] bbuf = new byte[8192];
                        while ((bread = is.read(bbuf)) > 0) {
                            bab.write(bbuf, 0, bread);
                        }
                    }
                    finally {
                        is.close();
                    }
                    if (bab.size() == 0) {
                        Log.e(SvapApplication.LOG_TAG, "Empty input stream ");
                        return null;
                    }
                    return bab.toByteArray();
                }
                else {
                    Log.i(SvapApplication.LOG_TAG, "HTTP status is not ok. " + response.getStatusLine().getStatusCode());
                }
            }
            finally {
                if (entity != null) {
                    entity.consumeContent();
                }
            }
            return null;
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * parameters must hold NameValuePair items, which are sent as a UTF-8 form body rather than in
     * the URL. Any other item type throws ClassCastException when the form body is built.
     */
    public static String postString(final String url, final List parameters) {
        final HttpPost request = new HttpPost(URI.create(url));
        request.setEntity(new UrlEncodedFormEntity((List<NameValuePair>) parameters, Consts.UTF_8));
        final HttpResponse response = execute(request);
        return readString(response);
    }
    
    /**
     * The body is read as text and decoded with the standard alphabet; text that the decoder
     * rejects makes decode throw IllegalArgumentException.
     */
    public static byte[] readDecodedBytes(final HttpResponse response) {
        final String base64 = readString(response);
        if (base64 != null) {
            return Base64.decode(base64, Base64.NO_OPTIONS);
        }
        return null;
    }
    
    private static String buildUrl(final String url, final List parameters) {
        final StringBuilder param_url = new StringBuilder(url);
        if (!parameters.isEmpty()) {
            for (final NameValuePair param : (List<NameValuePair>) parameters) {
                if (param_url.indexOf("?") > 0) {
                    param_url.append("&");
                }
                else {
                    param_url.append("?");
                }
                param_url.append(Uri.encode(param.getName())).append("=").append(Uri.encode(param.getValue()));
            }
        }
        return param_url.toString();
    }
    
    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so no throws clause is needed. The cast
        // is erased, so the original Throwable is what propagates. The return type lets callers
        // write "throw sneakyThrow(t)" so the compiler sees every path end.
        throw (T) thrown;
    }
}
