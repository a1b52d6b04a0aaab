/*
 * Holds the names the content provider uses for the country_emergency table: its URI paths, column
 * names, MIME types, sort order and column sets. SvapProvider registers the path constants in its
 * UriMatcher and returns the MIME types from getType. It also hands PROJECTION_MAP to
 * SQLiteQueryBuilder, which turns client column names into table-qualified ones. The projection
 * arrays list the column names a client can request.
 */
package at.syrarix.snotinfo.provider;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashMap;

public class CountryEmergencyContract implements BaseColumns
{
    /** path for matching */
    public static final String PATH_COUNTRY_EMERGENCY = "countryemergency";
    /**
     * The wildcard stands for one path segment, which the provider reads as a country code, trims
     * and compares lowercased.
     */
    public static final String PATH_COUNTRY_EMERGENCY_ID = "countryemergency/*";

    /**
     * Qualified with the table name. The provider passes the caller's sortOrder through unchanged,
     * so this order applies only when a caller supplies it.
     */
    public static final String DEFAULT_SORT_ORDER = "country_emergency.norm_country_name ASC";

    public static final String COLUMN_COUNTRY_NAME = "country_name";
    /**
     * Required on insert by the provider but absent from PROJECTION_MAP and from every projection
     * array here, so it is stored and sorted on but not among the listed columns.
     */
    public static final String COLUMN_NORM_COUNTRY_NAME = "norm_country_name";
    public static final String COLUMN_COUNTRY_CODE = "country_code";

    public static final String COLUMN_EMBASSY_NAME = "embassy_name";
    public static final String COLUMN_EMBASSY_ADDRESS_1 = "embassy_address_1";
    public static final String COLUMN_EMBASSY_ADDRESS_2 = "embassy_address_2";
    public static final String COLUMN_EMBASSY_PHONE_1 = "embassy_phone_1";
    public static final String COLUMN_EMBASSY_PHONE_2 = "embassy_phone_2";
    public static final String COLUMN_EMBASSY_NOTES = "embassy_notes";

    public static final String COLUMN_FIRE_PHONE = "fire_phone";
    public static final String COLUMN_POLICE_PHONE = "police_phone";
    public static final String COLUMN_AMBULANCE_PHONE = "ambulance_phone";

    /**
     * getType returns the dir type for the collection path and the item type for a single
     * country-code path.
     */
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.svap.country_emergency";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.svap.country_emergency";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(SvapProvider.CONTENT_URI, "/" + PATH_COUNTRY_EMERGENCY);
    public static final Uri CONTENT_ID_URI_PATTERN = Uri.withAppendedPath(CONTENT_URI, PATH_COUNTRY_EMERGENCY_ID);

    /**
     * Raw map from client column name to the "country_emergency."-prefixed column, filled once by
     * the static block below when the class loads.
     */
    public static final HashMap PROJECTION_MAP;

    static
    {
        PROJECTION_MAP = new HashMap();
        PROJECTION_MAP.put(_ID, "country_emergency." + _ID);
        PROJECTION_MAP.put(COLUMN_COUNTRY_NAME, "country_emergency." + COLUMN_COUNTRY_NAME);
        PROJECTION_MAP.put(COLUMN_COUNTRY_CODE, "country_emergency." + COLUMN_COUNTRY_CODE);
        PROJECTION_MAP.put(COLUMN_EMBASSY_NAME, "country_emergency." + COLUMN_EMBASSY_NAME);
        PROJECTION_MAP.put(COLUMN_EMBASSY_NOTES, "country_emergency." + COLUMN_EMBASSY_NOTES);
        PROJECTION_MAP.put(COLUMN_EMBASSY_ADDRESS_1, "country_emergency." + COLUMN_EMBASSY_ADDRESS_1);
        PROJECTION_MAP.put(COLUMN_EMBASSY_ADDRESS_2, "country_emergency." + COLUMN_EMBASSY_ADDRESS_2);
        PROJECTION_MAP.put(COLUMN_EMBASSY_PHONE_1, "country_emergency." + COLUMN_EMBASSY_PHONE_1);
        PROJECTION_MAP.put(COLUMN_EMBASSY_PHONE_2, "country_emergency." + COLUMN_EMBASSY_PHONE_2);
        PROJECTION_MAP.put(COLUMN_FIRE_PHONE, "country_emergency." + COLUMN_FIRE_PHONE);
        PROJECTION_MAP.put(COLUMN_POLICE_PHONE, "country_emergency." + COLUMN_POLICE_PHONE);
        PROJECTION_MAP.put(COLUMN_AMBULANCE_PHONE, "country_emergency." + COLUMN_AMBULANCE_PHONE);

    }

    public static final String[] ID_PROJECTION = { _ID };

    /**
     * Holds every key of PROJECTION_MAP, in the same order the static block fills the map.
     */
    public static final String[] FULL_PROJECTION = { _ID, COLUMN_COUNTRY_NAME, COLUMN_COUNTRY_CODE, COLUMN_EMBASSY_NAME,
            COLUMN_EMBASSY_NOTES, COLUMN_EMBASSY_ADDRESS_1, COLUMN_EMBASSY_ADDRESS_2, COLUMN_EMBASSY_PHONE_1,
            COLUMN_EMBASSY_PHONE_2, COLUMN_FIRE_PHONE, COLUMN_POLICE_PHONE, COLUMN_AMBULANCE_PHONE };

    /**
     * Only id, name and code, for callers that need none of the embassy or phone columns.
     */
    public static final String[] MIN_PROJECTION = { _ID, COLUMN_COUNTRY_NAME, COLUMN_COUNTRY_CODE };
}
