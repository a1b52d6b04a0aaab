package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;

class RefreshListener implements android.view.View.OnClickListener {

	final BaseActivity activity;

	RefreshListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each click sends the back-to-account broadcast and nothing else happens here.
		activity.sendBackToAccountBroadcast();
	}

}
