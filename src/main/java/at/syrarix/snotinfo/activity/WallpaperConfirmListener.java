/*
 * Positive-button handler for the wallpaper dialog: it applies the previewed wallpaper through the
 * activity first and then cancels the dialog, which also dismisses it.
 */
package at.syrarix.snotinfo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class WallpaperConfirmListener implements DialogInterface.OnClickListener {
    final EmergencyWallpaperActivity activity;
    final AlertDialog dialog;

    WallpaperConfirmListener(EmergencyWallpaperActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.setWallpaperFromPreview();
        dialog.cancel();
    }
}
