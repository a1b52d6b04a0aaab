/*
 * Empty button handler; pressing the button only lets the AlertDialog close itself.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.DialogInterface;

final class ContinueListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
