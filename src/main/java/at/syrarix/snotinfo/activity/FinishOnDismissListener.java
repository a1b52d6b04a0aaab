package at.syrarix.snotinfo.activity;

import android.content.DialogInterface;

/**
 * Dismiss listener that finishes the wallpaper activity whenever its dialog is dismissed, whether
 * by a button, by cancel or from code.
 */
class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final EmergencyWallpaperActivity activity;

    FinishOnDismissListener(EmergencyWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
