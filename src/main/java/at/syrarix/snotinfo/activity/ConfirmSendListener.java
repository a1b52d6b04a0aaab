package at.syrarix.snotinfo.activity;

import android.content.DialogInterface;

class ConfirmSendListener implements DialogInterface.OnClickListener {
    final SosActivity activity;
    final String[] recipients;

    ConfirmSendListener(final SosActivity activity, final String[] recipients) {
        this.activity = activity;
        this.recipients = recipients;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The dialog is closed before sending, so it is gone whatever sendEmergencySms then does
        // with the recipients.
        dialog.dismiss();
        SosActivity.sendEmergencySmsTo(this.activity, this.recipients);
    }
}
