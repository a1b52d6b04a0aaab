/*
 * Opens the detail screen for a tapped result row. It first stores the row's object_id in the
 * app-wide extras, then opens BranchActivity for type "FI" or ATMActivity for "BA".
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;
import android.widget.AdapterView;

import at.syrarix.snotinfo.SvapApplication;

class ResultItemClickListener implements AdapterView.OnItemClickListener {

	final LocationMapActivityV2 activity;

	ResultItemClickListener(LocationMapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {

		// The id is stored before the type check, so rows of any other type still set it but open
		// no screen.
		SvapApplication.getInstance().getExtras()
				.put("object_id", activity.branchItems.get(position).get("object_id"));

		if (activity.branchItems.get(position).get("type").equalsIgnoreCase("FI")) {
			activity.openActivity(BranchActivity.class, activity.branchItems.get(position));
		} else if (activity.branchItems.get(position).get("type")
				.equalsIgnoreCase("BA")) {
			activity.openActivity(ATMActivity.class, activity.branchItems.get(position));
		}
	}

}
