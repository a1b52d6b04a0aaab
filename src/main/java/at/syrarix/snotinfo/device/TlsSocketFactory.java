package at.syrarix.snotinfo.device;

import android.util.Log;

import at.syrarix.snotinfo.SvapApplication;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Both createSocket overrides take their sockets from sslContext instead of from the superclass.
 */
class TlsSocketFactory extends SSLSocketFactory {
    SSLContext sslContext;
    
    /**
     * A NoSuchAlgorithmException from the first getInstance propagates. Failures inside the try
     * are only logged.
     */
    TlsSocketFactory(final KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        this.sslContext = SSLContext.getInstance("TLS");
        try {
            // platform default key and trust managers
            (this.sslContext = SSLContext.getInstance("TLS")).init(null, null, null);
        }
        catch (Throwable t) {
            Log.e(SvapApplication.LOG_TAG, t.getMessage(), t);
        }
    }
    
    @Override
    public Socket createSocket() throws IOException {
        return this.sslContext.getSocketFactory().createSocket();
    }
    
    /**
     * Layers TLS over an already connected socket and checks the certificate against host with
     * the factory's hostname verifier. autoClose decides whether closing the TLS socket also
     * closes the underlying one.
     */
    @Override
    public Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose) throws IOException {
        final SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
