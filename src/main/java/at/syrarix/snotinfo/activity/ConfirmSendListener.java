package at.syrarix.snotinfo.activity;

import android.content.DialogInterface;

class ConfirmSendListener implements DialogInterface.OnClickListener {
    final SosActivity activity;
    final String[] choices;

    ConfirmSendListener(final SosActivity activity, final String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The dialog is closed before sending, so it is gone whatever sendEmergencySms then does
        // with the choices.
        dialog.dismiss();
        SosActivity.sendEmergencySmsTo(this.activity, this.choices);
    }
}
