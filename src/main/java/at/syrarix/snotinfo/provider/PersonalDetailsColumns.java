/*
 * Qualified column names for the personal_details table.
 */
package at.syrarix.snotinfo.provider;

import android.provider.BaseColumns;

public interface PersonalDetailsColumns {
    /**
     * Columns for "personal_details" table.
     */
    public static final String ID = TableNames.TABLE_PERSONAL_DETAILS + "." + BaseColumns._ID;

    /**
     * Own name
     */
    public static final String OWN_NAME = TableNames.TABLE_PERSONAL_DETAILS + ".own_name";

    /**
     * Contact name.
     */
    public static final String CONTACT_NAME = TableNames.TABLE_PERSONAL_DETAILS + ".contact_name";

    /**
     * Contact phone.
     */
    public static final String CONTACT_PHONE = TableNames.TABLE_PERSONAL_DETAILS + ".contact_phone";

    /**
     * Like both contact columns, blood group and allergies may be NULL. own_name is the only
     * required value column.
     */
    public static final String BLOOD_GROUP = TableNames.TABLE_PERSONAL_DETAILS + ".blood_group";

    public static final String ALLERGIES = TableNames.TABLE_PERSONAL_DETAILS + ".allergies";
}
