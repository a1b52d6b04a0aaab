/*
 * Qualified column names for the notfall_sms_contacts table, which is created only by createTables
 * in SvapDatabaseHelper.
 */
package at.syrarix.snotinfo.provider;

import android.provider.BaseColumns;

public interface NotfallSmsContactsColumns {
    /**
     * Columns for "notfall_sms_contacts" table.
     */
    public static final String ID = TableNames.TABLE_NOTFALL_SMS_CONTACTS + "." + BaseColumns._ID;

    public static final String CONTACT_NAME = TableNames.TABLE_NOTFALL_SMS_CONTACTS + ".contact_name";

    public static final String CONTACT_PHONE = TableNames.TABLE_NOTFALL_SMS_CONTACTS + ".contact_phone";

    /**
     * syncContacts matches this value against CommonDataKinds.Phone._ID, so it holds a phone data
     * row id.
     */
    public static final String CONTACT_ID = TableNames.TABLE_NOTFALL_SMS_CONTACTS + ".contact_id";
}
