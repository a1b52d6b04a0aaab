/*
 * Click listener that forwards to the BaseActivity held since construction; it behaves like
 * BackToAccountClickListener.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {

	final BaseActivity activity;

	CancelClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each click sends the back-to-account broadcast and nothing else happens here.
		activity.sendBackToAccountBroadcast();
	}

}
