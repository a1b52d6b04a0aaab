/*
 * Broadcast receiver tied to one LocationMapActivityV2. On any intent, whatever its action, it
 * resets the application's shared extras and selection through activity.app, then finishes that
 * activity.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


final class CloseAppReceiver extends BroadcastReceiver {

	final LocationMapActivityV2 activity;

	CloseAppReceiver(LocationMapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context ctx, Intent i) {
		// Shared extras and the stored selection are cleared before finishing, so later screens do
		// not read leftover branch data.
		activity.app.getExtras().clear();
		activity.app.setSelection(null);

		activity.finish();
	}

}
