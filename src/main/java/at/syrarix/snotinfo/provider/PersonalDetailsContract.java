/*
 * Names the personal_details table for the provider: its path, column names, MIME types, and a
 * projection map that prefixes each column with the table name. The provider reads at most one row
 * of this table per query.
 */
package at.syrarix.snotinfo.provider;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashMap;

public class PersonalDetailsContract implements BaseColumns
{
    /** path for matching */
    public static final String PATH_PERSONAL_DETAILS = "/personaldetails";

    /**
     * The only column the provider requires on insert.
     */
    public static final String COLUMN_OWN_NAME = "own_name";
    public static final String COLUMN_CONTACT_NAME = "contact_name";
    public static final String COLUMN_CONTACT_PHONE = "contact_phone";
    public static final String COLUMN_BLOOD_GROUP = "blood_group";
    public static final String COLUMN_ALLERGIES = "allergies";

    /**
     * getType returns the item type for this table's URI.
     */
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.svap.personal_details";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.svap.personal_details";

    /**
     * The path constant already starts with "/", so it is appended as is, whereas the other
     * contracts add the slash themselves.
     */
    public static final Uri CONTENT_URI = Uri.withAppendedPath(SvapProvider.CONTENT_URI, PATH_PERSONAL_DETAILS);
    
    public static final HashMap PROJECTION_MAP;
    

    static
    {
        PROJECTION_MAP = new HashMap();
        PROJECTION_MAP.put(_ID, "personal_details." + _ID);
        PROJECTION_MAP.put(COLUMN_OWN_NAME, "personal_details." + COLUMN_OWN_NAME);
        PROJECTION_MAP.put(COLUMN_CONTACT_NAME, "personal_details." + COLUMN_CONTACT_NAME);
        PROJECTION_MAP.put(COLUMN_CONTACT_PHONE, "personal_details." + COLUMN_CONTACT_PHONE);
        PROJECTION_MAP.put(COLUMN_BLOOD_GROUP, "personal_details." + COLUMN_BLOOD_GROUP);
        PROJECTION_MAP.put(COLUMN_ALLERGIES, "personal_details." + COLUMN_ALLERGIES);
    }

}
