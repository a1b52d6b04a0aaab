/*
 * Starts the intent given at construction, then finishes the current activity, so the new screen
 * takes its place instead of stacking above it.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.Intent;
import android.view.View;

class StartIntentListener implements android.view.View.OnClickListener {

	final BaseActivity activity;
	final Intent intent;

	StartIntentListener(BaseActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(intent);
		activity.finish();
	}

}
