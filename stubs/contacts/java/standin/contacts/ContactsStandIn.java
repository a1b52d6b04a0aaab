/*
 * Stand-in for Android's contacts provider (authority com.android.contacts), which is part of the
 * host and which Robolectric lacks. It serves the phone entries the app reads
 * (ContactsContract.CommonDataKinds.Phone: _ID, DISPLAY_NAME, NUMBER) at Phone.CONTENT_URI and
 * Phone.CONTENT_URI/<id> from its own SQLite table, honouring the caller's selection. Phone
 * entries are added, changed and removed through insert, update and delete on the same URIs, as
 * the phone's contacts app would change them.
 */
package standin.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

public class ContactsStandIn extends ContentProvider {

    private static final String TABLE = "phones";
    private static final int PHONES = 1;
    private static final int PHONE_ID = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones/#", PHONE_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "contacts-standin.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The table has only these three columns, so a projection or selection naming any
                // other Phone column, such as TYPE or CONTACT_ID, fails with an SQLite error,
                // unlike the Android contacts provider, which serves them.
                db.execSQL("CREATE TABLE " + TABLE + " (" + Phone._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Phone.DISPLAY_NAME + " TEXT, " + Phone.NUMBER + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection(uri, selection),
                selectionArgs(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (MATCHER.match(uri) != PHONES) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(TABLE, values, selection(uri, selection), selectionArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(TABLE, selection(uri, selection), selectionArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return MATCHER.match(uri) == PHONE_ID ? Phone.CONTENT_ITEM_TYPE : Phone.CONTENT_TYPE;
    }

    /**
     * An item URI narrows the caller's selection to its own row.
     */
    private static String selection(Uri uri, String selection) {
        switch (MATCHER.match(uri)) {
            case PHONES:
                return selection;
            case PHONE_ID:
                return DatabaseUtils.concatenateWhere(Phone._ID + " = ?", selection);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static String[] selectionArgs(Uri uri, String[] selectionArgs) {
        if (MATCHER.match(uri) != PHONE_ID) {
            return selectionArgs;
        }
        String[] idArg = {uri.getLastPathSegment()};
        return selectionArgs == null ? idArg : DatabaseUtils.appendSelectionArgs(idArg, selectionArgs);
    }
}
