/*
 * Receives the body stream of an HTTP 200 response from executePost.
 */
package at.syrarix.snotinfo.service;

import java.io.IOException;
import java.io.InputStream;

interface ResponseHandler {

    void handleStream(InputStream is) throws IOException;
}
