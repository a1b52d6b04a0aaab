/*
 * Formats coordinates as degrees, minutes and whole seconds with hemisphere letters, and stores
 * the device's last network location in shared preferences at most once every five minutes.
 * detectLocation saves the raw and formatted coordinates first. If NetworkHelper reports a usable
 * connection, it reverse-geocodes the point and saves the country code and a joined address line.
 * The single enum constant is the shared instance and holds no fields; all state lives in the
 * svapp_general_properties preferences.
 */
package at.syrarix.snotinfo.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import at.syrarix.snotinfo.SvapApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public enum LocationHelper {

	INSTANCE;

	/**
	 * Returns the decimal separator that a DecimalFormat uses in the default locale, so
	 * formatCoordinate cuts the seconds at whichever separator the locale produces.
	 */
	private static char getDecimalSeparator() {
		char result = '.';

		DecimalFormat df = new DecimalFormat("###.#####");
		DecimalFormatSymbols dfSymbols = df.getDecimalFormatSymbols();
		result = dfSymbols.getDecimalSeparator();

		return result;
	}

	public String formatCoordinate(double coordinate) {
		// FORMAT_SECONDS gives "deg:min:sec"; the first colon becomes a degree sign and the second
		// an apostrophe. For example, 48.2085 gives 48°12'30.6, which is cut to 48°12'30 and then
		// closed with a double quote.
		String result = Location.convert(coordinate, Location.FORMAT_SECONDS).replaceFirst(":", "°").replace(':', '\'');
		int idx = result.lastIndexOf(getDecimalSeparator());
		// When there is no separator (idx is -1) the seconds are already whole and kept as they
		// are; fractions are cut off, not rounded.
		if (idx > 0) {
			result = result.substring(0, idx);
		}
		result = result + "\"";

		return result;
	}

	public String formatLocation(Location location) {
		StringBuffer sb = new StringBuffer();

		// Both values are formatted as magnitudes and the sign becomes a letter, so a latitude of
		// -33.5 gives 33°30'0" S.
		sb.append(formatCoordinate(Math.abs(location.getLatitude()))).append(location.getLatitude() < 0 ? " S, " : " N, ")
				.append(formatCoordinate(Math.abs(location.getLongitude()))).append(location.getLongitude() < 0 ? " W" : " E");

		return sb.toString();
	}

	public void detectLocation(Context context) {
		Log.d(SvapApplication.LOG_TAG, "Geo Location Detection started");

		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Uses only the last fix cached by the network provider and requests no new one; it can be
		// null.
		Location mylocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

		SharedPreferences tracking = context.getSharedPreferences("svapp_general_properties", Context.MODE_PRIVATE);
		// The default of 0 makes the very first call pass the five-minute check.
		Long lastCheckTime = tracking.getLong("getLastCheckTime", 0L);
		long timemillis = System.currentTimeMillis();
		long fiveminutes = 300000;

		// The timestamp is only written when a fix exists, so without a fix every call passes this
		// check again; 300000 ms is five minutes.
		if ((timemillis - lastCheckTime) >= fiveminutes) {
			if (mylocation != null) {
				String geoCoordinates = "lat: " + mylocation.getLatitude() + ", long: " + mylocation.getLongitude();
				String geoCoordinatesFineFormatted = formatLocation(mylocation);

				// save sharedpreference
				Editor editor = tracking.edit();
				editor.putString("geoCoordinates", geoCoordinates);
				editor.putString("geoCoordinatesFineFormatted", geoCoordinatesFineFormatted);
				// Clears the address so an older address is not left next to new coordinates if
				// geocoding is skipped or fails.
				editor.putString("geoAddressLine", "");
				editor.putLong("getLastCheckTime", System.currentTimeMillis());
				editor.commit();
			}

			// Without a usable connection it returns after storing the coordinates and does no
			// geocoding.
			if (!NetworkHelper.getInstance().isNetworkAvailable(context)) {
				Log.i(SvapApplication.LOG_TAG, "Internet connection is not available!");
				return;
			}

			Geocoder geocoder = new Geocoder(context);

			if (mylocation != null) {
				double latitude = mylocation.getLatitude();
				double longitude = mylocation.getLongitude();
				Log.d(SvapApplication.LOG_TAG, "Coordinates detected = " + latitude + ", " + longitude);

				List<Address> addresses;
				try {
					// At most one result is requested. Any failure in this block, including an
					// IOException from the geocoder, is logged, and the stored address stays
					// empty.
					addresses = geocoder.getFromLocation(latitude, longitude, 1);
					if (!addresses.isEmpty()) {
						Address address = addresses.get(0);
						String countryCode = address.getCountryCode();

						// save sharedpreference
						Editor editor = tracking.edit();
						editor.putString("countryCode", countryCode);

						// Each line is followed by ", " and the last two characters are then
						// removed, so "A, B, " becomes "A, B". With no lines the builder stays
						// empty and nothing is removed.
						StringBuilder geoAddressLine = new StringBuilder("");
						for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
							geoAddressLine.append(address.getAddressLine(i)).append(", ");
						}
						if (geoAddressLine.length() > 1) {
							geoAddressLine.deleteCharAt(geoAddressLine.length() - 1);
							geoAddressLine.deleteCharAt(geoAddressLine.length() - 1);
						}

						Log.d(SvapApplication.LOG_TAG, "Address detected: " + geoAddressLine);

						editor.putString("geoAddressLine", geoAddressLine.toString());

						// commit writes synchronously, on the calling thread.
						editor.commit();

						Log.d(SvapApplication.LOG_TAG, "Country detected: " + countryCode);
					}

				} catch (Throwable e) {
					Log.e(SvapApplication.LOG_TAG, e.getMessage(), e);
				}

			} else {
				Log.d(SvapApplication.LOG_TAG, "No Location coordinates avaialable.");
			}
		} // 5minutes
	}

}
