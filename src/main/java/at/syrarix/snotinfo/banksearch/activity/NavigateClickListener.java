/*
 * Click handler that opens targetClass through startActivityWithExtras, passing the params map
 * given at construction; each click passes that same map object.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;

import java.util.Map;

class NavigateClickListener implements android.view.View.OnClickListener {

	final BaseActivity activity;
	final Class targetClass;
	final Map params;

	NavigateClickListener(BaseActivity activity, Class targetClass, Map params) {
		this.activity = activity;
		this.targetClass = targetClass;
		this.params = params;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityWithExtras(targetClass, params);
	}

}
