/*
 * Lets a view act as a back button by forwarding its click to the activity's onBackPressed.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {

	final BaseActivity activity;

	BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
