/*
 * Confirms logout by having the activity send its back-to-main broadcast, the same one several
 * error dialogs send.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.DialogInterface;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    LogoutConfirmListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.sendBackToMainBroadcast();
    }
}
