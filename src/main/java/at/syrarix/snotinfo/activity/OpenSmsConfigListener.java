/*
 * Closes the dialog, then starts NotfallSMSConfigActivity through an explicit intent built on the
 * stored activity, with no extras. The dialog is dismissed before the new screen starts.
 */
package at.syrarix.snotinfo.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenSmsConfigListener implements DialogInterface.OnClickListener {
    final SosActivity activity;

    OpenSmsConfigListener(final SosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        final Intent intent = new Intent();
        intent.setClass(this.activity, NotfallSMSConfigActivity.class);
        this.activity.startActivity(intent);
    }
}
