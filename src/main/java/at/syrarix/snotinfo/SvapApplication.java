package at.syrarix.snotinfo;

import android.app.Application;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import at.syrarix.snotinfo.banksearch.model.BranchSearchResult;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Process-wide holder for startup display metrics, the locale and the PREFS_NAME preference file.
 * The constructor publishes the instance, so the static accessors work only after the platform has
 * created the application object.
 */
public class SvapApplication extends Application {

	
	/** 
	 * Initialise this to distinguish logs in logcat output 
	 * (it is recommended one LOG_TAG for the whole application)
	 * 
	 * Example: 
	 * android.util.Log.w(SvapApplication.LOG_TAG, "message");
	 *  
	 **/
	public final static String LOG_TAG = SvapApplication.class.getPackage().getName() + ".LOG";

	/**
	 * Debug Enabled/Disabled
	 **/
	public final static boolean DEBUG_ENABLED = true;

	/**
	 * Asset base URL
	 **/
	public final static String ASSET_BASE_URL = "file:///android_asset/";

	/**
	 * Preference name
	 **/
	public final static String PREFS_NAME = "svapp_general_properties";

	/**
	 * Key for storing of country code
	 **/
	public final static String KEY_COUNTRY_CODE = "countryCode";

	/**
	 * Notfall SMS message key
	 **/
	public final static String NOTFALL_SMS_MESSAGE_KEY = "svapp_notfall_sms_message";
	
	/**
	 * Key for storing of geo address line
	 **/
	public final static String KEY_GEO_ADDRESS_LINE = "geoAddressLine";
	
	/**
	 * Key for storing of coarse geo location
	 **/
	public final static String KEY_GEO_COORDINATES = "geoCoordinates";
	
	/**
	 * Key for storing of fine geo location
	 **/
	public final static String KEY_GEO_COORDINATES_FINE = "geoCoordinatesFineFormatted";
	
	/**
	 * Key for storing of Get Last check time
	 **/
	public final static String KEY_GET_LAST_CHECK_TIME = "getLastCheckTime";

	/**
	 * Key for storing of last sync time for data
	 **/
	public final static String KEY_LAST_SYNC_TIME = "lastSyncTime";

	/**
	 * Key for storing of last sync time of stats
	 **/
	public final static String KEY_STATS_LAST_SYNC_TIME = "statsLastSyncTime";
	
	/**
	 * Key for storing of unique ID
	 **/
	public final static String KEY_INSTALL_ID = "installID";

	/**
	 * Key for storing of location latitude
	 */
	public final static String KEY_LAT = "mylat";

	/**
	 * Key for storing of location longitude
	 */
	public final static String KEY_LNG = "mylng";

	/**
	 * Null until onCreate sets it to the device default, so getLocale returns null before then.
	 */
	private Locale locale = null;
	/**
	 * densityDpi, density and screenWidthPx are read once in onCreate and never refreshed, so
	 * after a rotation or display change they still hold the startup values.
	 */
	private int densityDpi;
	private String appName;
	private BranchSearchResult selection = null;
	private MainComponent mainComponent;
	/**
	 * Every getExtras call returns this same map, so entries put by one caller are seen by all
	 * others for the life of the process.
	 */
	private Map extras = new HashMap();
	private int screenWidthPx;
	private float density;

	private static SvapApplication instance;

	public SvapApplication() {
		instance = this;
	}

	public static ContentResolver getResolver() {
		// Throws NullPointerException if called before the constructor has run, because instance
		// is still null.
		return instance.getContentResolver();
	}

	public static SvapApplication getInstance() {
		return instance;
	}

	/**
	 * Runs on every onCreate and, while no sync time is stored, stores the prefilled resource value
	 * as KEY_LAST_SYNC_TIME; a time recordLastSyncTime stored earlier stays. A resource text of
	 * "1400000000000" is stored as that long. Non-numeric text throws inside the try and leaves
	 * the old value in place.
	 */
	private void storeDefaultLastSyncTime() {
		try {

			if (getSharedPreferences(PREFS_NAME, MODE_PRIVATE).contains(KEY_LAST_SYNC_TIME)) {
				return;
			}
			SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
			editor.putLong(KEY_LAST_SYNC_TIME, Long.parseLong(getResources().getString(R.string.ec_prefilled_last_sync_data_time)) );
			editor.commit();

		}
		catch (Throwable e) {

		}
	}

	/**
	 * Runs on every onCreate and stores a new random UUID only on the first start, so getInstallId
	 * reports one ID per installation. A failure is swallowed and the previous value is kept.
	 */
	private void storeInstallId() {
		try {

			if (getSharedPreferences(PREFS_NAME, MODE_PRIVATE).contains(KEY_INSTALL_ID)) {
				return;
			}
			SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
			editor.putString(KEY_INSTALL_ID, UUID.randomUUID().toString() );
			editor.commit();

		}
		catch (Throwable e) {

		}
	}

	/**
	 * Return the integer value of the specified resource type & name. If not
	 * found then returns 0
	 **/
	public final int getResourceId(String name, String resourceType) {
		// Example: name "icon" with resourceType "drawable". The lookup goes by name at run time,
		// unlike the R constants.
		return this.getResources().getIdentifier(name, resourceType,
				this.getApplicationContext().getPackageName());
	}
	
	public void setSelection(BranchSearchResult sel) {
		this.selection = sel;
	}

	public void saveNotfallSmsMessage(String message) {
		// commit writes synchronously on the calling thread, and its success flag is ignored.
		SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
		editor.putString(NOTFALL_SMS_MESSAGE_KEY, message);
		editor.commit();
	}

	public int getDensityDpi() {
		return densityDpi;
	}

	public Locale getLocale() {
		return locale;
	}

	public String getAppName() {
		return appName;
	}

	public String getInstallId() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// Returns "" if storeInstallId has never succeeded.
		return prefs.getString(KEY_INSTALL_ID, ""); 
	}

	public String getNotfallSmsMessage() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		String rval = prefs.getString(NOTFALL_SMS_MESSAGE_KEY, "");
		// An empty or whitespace-only message falls back to the default text. A non-blank one is
		// returned untrimmed.
		if (rval.trim().equals("")) {
			rval = getResources().getString(R.string.notfall_sms_default_message);
		}
		return rval;
	}

	public void recordLastSyncTime() {
		SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
		// Wall-clock milliseconds since the epoch, so a change to the device clock shifts later
		// comparisons.
		editor.putLong(KEY_LAST_SYNC_TIME, (new Date()).getTime() );
		editor.commit();
	}

	public int getScreenWidthPx() {
		return screenWidthPx;
	}
	public void recordStatsLastSyncTime() {
		SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
		editor.putLong(KEY_STATS_LAST_SYNC_TIME, (new Date()).getTime() );
		editor.commit();
	}

	public long getStatsLastSyncTime() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// 0 means no stats sync has been recorded.
		return prefs.getLong(KEY_STATS_LAST_SYNC_TIME, 0);
	}
	
	public String getGeoAddressLine() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		return prefs.getString(KEY_GEO_ADDRESS_LINE, "");
	}

	public String getGeoCoordinates() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		return prefs.getString(KEY_GEO_COORDINATES, "");
	}
	
	public String getGeoCoordinatesFineFormatted() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		return prefs.getString(KEY_GEO_COORDINATES_FINE, "");
	}


	public BranchSearchResult getSelection() {
		return this.selection;
	}
	
	@Override
	public void onConfigurationChanged(Configuration conf) {
		// Only delegates, so the cached metrics and locale stay as they were.
		super.onConfigurationChanged(conf);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		appName = getResources().getString(R.string.app_name);
		densityDpi = this.getResources().getDisplayMetrics().densityDpi;
		density = this.getResources().getDisplayMetrics().density;
		screenWidthPx = this.getResources().getDisplayMetrics().widthPixels;

		if (locale == null) {
			locale = Locale.getDefault();
		}

		// apply the selected locale to the base context if its language differs
		Configuration config = getBaseContext().getResources().getConfiguration();
		// Only the language is compared, so de_AT against de_DE leaves the configuration
		// unchanged.
		if (!config.locale.getLanguage().equals(locale.getLanguage())) {
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(
					config,
					getBaseContext().getResources().getDisplayMetrics());
		}

		// Both writes run after the locale step and do not depend on each other.
		this.storeInstallId();
		this.storeDefaultLastSyncTime();

	}

	public Map getExtras() {
		return this.extras;
	}

	public float getDensity() {
		return this.density;
	}

}
