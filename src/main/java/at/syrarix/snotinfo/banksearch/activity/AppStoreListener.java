/*
 * Dialog button handler that opens this app's page in the store through a market: URI built from
 * the package name, then finishes the activity.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class AppStoreListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    AppStoreListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(uri);
        try {
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException ex) {
            // ignore, play store is not installed
        }
        // This runs whether or not the store opened, because a missing store app is caught and
        // ignored above.
        activity.finish();
    }
}
