/*
 * Handler for Yes on the close prompt; its onClick runs no code.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
