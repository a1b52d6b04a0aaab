/*
 * Click listener that stores the dial URI string as given and parses it on every click. The intent
 * is started from the BaseActivity passed in, so the dialer opens above that screen.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialClickListener implements android.view.View.OnClickListener {

	final BaseActivity activity;
	final String dialUri;

	DialClickListener(BaseActivity activity, String dialUri) {
		this.activity = activity;
		this.dialUri = dialUri;
	}

	@Override
	public void onClick(View v) {
		Uri number = Uri.parse(dialUri);
		// ACTION_DIAL only opens the dialer with the number filled in. No call starts and no call
		// permission is needed.
		Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
		activity.startActivity(callIntent);
	}

}
