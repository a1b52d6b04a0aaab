/*
 * Button handler that dismisses its dialog; the GPS prompt uses it for No.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
