/*
 * Dialog button handler that cancels the AlertDialog it was built with, whatever button index
 * arrives; cancelling also dismisses, so the dialog's dismiss listener runs too.
 */
package at.syrarix.snotinfo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final EmergencyWallpaperActivity activity;
    final AlertDialog dialog;

    DialogCancelListener(EmergencyWallpaperActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.cancel();
    }
}
