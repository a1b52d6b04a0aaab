/*
 * Parses a JSON sync response holding a changedData array and mirrors it into the country
 * emergency provider. Each array entry is either a deletion marker or a full country record.
 * Records are upserted one at a time: the provider is queried by lowercase country code, then the
 * record is inserted or updated. Deletion codes are collected and applied after the loop. The last
 * sync time is recorded only when the array is non-empty and the pass ends without an uncaught
 * exception. The shared instance keeps no per-call state, so each call works only through locals.
 */
package at.syrarix.snotinfo.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.device.TextNormalizer;
import at.syrarix.snotinfo.provider.CountryEmergencyContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class EmergencyDataParser {

    static final String LOG_TAG = "Emergency Data Parser";

    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to obtain it.
     */
    private static EmergencyDataParser INSTANCE = new EmergencyDataParser();

    /**
     * JSON field names read from each changedData entry; their values are stored under the
     * provider column names written in the loop below.
     */
    private static String KEY_COUNTRY = "country";
    private static String KEY_COUNTRY_CODE = "countryCode";
    private static String KEY_EMBASSY_NAME = "embassyName";
    private static String KEY_EMBASSY_ADDRESS1 = "embassyAddress1";
    private static String KEY_EMBASSY_ADDRESS2 = "embassyAddress2";
    private static String KEY_EMBASSY_PHONE1 = "embassyPhone1";
    private static String KEY_EMBASSY_PHONE2 = "embassyPhone2";
    private static String KEY_EMERGENCY_FIRE = "emergencyFire";
    private static String KEY_EMERGENCY_POLICE = "emergencyPolice";
    private static String KEY_EMERGENCY_AMBULANCE = "emergencyAmbulance";
    private static String KEY_EMBASSY_NOTES = "embassyNotes";
    private static String KEY_DELETED = "deleted";
    private static String KEY_STATUS = "status";
    private static String KEY_CHANGED_DATA = "changedData";

    private EmergencyDataParser() {}

    public static EmergencyDataParser getInstance() {
        return INSTANCE;
    }

    /**
     * Catches every Throwable, so parse, missing-field and provider failures are logged and never
     * reach the caller.
     */
    public void parseAndStore(final String jsonString, final ContentResolver contentResolver) {
        // Null or whitespace-only input returns before anything is parsed or recorded.
        if (jsonString == null || "".equals(jsonString.trim())) return;
        Cursor cursor = null;
        try {
            // A top-level value that is not an object fails this cast; the ClassCastException
            // lands in the outer catch and nothing is stored.
            final JSONObject topLevelObject = (JSONObject) new JSONTokener(jsonString).nextValue();
            // getJSONArray throws when changedData is missing or is not an array, which also ends
            // the call through the outer catch.
            final JSONArray changedDataArray = topLevelObject.getJSONArray(KEY_CHANGED_DATA);
            final List<String> deletedCountryCodeList = new ArrayList<String>();
            final List<String> existedCountryCodeList = new ArrayList<String>();
            // An empty array writes nothing and leaves the last sync time unrecorded.
            if (changedDataArray != null && changedDataArray.length() > 0) {
                JSONObject jObj = null;
                ContentValues cv = new ContentValues();
                String code, name, normalizedName;
                for (int i = 0; i < changedDataArray.length(); i++) {
                    jObj = changedDataArray.getJSONObject(i);
                    // getString throws if countryCode is absent; that aborts the rest of the
                    // batch, but rows already written for earlier entries stay in the provider.
                    code = jObj.getString(KEY_COUNTRY_CODE);
                    Log.d(LOG_TAG, "*** New parsed object ***");
                    Log.d(LOG_TAG, "Country code: " + code);
                    if (code == null || "".equals(code.trim())) continue;
                    // Codes are stored and looked up trimmed and lowercase, so " AT " and "at"
                    // address the same row.
                    code = code.trim().toLowerCase();
                    // Only the key's presence counts: "deleted": false still marks the entry as a
                    // deletion, and its other fields are not read.
                    if (jObj.has(KEY_DELETED)) {
                        deletedCountryCodeList.add(code);
                        continue;
                    }
                    // Remembered so that a deletion for the same code in this batch is skipped
                    // later.
                    existedCountryCodeList.add(code);
                    // One ContentValues is reused for every entry, so it is cleared first to keep
                    // fields of the previous country out.
                    cv.clear();
                    // Every field below is required; a missing one throws out of the loop the same
                    // way a missing countryCode does.
                    name = jObj.getString(KEY_COUNTRY);
                    cv.put("country_name", name);
                    // The normalized name goes into its own column beside the original name.
                    normalizedName = TextNormalizer.getInstance().normalize(name);
                    cv.put("norm_country_name", normalizedName);
                    cv.put("country_code", code);
                    cv.put("embassy_name", jObj.getString(KEY_EMBASSY_NAME));
                    cv.put("embassy_notes", jObj.getString(KEY_EMBASSY_NOTES));
                    cv.put("embassy_address_1", jObj.getString(KEY_EMBASSY_ADDRESS1));
                    cv.put("embassy_address_2", jObj.getString(KEY_EMBASSY_ADDRESS2));
                    cv.put("embassy_phone_1", jObj.getString(KEY_EMBASSY_PHONE1));
                    cv.put("embassy_phone_2", jObj.getString(KEY_EMBASSY_PHONE2));
                    cv.put("fire_phone", jObj.getString(KEY_EMERGENCY_FIRE));
                    cv.put("police_phone", jObj.getString(KEY_EMERGENCY_POLICE));
                    cv.put("ambulance_phone", jObj.getString(KEY_EMERGENCY_AMBULANCE));
                    Log.d(LOG_TAG, "Country name: " + cv.get("country_name"));
                    Log.d(LOG_TAG, "Country code: " + cv.get("country_code"));
                    Log.d(LOG_TAG, "Normalized country name: " + cv.get("norm_country_name"));
                    Log.d(LOG_TAG, "Embassy name: " + cv.get("embassy_name"));
                    Log.d(LOG_TAG, "Embassy notes: " + cv.get("embassy_notes"));
                    Log.d(LOG_TAG, "Embassy address1: " + cv.get("embassy_address_1"));
                    Log.d(LOG_TAG, "Embassy address2: " + cv.get("embassy_address_2"));
                    Log.d(LOG_TAG, "Embassy phone1: " + cv.get("embassy_phone_1"));
                    Log.d(LOG_TAG, "Embassy phone2: " + cv.get("embassy_phone_2"));
                    Log.d(LOG_TAG, "Fire phone: " + cv.get("fire_phone"));
                    Log.d(LOG_TAG, "Police phone: " + cv.get("police_phone"));
                    Log.d(LOG_TAG, "Ambulance phone: " + cv.get("ambulance_phone"));
                    boolean notExists = true;
                    Uri uri = null;
                    try {
                        // A single country is addressed by its code as the last path segment; the
                        // same URI is reused for the update.
                        uri = Uri.withAppendedPath(CountryEmergencyContract.CONTENT_URI, code);
                        cursor = contentResolver.query(uri, CountryEmergencyContract.ID_PROJECTION, null, null, null);
                        // A null cursor and a cursor with zero rows both count as not existing,
                        // which leads to an insert.
                        notExists = !(cursor != null && cursor.getCount() > 0);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                            // Nulling the variable keeps the outer finally from closing this
                            // cursor a second time.
                            cursor = null;
                        }
                    }
                    // Insert and update failures are logged per entry and the loop moves on, so
                    // one bad row stops neither the rest of the batch nor the sync-time record.
                    try {
                        if (notExists) {
                            contentResolver.insert(CountryEmergencyContract.CONTENT_URI, cv);
                            Log.d(LOG_TAG, "Insert country emergency record. New country code: " + code);
                        } else {
                            contentResolver.update(uri, cv, null, null);
                            Log.d(LOG_TAG, "Update country emergency record.");
                        }
                    } catch (final Throwable ex) {
                        Log.e(LOG_TAG, "Error during updating/inserting record: " + ex.getMessage(), ex);
                    }
                }
                // Deletions run after all upserts. If a code appears both as deleted and as a
                // record in the same batch, the record wins: entries {at, deleted} and {at, full
                // fields} leave the at row updated.
                for (final String delCode : deletedCountryCodeList) {
                    if (existedCountryCodeList.contains(delCode)) continue;
                    contentResolver.delete(Uri.withAppendedPath(CountryEmergencyContract.CONTENT_URI, delCode), null, null);
                    Log.d(LOG_TAG, "Delete country emergency record. Country code: " + delCode);
                }
                deletedCountryCodeList.clear();
                existedCountryCodeList.clear();
                // Reached only when no exception escaped the loop; per-row insert or update errors
                // caught above do not prevent it.
                SvapApplication.getInstance().recordLastSyncTime();
            }
        } catch (final Throwable ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                cursor = null;
            }
        }
    }
}
