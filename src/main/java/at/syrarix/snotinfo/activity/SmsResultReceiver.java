/*
 * Reports the outcome of an SMS send as a short toast on SosActivity. The result code that the
 * sender set for this broadcast picks the message: success, one of four SmsManager failures, or
 * nothing for any other code.
 */
package at.syrarix.snotinfo.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

class SmsResultReceiver extends BroadcastReceiver {
    final SosActivity activity;

    SmsResultReceiver(final SosActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The result code comes from the broadcast itself, not from the intent extras, and the
        // toast uses the stored activity rather than the context passed in.
        switch (this.getResultCode()) {
            case Activity.RESULT_OK: {
                Toast.makeText(this.activity, "Message was sent.", Toast.LENGTH_SHORT).show();
                break;
            }
            // The four SmsManager errors show a failure toast; any other code shows nothing.
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
            case SmsManager.RESULT_ERROR_RADIO_OFF:
            case SmsManager.RESULT_ERROR_NULL_PDU:
            case SmsManager.RESULT_ERROR_NO_SERVICE: {
                Toast.makeText(this.activity, "Failed to send the message, please, try again later.", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
