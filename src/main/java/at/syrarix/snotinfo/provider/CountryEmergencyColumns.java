/*
 * Column names for the country_emergency table, each prefixed with the table name (for example
 * country_emergency.fire_phone), so queries can name them unambiguously.
 */
package at.syrarix.snotinfo.provider;

import android.provider.BaseColumns;

public interface CountryEmergencyColumns {
    /**
     * Columns for "country_emergency" table.
     */
    public static final String ID = TableNames.TABLE_COUNTRY_EMERGENCY + "." + BaseColumns._ID;

    /**
     * Country name, trimmed.
     */
    public static final String COUNTRY_NAME = TableNames.TABLE_COUNTRY_EMERGENCY + ".country_name";

    /**
     * Normalized form of {@link #COUNTRY_NAME}.
     */
    public static final String NORM_COUNTRY_NAME = TableNames.TABLE_COUNTRY_EMERGENCY + ".norm_country_name";

    /**
     * Country code in lowercase.
     * Example: cz
     */
    public static final String COUNTRY_CODE = TableNames.TABLE_COUNTRY_EMERGENCY + ".country_code";

    /**
     * Embassy name.
     */
    public static final String EMBASSY_NAME = TableNames.TABLE_COUNTRY_EMERGENCY + ".embassy_name";

    /**
     * Optional address lines. The column allows NULL, and the XML loader binds NULL when the
     * attribute is missing.
     */
    public static final String EMBASSY_ADDRESS_1 = TableNames.TABLE_COUNTRY_EMERGENCY + ".embassy_address_1";

    public static final String EMBASSY_ADDRESS_2 = TableNames.TABLE_COUNTRY_EMERGENCY + ".embassy_address_2";

    /**
     * Optional embassy phones, nullable in the same way as the address lines.
     */
    public static final String EMBASSY_PHONE_1 = TableNames.TABLE_COUNTRY_EMERGENCY + ".embassy_phone_1";

    public static final String EMBASSY_PHONE_2 = TableNames.TABLE_COUNTRY_EMERGENCY + ".embassy_phone_2";

    /**
     * Optional free text, NULL when absent.
     */
    public static final String EMBASSY_NOTES = TableNames.TABLE_COUNTRY_EMERGENCY + ".embassy_notes";

    /**
     * The three emergency numbers are NOT NULL. A country that lacks any of them is skipped when
     * the data is loaded. They are stored as read, without trimming.
     */
    public static final String FIRE_PHONE = TableNames.TABLE_COUNTRY_EMERGENCY + ".fire_phone";

    public static final String POLICE_PHONE = TableNames.TABLE_COUNTRY_EMERGENCY + ".police_phone";

    public static final String AMBULANCE_PHONE = TableNames.TABLE_COUNTRY_EMERGENCY + ".ambulance_phone";
}
