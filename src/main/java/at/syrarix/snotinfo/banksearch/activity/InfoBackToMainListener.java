/*
 * Dialog button listener bound to one BaseActivity. The dialog and the button index are ignored,
 * so attaching it to any button gives the same result.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.DialogInterface;

final class InfoBackToMainListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    InfoBackToMainListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only sends the back-to-main broadcast, like LogoutConfirmListener.
        activity.sendBackToMainBroadcast();
    }
}
