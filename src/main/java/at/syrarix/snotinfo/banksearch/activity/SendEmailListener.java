/*
 * Builds an ACTION_SEND intent with the recipients and, when not null, the subject and body. It
 * opens a chooser titled "E-Mail" so the user picks the sending app.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.Intent;
import android.view.View;

class SendEmailListener implements android.view.View.OnClickListener {

	final BaseActivity activity;
	final String[] emailAddresses;
	final String subject;
	final String body;

	SendEmailListener(BaseActivity activity, String[] emailAddresses, String subject, String body) {
		this.activity = activity;
		this.emailAddresses = emailAddresses;
		this.subject = subject;
		this.body = body;
	}

	@Override
	public void onClick(View v) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
		// A null subject or body is left out of the intent instead of being added as an empty
		// extra.
		if (subject != null) {
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		}

		if (body != null) {
			emailIntent.putExtra(Intent.EXTRA_TEXT, body);
		}

		activity.startActivity(Intent.createChooser(emailIntent, "E-Mail"));
	}

}
