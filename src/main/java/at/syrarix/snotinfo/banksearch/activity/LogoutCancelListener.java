/*
 * Empty handler for No on the logout prompt; the dialog simply closes.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
