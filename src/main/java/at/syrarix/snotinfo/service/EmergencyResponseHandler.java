/*
 * Reads a successful sync response body as UTF-8 text and passes the trimmed text to
 * EmergencyDataParser with the service's content resolver; a blank body is logged as an error
 * instead.
 */
package at.syrarix.snotinfo.service;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class EmergencyResponseHandler implements ResponseHandler {

    final EmergencyDataService service;

    EmergencyResponseHandler(final EmergencyDataService service) {
        this.service = service;
    }

    @Override
    public void handleStream(final InputStream is) throws IOException {
        Log.i(EmergencyDataService.LOG_TAG, "Start handle respone");
        BufferedReader br = null;
        final StringBuilder sb = new StringBuilder();
        try {
            br = new BufferedReader(new InputStreamReader(is, "utf-8"));
            final char[] cbuf = new char[8192];
            int readed = -1;
            // read returns -1 at end of stream, which ends the loop; each chunk holds up to 8192
            // chars.
            while ((readed = br.read(cbuf)) > 0) {
                sb.append(new String(cbuf, 0, readed));
            }
        } finally {
            // Closing the reader also closes the response stream it wraps.
            if (br != null) br.close();
        }
        if (!"".equals(sb.toString().trim())) {
            EmergencyDataParser.getInstance().parseAndStore(sb.toString().trim(), service.getContentResolver());
        } else {
            Log.e(EmergencyDataService.LOG_TAG, "Empty input stream for emergency data service");
        }
        sb.setLength(0);
    }
}
