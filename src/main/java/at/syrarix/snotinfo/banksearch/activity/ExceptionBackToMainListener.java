/*
 * Dialog button listener: any button it is attached to sends the back-to-main broadcast through
 * the BaseActivity given at construction.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.DialogInterface;

final class ExceptionBackToMainListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ExceptionBackToMainListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.sendBackToMainBroadcast();
    }
}
