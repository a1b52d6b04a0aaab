package at.syrarix.snotinfo.banksearch.activity;

import android.content.DialogInterface;

final class ExceptionRetryListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ExceptionRetryListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // No retry happens here. OK only sends the back-to-main broadcast.
        activity.sendBackToMainBroadcast();
    }
}
