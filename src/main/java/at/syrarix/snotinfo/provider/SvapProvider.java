/*
 * Serves the app's SQLite tables through one content authority: country emergency data, personal
 * details, usage statistics and emergency SMS contacts. A static UriMatcher turns each URI into a
 * match code. insert, query, update, delete and getType switch on that code to pick the table and
 * any extra filter taken from the second path segment. The database helper is fetched only in
 * onCreate, so every other call depends on that having succeeded. Completed writes notify the
 * ContentResolver, and each cursor from query is registered for notifications on its URI.
 */
package at.syrarix.snotinfo.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import java.util.Date;

public class SvapProvider extends ContentProvider
{
    /**
     * Must equal the authority under which the provider is declared, since every contract builds
     * its URIs from CONTENT_URI.
     */
    public static final String AUTHORITY = "at.syrarix.svapprovider";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    private static final String TAG = "Svap Provider";

    /**
     * Codes are grouped by table in hundreds, with +1 for the variant whose last path segment
     * carries a key.
     */
    private static final int MATCH_COUNTRY_EMERGENCY = 100;
    private static final int MATCH_COUNTRY_EMERGENCY_ID = 101;

    private static final int MATCH_PERSONAL_DETAILS = 200;

    private static final int MATCH_STATISTICS = 300;
    private static final int MATCH_STATISTICS_ID = 301;

    private static final int MATCH_NOTFALL_SMS_CONTACTS = 400;

    /**
     * A URI that matches no pattern yields NO_MATCH, which no case handles, so each method falls
     * through its switch and keeps its default result.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static
    {
        uriMatcher.addURI(AUTHORITY, CountryEmergencyContract.PATH_COUNTRY_EMERGENCY, MATCH_COUNTRY_EMERGENCY);
        uriMatcher.addURI(AUTHORITY, CountryEmergencyContract.PATH_COUNTRY_EMERGENCY_ID, MATCH_COUNTRY_EMERGENCY_ID);
        uriMatcher.addURI(AUTHORITY, PersonalDetailsContract.PATH_PERSONAL_DETAILS, MATCH_PERSONAL_DETAILS);
        // query and delete read the segment after "svapstatistics/" as a time in milliseconds.
        uriMatcher.addURI(AUTHORITY, "svapstatistics", MATCH_STATISTICS);
        uriMatcher.addURI(AUTHORITY, "svapstatistics/*", MATCH_STATISTICS_ID);
        uriMatcher.addURI(AUTHORITY, NotfallSmsContactsContract.PATH_NOTFALL_SMS_CONTACTS, MATCH_NOTFALL_SMS_CONTACTS);
    }

    /**
     * Assigned only in onCreate; if that failed, it stays null.
     */
    private SvapDatabaseHelper dbHelper;

    /**
     * Returns 0 for null or empty values, which insert turns into an SQLException. Only the
     * presence of each key is checked, not its content, so a key mapped to null or to an empty
     * string passes.
     */
    private long insertCountryEmergency(Uri uri, ContentValues values)
    {
        long rowId = 0;

        if (values != null && values.size() != 0)
        {
            if (!values.containsKey(CountryEmergencyContract.COLUMN_COUNTRY_NAME))
            {
                throw new SQLException("Failed to insert country emergency: country name is empty. Uri " + uri);
            }

            if (!values.containsKey(CountryEmergencyContract.COLUMN_NORM_COUNTRY_NAME))
            {
                throw new SQLException("Failed to insert country emergency: normalized country name is empty. Uri "
                        + uri);
            }

            if (!values.containsKey(CountryEmergencyContract.COLUMN_COUNTRY_CODE))
            {
                throw new SQLException("Failed to insert country emergency: country code is empty. Uri " + uri);
            }

            if (!values.containsKey(CountryEmergencyContract.COLUMN_EMBASSY_NAME))
            {
                throw new SQLException("Failed to insert country emergency: embassy name is empty. Uri " + uri);
            }

            if (!values.containsKey(CountryEmergencyContract.COLUMN_FIRE_PHONE))
            {
                throw new SQLException("Failed to insert country emergency: fire phone is empty. Uri " + uri);
            }

            if (!values.containsKey(CountryEmergencyContract.COLUMN_POLICE_PHONE))
            {
                throw new SQLException("Failed to insert country emergency: police phone is empty. Uri " + uri);
            }

            if (!values.containsKey(CountryEmergencyContract.COLUMN_AMBULANCE_PHONE))
            {
                throw new SQLException("Failed to insert country emergency: ambulance phone is empty. Uri " + uri);
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // SQLiteDatabase.insert returns -1 on failure, which insert also rejects because it
            // accepts only a positive id.
            rowId = db.insert("country_emergency", null, values);
        }

        return rowId;
    }

    /**
     * Puts arg in front of the caller's arguments because the key condition, with its "?", comes
     * before the caller's selection in the combined clause. For example, {"x"} with "at" gives
     * {"at", "x"}, and null gives {"at"}.
     */
    private String[] prependArg(String[] originalArgs, String arg)
    {
        String[] newArgs = null;

        if (originalArgs == null)
        {
            newArgs = new String[] { arg };
        }
        else
        {
            newArgs = new String[originalArgs.length + 1];
            newArgs[0] = arg;
            System.arraycopy(originalArgs, 0, newArgs, 1, originalArgs.length);
        }
        return newArgs;
    }

    /**
     * Only own_name is required; every other column is optional.
     */
    private long insertPersonalDetails(Uri uri, ContentValues values)
    {
        long rowId = 0;

        if (values != null && values.size() != 0)
        {
            if (!values.containsKey(PersonalDetailsContract.COLUMN_OWN_NAME))
            {
                throw new SQLException("Failed to insert personal details: own name is empty. Uri " + uri);
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            rowId = db.insert("personal_details", null, values);
        }

        return rowId;
    }

    private long insertStatistic(Uri uri, ContentValues values)
    {
        long rowId = 0;

        if (values != null && values.size() != 0)
        {
            if (!values.containsKey("function_name"))
            {
                throw new SQLException("Failed to insert statistics: function name is empty. Uri " + uri);
            }

            // Stamps the current time in milliseconds when the caller gave none. This writes into
            // the caller's ContentValues object.
            if (!values.containsKey("function_time"))
            {
                values.put("function_time", (new Date()).getTime());
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            rowId = db.insert("statistics", null, values);
        }

        return rowId;
    }

    /**
     * Phone, name and contact id must all be present as keys, checked in that order.
     */
    private long insertNotfallSmsContact(Uri uri, ContentValues values)
    {
        long rowId = 0;

        if (values != null && values.size() != 0)
        {
            if (!values.containsKey(NotfallSmsContactsContract.COLUMN_CONTACT_PHONE))
            {
                throw new SQLException("Failed to insert notfall sms contact: phone is empty. Uri " + uri);
            }

            if (!values.containsKey(NotfallSmsContactsContract.COLUMN_CONTACT_NAME))
            {
                throw new SQLException("Failed to insert notfall sms contact: name is empty. Uri " + uri);
            }

            if (!values.containsKey(NotfallSmsContactsContract.COLUMN_CONTACT_ID))
            {
                throw new SQLException("Failed to insert notfall sms contact: contact id is empty. Uri " + uri);
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            rowId = db.insert("notfall_sms_contacts", null, values);
        }

        return rowId;
    }

    /**
     * An unknown match code deletes nothing but still sends a change notification. The early
     * returns for a blank or non-numeric key return 0 and skip the notification.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        int count = 0;
        String query = null;
        int matchCode = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (matchCode)
        {
        case MATCH_COUNTRY_EMERGENCY:
            count = db.delete("country_emergency", selection, selectionArgs);
            break;
        case MATCH_COUNTRY_EMERGENCY_ID:
            String countryCode = uri.getPathSegments().get(1);

            if (countryCode != null && !"".equals(countryCode.trim()))
            {
                // With selection "x=1" this builds "country_code=?  AND (x=1)", so the caller's
                // clause can only narrow the match on the code.
                query = CountryEmergencyContract.COLUMN_COUNTRY_CODE + "=? "
                        + (selection == null ? "" : " AND (" + selection + ")");
                count = db.delete("country_emergency", query,
                        prependArg(selectionArgs, countryCode.trim().toLowerCase()));
            }
            else
            {
                return count;
            }
            break;
        case MATCH_PERSONAL_DETAILS:
            count = db.delete("personal_details", selection, selectionArgs);
            break;
        case MATCH_STATISTICS:
            count = db.delete("statistics", selection, selectionArgs);
            break;
        case MATCH_STATISTICS_ID:
            String time = uri.getPathSegments().get(1);

            if (time != null && !"".equals(time.trim()))
            {
                long date;

                try
                {
                    // Parsed without trimming, so a segment with surrounding spaces passes the
                    // blank check above, fails here and deletes nothing.
                    date = Long.parseLong(time);
                }
                catch (Throwable e)
                {
                    // not a timestamp: nothing is deleted
                    return count;
                }

                // Removes rows at or before the given time: /svapstatistics/1000 deletes those
                // with function_time <= 1000, combined by AND with any caller selection.
                query = "function_time<=" + date + " "
                        + (selection == null ? "" : " AND (" + selection + ")");
                // For 0 or a negative time only the caller's selection is used, so a null
                // selection deletes every statistics row.
                count = db.delete("statistics", date > 0 ? query : selection, selectionArgs);
            }
            else
            {
                return count;
            }
            break;
        case MATCH_NOTFALL_SMS_CONTACTS:
            count = db.delete("notfall_sms_contacts", selection, selectionArgs);
            break;
        }

        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    /**
     * Both statistics paths share one dir type. Any other code, the SMS-contacts path included,
     * yields null.
     */
    @Override
    public String getType(Uri uri)
    {
        String resultType = null;

        switch (uriMatcher.match(uri))
        {
        case MATCH_COUNTRY_EMERGENCY:
            resultType = CountryEmergencyContract.CONTENT_TYPE_DIR;
            break;
        case MATCH_COUNTRY_EMERGENCY_ID:
            resultType = CountryEmergencyContract.CONTENT_TYPE_ITEM;
            break;
        case MATCH_PERSONAL_DETAILS:
            resultType = PersonalDetailsContract.CONTENT_TYPE_ITEM;
            break;
        case MATCH_STATISTICS:
        case MATCH_STATISTICS_ID:
            resultType = "vnd.android.cursor.dir/vnd.svap.statistics";
            break;
        }

        return resultType;
    }

    /**
     * Only the four collection paths insert anything. Single-key and unknown URIs leave rowId at 0
     * and end in the SQLException below.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        long rowId = 0;
        int matchCode = uriMatcher.match(uri);

        switch (matchCode)
        {
        case MATCH_COUNTRY_EMERGENCY:
            rowId = insertCountryEmergency(uri, values);
            break;
        case MATCH_PERSONAL_DETAILS:
            rowId = insertPersonalDetails(uri, values);
            break;
        case MATCH_STATISTICS:
            rowId = insertStatistic(uri, values);
            break;
        case MATCH_NOTFALL_SMS_CONTACTS:
            rowId = insertNotfallSmsContact(uri, values);
            break;
        }

        if (rowId <= 0)
        {
            throw new SQLException("Failed to insert row into" + uri);
        }
        // Appends the new row id, so row 7 at .../svapstatistics becomes .../svapstatistics/7, and
        // the notification goes to that URI.
        Uri insertedUri = ContentUris.withAppendedId(uri, rowId);
        getContext().getContentResolver().notifyChange(insertedUri, null);
        return insertedUri;
    }

    @Override
    public boolean onCreate()
    {
        boolean result = false;

        try
        {
            Log.i(TAG, "onCreate()");
            dbHelper = SvapDatabaseHelper.getInstance(getContext());
            // Opening the writable database once and closing it makes open or setup errors surface
            // here, where they are logged and onCreate returns false.
            dbHelper.getWritableDatabase().close();
            result = true;
        }
        catch (RuntimeException e)
        {
            Log.e(TAG, "Cannot start provider", e);
        }

        return result;
    }

    /**
     * Each case picks the table and projection map. The SQLiteQueryBuilder then joins any appended
     * key condition to the caller's selection with AND and passes the caller's sortOrder through
     * unchanged.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        Cursor reCursor = null;
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        String limit = null;
        int matchCode = uriMatcher.match(uri);

        switch (matchCode)
        {
        case MATCH_COUNTRY_EMERGENCY:
            queryBuilder.setTables("country_emergency");
            queryBuilder.setProjectionMap(CountryEmergencyContract.PROJECTION_MAP);
            break;
        case MATCH_COUNTRY_EMERGENCY_ID:
            queryBuilder.setTables("country_emergency");
            queryBuilder.setProjectionMap(CountryEmergencyContract.PROJECTION_MAP);
            String countryCode = uri.getPathSegments().get(1);

            if (countryCode != null && !"".equals(countryCode.trim()))
            {
                selectionArgs = prependArg(selectionArgs, countryCode.trim().toLowerCase());
                // The appendWhere text is placed before the caller's selection, which is why the
                // code argument is prepended to selectionArgs.
                queryBuilder.appendWhere("country_emergency." + CountryEmergencyContract.COLUMN_COUNTRY_CODE + "=? ");
            }
            else
            {
                return reCursor;
            }
            break;
        case MATCH_PERSONAL_DETAILS:
            queryBuilder.setTables("personal_details");
            queryBuilder.setProjectionMap(PersonalDetailsContract.PROJECTION_MAP);
            // Whatever the selection, at most one personal_details row is returned.
            limit = "1";
            break;
        case MATCH_STATISTICS:
            queryBuilder.setTables("statistics");
            queryBuilder.setProjectionMap(StatisticsContract.PROJECTION_MAP);
            break;
        case MATCH_STATISTICS_ID:
            queryBuilder.setTables("statistics");
            queryBuilder.setProjectionMap(StatisticsContract.PROJECTION_MAP);
            String time = uri.getPathSegments().get(1);

            if (time != null && !"".equals(time.trim()))
            {
                try
                {
                    long n = Long.parseLong(time);

                    // A positive time adds function_time >= time, the opposite direction to
                    // delete: /svapstatistics/1000 returns rows at or after 1000. Zero or a
                    // negative time adds no filter, so all rows are returned.
                    if (n > 0)
                    {
                        selectionArgs = prependArg(selectionArgs, time.trim().toLowerCase());
                        queryBuilder.appendWhere("statistics.function_time>=? ");
                    }
                }
                catch (Throwable t)
                {
                    // A non-numeric segment makes query return null instead of a cursor.
                    return reCursor;
                }
            }
            else
            {
                return reCursor;
            }
            break;
        case MATCH_NOTFALL_SMS_CONTACTS:
            queryBuilder.setTables("notfall_sms_contacts");
            queryBuilder.setProjectionMap(NotfallSmsContactsContract.PROJECTION_MAP);
            break;
        }

        reCursor = queryBuilder.query(dbHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder, limit);

        if (reCursor != null)
        {
            // Registering the URI lets the cursor's observers react to notifyChange calls made on
            // this URI by update and delete.
            reCursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return reCursor;
    }

    /**
     * Statistics URIs and unknown codes update nothing but still notify. The blank-code early
     * return skips the notification.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        int rowsUpdated = 0;
        int matchCode = uriMatcher.match(uri);
        String query = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (matchCode)
        {
        case MATCH_COUNTRY_EMERGENCY:
            rowsUpdated = db.update("country_emergency", values, selection, selectionArgs);
            break;
        case MATCH_COUNTRY_EMERGENCY_ID:
            // Uses the same key handling as delete: the trimmed, lowercased code is bound first,
            // and the caller's selection is joined after it with AND.
            String countryCode = uri.getPathSegments().get(1);

            if (countryCode != null && !"".equals(countryCode.trim()))
            {
                query = CountryEmergencyContract.COLUMN_COUNTRY_CODE + "=? "
                        + (selection == null ? "" : " AND (" + selection + ")");
                rowsUpdated = db.update("country_emergency", values, query,
                        prependArg(selectionArgs, countryCode.trim().toLowerCase()));
            }
            else
            {
                return rowsUpdated;
            }
            break;
        case MATCH_PERSONAL_DETAILS:
            rowsUpdated = db.update("personal_details", values, selection, selectionArgs);
            break;
        case MATCH_NOTFALL_SMS_CONTACTS:
            rowsUpdated = db.update("notfall_sms_contacts", values, selection, selectionArgs);
            break;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

}
