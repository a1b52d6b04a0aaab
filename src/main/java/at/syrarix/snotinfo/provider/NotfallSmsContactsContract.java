/*
 * Names the notfall_sms_contacts table for the provider: its single collection path, column names,
 * MIME types, default sort by contact name, and a projection map that prefixes each column with
 * the table name for SQLiteQueryBuilder.
 */
package at.syrarix.snotinfo.provider;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashMap;

public class NotfallSmsContactsContract implements BaseColumns
{
    /** path for matching */
    public static final String PATH_NOTFALL_SMS_CONTACTS = "svapnotfallsmscontacts";

    public static final String DEFAULT_SORT_ORDER = "notfall_sms_contacts.contact_name ASC";

    public static final String COLUMN_CONTACT_NAME = "contact_name";
    public static final String COLUMN_CONTACT_PHONE = "contact_phone";
    /**
     * Name, phone and this id must all be present when the provider inserts a row.
     */
    public static final String COLUMN_CONTACT_ID = "contact_id";

    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.svap.notfallsmscontacts";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.svap.notfallsmscontacts";

    /**
     * No single-row path is defined, so the provider reaches rows only through this URI plus a
     * selection.
     */
    public static final Uri CONTENT_URI = Uri.withAppendedPath(SvapProvider.CONTENT_URI, "/"
            + PATH_NOTFALL_SMS_CONTACTS);
    
    public static final HashMap PROJECTION_MAP;
    

    static
    {
        PROJECTION_MAP = new HashMap();
        PROJECTION_MAP.put(_ID, "notfall_sms_contacts." + _ID);
        PROJECTION_MAP.put(COLUMN_CONTACT_NAME, "notfall_sms_contacts." + COLUMN_CONTACT_NAME);
        PROJECTION_MAP.put(COLUMN_CONTACT_PHONE, "notfall_sms_contacts." + COLUMN_CONTACT_PHONE);
        PROJECTION_MAP.put(COLUMN_CONTACT_ID, "notfall_sms_contacts." + COLUMN_CONTACT_ID);        
    }

    public static final String[] FULL_PROJECTION = { _ID, COLUMN_CONTACT_NAME, COLUMN_CONTACT_PHONE, COLUMN_CONTACT_ID };
}
