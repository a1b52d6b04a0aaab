/*
 * Opens the system location settings screen via startActivityForResult with request code 0, so the
 * calling activity gets onActivityResult when the user returns.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class LocationSettingsListener implements DialogInterface.OnClickListener {
    final Activity activity;

    LocationSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
    }
}
