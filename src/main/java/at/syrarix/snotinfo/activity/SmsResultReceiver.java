package at.syrarix.snotinfo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Tells the user how an SMS send ended, based on the broadcast's result code.
 */
class SmsResultReceiver extends BroadcastReceiver {
    final SosActivity activity;

    SmsResultReceiver(final SosActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        switch (this.getResultCode()) {
            // Activity.RESULT_OK.
            case -1: {
                Toast.makeText(this.activity, "Message was sent.", 0).show();
                break;
            }
            // SmsManager error codes: generic failure, radio off, null PDU, no service. Any other
            // code shows nothing.
            case 1:
            case 2:
            case 3:
            case 4: {
                Toast.makeText(this.activity, "Failed to send the message, please, try again later.", 0).show();
                break;
            }
        }
    }
}
