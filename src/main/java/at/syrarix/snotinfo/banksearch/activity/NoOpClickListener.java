/*
 * Click handler that does nothing; attaching it still makes a view clickable, so taps are
 * consumed.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;

class NoOpClickListener implements android.view.View.OnClickListener {

	final BaseActivity activity;

	NoOpClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
