/*
 * Turns a tap on a map marker's info window into navigation. It copies the selected branch's id,
 * address and title into a string map and also stores the id in the application's shared extras.
 * It then lets LocationMapActivityV2.openActivity start the screen that fits the branch type.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.util.Log;

import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.banksearch.model.BankBranch;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the detail screen for activity.selectedBranch when a marker's info window is clicked. The
 * branch comes from that field, not from the marker argument.
 */
class InfoWindowClickListener implements com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener {

	final LocationMapActivityV2 activity;

	InfoWindowClickListener(LocationMapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void onInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {
		// Nothing happens without a selected branch. "FI" opens BranchActivity with the phone
		// added, "BA" opens ATMActivity, and any other type opens nothing.
		if (activity.selectedBranch != null)
			try {
				BankBranch bankBranch = activity.selectedBranch;
				// The id is written to the application-wide extras before the type is checked, so
				// it is set even when no screen opens.
				SvapApplication.getInstance().getExtras()
						.put("object_id", bankBranch.getObjectId());
				Map<String, String> extras = new HashMap<String, String>();
				extras.put("address", bankBranch.getAddress());
				extras.put("object_id", bankBranch.getObjectId());
				extras.put("title", bankBranch.getTitle());
				// equalsIgnoreCase also accepts "fi" or "Fi".
				if (bankBranch.getType().equalsIgnoreCase("FI")) {
					extras.put("phone", bankBranch.getPhone());
					activity.openActivity(BranchActivity.class, extras);

				} else if (bankBranch.getType().equalsIgnoreCase("BA")) {
					activity.openActivity(ATMActivity.class, extras);
				}

			} catch (Exception e) {
				// Any failure, such as a null type, is logged and the click is dropped.
				Log.e(SvapApplication.LOG_TAG, e.getMessage(), e);
			}

	}

}
