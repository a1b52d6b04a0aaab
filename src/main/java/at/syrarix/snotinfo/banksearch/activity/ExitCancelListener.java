/*
 * Empty handler for No on the close prompt; the dialog simply closes.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
