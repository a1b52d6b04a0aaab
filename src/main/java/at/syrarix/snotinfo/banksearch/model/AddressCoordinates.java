/*
 * Parses a geocoding JSON reply into two strings and exposes them through getters; the no-argument
 * constructor leaves both null.
 */
package at.syrarix.snotinfo.banksearch.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Latitude and longitude, as strings, of the first result of a geocoding response.
 */
public class AddressCoordinates {

	private String latitude;
	private String longitude;

	public AddressCoordinates() {
	}

	/**
	 * Reads results[0].geometry.location.lat and lng; a missing key throws JSONException.
	 */
	public AddressCoordinates(JSONObject json) throws JSONException {
		// An empty results array also throws JSONException here.
		JSONObject location = json.getJSONArray("results").getJSONObject(0)
				.getJSONObject("geometry").getJSONObject("location");
		// getString also returns numeric values as text, so a number such as 48.2 is kept as
		// "48.2".
		this.latitude = location.getString("lat");
		this.longitude = location.getString("lng");
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
