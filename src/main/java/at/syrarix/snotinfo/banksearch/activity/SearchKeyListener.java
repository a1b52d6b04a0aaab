/*
 * Starts a search when Enter or Search is released in the search field. It hides the soft keyboard
 * and reads the field's text. Non-blank text starts an AddressSearchTask, which shows its own
 * spinner. Afterwards focus moves to the search container and the key is consumed; any other key
 * returns false and goes on to normal handling.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements View.OnKeyListener {

	final LocationMapActivityV2 activity;

	SearchKeyListener(LocationMapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only ACTION_UP is handled, so one key press starts one search instead of one for the
		// down and one for the up event.
		if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)
				&& event.getAction() == KeyEvent.ACTION_UP) {

			// hide keyboard after searching
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			String searchParam = activity.searchField.getText().toString();

			// Whitespace-only input skips geocoding. Outside the map tab it searches around the
			// current position instead, once there is one.
			if (!searchParam.trim().equalsIgnoreCase("")) {
				activity.mapMode = "";
				activity.locationAvailable = true;
				AddressSearchTask aTask = new AddressSearchTask(activity);

				// The text goes as the only array element; AddressSearchTask reads just params[0].
				aTask.execute(new String[] { searchParam });

			} else {
				if (!activity.isMapMode() && activity.location != null) {
					activity.searchNearbyBranches(activity.location);
				}
			}
			// Focus moves off the search field to its container.
			activity.searchContainer.requestFocus();
			return true;
		}
		return false;
	}

}
