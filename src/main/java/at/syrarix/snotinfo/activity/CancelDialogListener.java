/*
 * Closes the dialog whose button was pressed and does nothing else; the activity passed in is
 * stored but never read here.
 */
package at.syrarix.snotinfo.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final SosActivity activity;

    CancelDialogListener(final SosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
