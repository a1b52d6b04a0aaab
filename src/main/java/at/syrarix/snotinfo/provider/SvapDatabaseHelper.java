/*
 * Manages the app's SQLite database. onCreate builds the country emergency, personal details and
 * statistics tables, then the emergency SMS contacts table and an index on country_code, and
 * finally fills country_emergency from a bundled XML resource. onUpgrade from version 1 only adds
 * the contacts table, which is why the table-creation step is shared between onCreate and
 * onUpgrade. syncContacts, saveContact and deleteContact never use this database directly: they go
 * through the app's ContentResolver and the NotfallSmsContactsContract URI, comparing stored rows
 * with the device's phone contacts. getInstance keeps one helper per process, so all callers share
 * it.
 */
package at.syrarix.snotinfo.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.device.TextNormalizer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Create and update database tables.
 * <p/>
 * Version 2 adds the emergency SMS contacts table.
 */
public class SvapDatabaseHelper extends SQLiteOpenHelper {

    private static final String LOG_TAG = "Svap DatabaseHelper";

    /**
     * Database file name.
     */
    private static final String DATABASE_NAME = "svap.db";

    /**
     * Initial database version.
     */
    private static final int BASE_VERSION = 1;

    /**
     * Second database version, adds emergency SMS contacts table.
     * Current database version.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Required name of the root element; any other root means no countries are loaded.
     */
    private static final String TAG_COUNTRIES = "emergency-countries";

    /**
     * Only elements with this name become country rows. Other elements are skipped.
     */
    private static final String TAG_COUNTRY = "emergency-country";

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static SvapDatabaseHelper instance = null;

    private SvapDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that two threads cannot both create a helper. Only the context from the
     * first call is used, and later contexts are ignored.
     */
    public static synchronized SvapDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SvapDatabaseHelper(context);
        }
        return instance;
    }

    /**
     * Creates only the tables added in version 2. Both onCreate and onUpgrade call it, so it must
     * stay safe to run on a database that already has them.
     */
    private void createTables(SQLiteDatabase db) {
        createContactsTable(db);
    }

    /**
     * The tableExists guard makes this a no-op when the table is already present, for example on a
     * repeated upgrade.
     */
    private void createContactsTable(SQLiteDatabase db) {
        if (!tableExists(TableNames.TABLE_NOTFALL_SMS_CONTACTS, db)) {
            db.execSQL("CREATE TABLE " + TableNames.TABLE_NOTFALL_SMS_CONTACTS + " ("
                            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + "contact_name TEXT NOT NULL,"
                            + "contact_phone TEXT NOT NULL,"
                            + "contact_id INTEGER NOT NULL"
                            + ");");
        }
    }

    /**
     * Drops the index first, so this step works even if an index with that name already exists. It
     * needs country_emergency to exist, which is why onCreate calls it after creating that table.
     */
    private static void createCountryCodeIndex(SQLiteDatabase db) {
        db.execSQL("DROP INDEX IF EXISTS country_code_index");
        db.execSQL("CREATE INDEX country_code_index ON country_emergency (country_code);");
    }

    /**
     * Parses the predefined_emergency_data XML and inserts one country_emergency row for each
     * valid emergency-country element. Any error is logged and ends the load. Rows inserted before
     * the error stay, because the exception never reaches onCreate.
     */
    private void loadPredefinedData(SQLiteDatabase db) {
        Log.d(LOG_TAG, "Start loading predefined data.");

        // Sets the database locale to the device default before any rows are inserted.
        db.setLocale(Locale.getDefault());
        // One compiled statement serves every country and is closed when the load ends. All 12
        // parameters are rebound before each executeInsert, so no value leaks from one row into
        // the next.
        SQLiteStatement insert = db.compileStatement("INSERT INTO " + TableNames.TABLE_COUNTRY_EMERGENCY + " "
                        + "("
                        + "country_name,"
                        + "norm_country_name,"
                        + "country_code,"
                        + "embassy_name,"
                        + "embassy_address_1,"
                        + "embassy_address_2,"
                        + "embassy_phone_1,"
                        + "embassy_phone_2,"
                        + "embassy_notes,"
                        + "fire_phone,"
                        + "police_phone,"
                        + "ambulance_phone"
                        + ")"
                        + " VALUES"
                        + " (?,?,?,?,?,?,?,?,?,?,?,?)"
        );

        // The resources come from the application context, not from the database, so
        // SvapApplication must already be initialized when onCreate runs.
        XmlResourceParser xml = SvapApplication.getInstance().getApplicationContext().getResources()
                        .getXml(R.xml.predefined_emergency_data);
        try {
            // This attribute view reads whichever element the parser is currently on, so it is
            // valid only while the parser sits on a country start tag.
            AttributeSet attrs = Xml.asAttributeSet(xml);
            int type;

            // Skip to the first start tag
            while ((type = xml.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }

            // Thrown only for an XML document without any element. The catch below logs it, and
            // the finally block still closes the parser and the statement.
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(xml.getPositionDescription() + ": No start tag found!");
            }
            // With an unexpected root the method returns quietly, and the finally block still
            // closes everything.
            if (!TAG_COUNTRIES.equals(xml.getName())) {
                return;
            }

            // After the root start tag the loop reads every parser event and exits once
            // END_DOCUMENT is reached. Only emergency-country start tags are processed.
            final int outerDepth = xml.getDepth();
            while (((type = xml.next()) != XmlPullParser.END_TAG || xml.getDepth() >= outerDepth)
                            && type != XmlPullParser.END_DOCUMENT) {

                if (type != XmlPullParser.START_TAG) {
                    continue;
                }

                if (!TAG_COUNTRY.equals(xml.getName())) {
                    continue;
                }

                // Resolves the current element's attributes through the emergency_country
                // styleable. Every exit from this try, including continue, recycles the array.
                TypedArray a = SvapApplication.getInstance().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.emergency_country);
                try {
                    // Country name, code, embassy name and the three emergency numbers are
                    // required. If any of them is null or empty the whole country is skipped, so
                    // no partial row is inserted.
                    String countryName = a.getString(R.styleable.emergency_country_country_name);
                    if (TextUtils.isEmpty(countryName)) {
                        continue;
                    }

                    String countryCode = a.getString(R.styleable.emergency_country_country_code);
                    if (TextUtils.isEmpty(countryCode)) {
                        continue;
                    }

                    String embassyName = a.getString(R.styleable.emergency_country_embassy_name);
                    if (TextUtils.isEmpty(embassyName)) {
                        continue;
                    }

                    String emergencyFirePhone = a.getString(R.styleable.emergency_country_fire_phone);
                    if (TextUtils.isEmpty(emergencyFirePhone)) {
                        continue;
                    }

                    String emergencyPolicePhone = a.getString(R.styleable.emergency_country_police_phone);
                    if (TextUtils.isEmpty(emergencyPolicePhone)) {
                        continue;
                    }

                    String emergencyAmbulancePhone = a.getString(R.styleable.emergency_country_ambulance_phone);
                    if (TextUtils.isEmpty(emergencyAmbulancePhone)) {
                        continue;
                    }

                    // The name is trimmed for display, but normalized from the untrimmed text. The
                    // code is trimmed and lower-cased with the default locale, so " CZ " is stored
                    // as "cz".
                    insert.bindString(1, countryName.trim());
                    insert.bindString(2, TextNormalizer.getInstance().normalize(countryName));
                    insert.bindString(3, countryCode.trim().toLowerCase());
                    insert.bindString(4, embassyName.trim());
                    // The optional attributes may be missing; a missing one is bound as NULL.
                    DatabaseUtils.bindObjectToProgram(insert, 5, a.getString(R.styleable.emergency_country_address_1));
                    DatabaseUtils.bindObjectToProgram(insert, 6, a.getString(R.styleable.emergency_country_address_2));
                    DatabaseUtils.bindObjectToProgram(insert, 7, a.getString(R.styleable.emergency_country_phone_1));
                    DatabaseUtils.bindObjectToProgram(insert, 8, a.getString(R.styleable.emergency_country_phone_2));
                    DatabaseUtils.bindObjectToProgram(insert, 9, a.getString(R.styleable.emergency_country_embassy_notes));
                    // The emergency numbers are bound exactly as read, without trimming.
                    insert.bindString(10, emergencyFirePhone);
                    insert.bindString(11, emergencyPolicePhone);
                    insert.bindString(12, emergencyAmbulancePhone);

                    // Returns the new row id, which is used here only for the log line.
                    long id = insert.executeInsert();
                    Log.d(LOG_TAG, "New predefined record were created successfully. Id=" + id + "; Country name: " + countryName);
                } finally {
                    // recycled on every way out: insert, skip or failure
                    a.recycle();
                }
            }

        } catch (Throwable e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        } finally {
            // The parser is closed and the compiled statement released even after an exception or
            // an early return.
            if (xml != null) {
                xml.close();
            }
            insert.close();

            Log.d(LOG_TAG, "Stop loading predefined data.");
        }
    }

    /**
     * Brings the stored emergency SMS contacts in line with the device's phone data. Rows whose
     * phone entry no longer exists are deleted, and rows whose name or number changed are
     * rewritten through saveContact. Every failure is caught and logged. Changes made before the
     * failure are kept.
     */
    public void syncContacts() {

        Cursor cContact = null;
        Cursor cPhone = null;
        ContentResolver resolver = SvapApplication.getResolver();

        try {
            // Read stored emergency SMS contacts
            cContact = resolver.query(
                            NotfallSmsContactsContract.CONTENT_URI,
                            NotfallSmsContactsContract.FULL_PROJECTION,
                            null,
                            null,
                            "notfall_sms_contacts.contact_name ASC"
            );

            // Stays null until the first stored row, so an empty table ends the method early
            // without querying the phone contacts. The set keeps one entry for every stored row,
            // because ContactEntry defines no equals.
            Set<ContactEntry> storedContacts = null;
            // Builds a numeric IN list. The ids are ints, so they are appended directly. Stored
            // ids 12 and 40 give " in (12,40,".
            StringBuilder storedIdsClause = new StringBuilder(" in (");
            while (cContact.moveToNext()) {

                if (storedContacts == null) {
                    storedContacts = new HashSet<ContactEntry>();
                }

                int contactId = cContact.getInt(cContact.getColumnIndex("contact_id"));
                String displayName = cContact.getString(cContact.getColumnIndex("contact_name"));
                String phoneNumber = cContact.getString(cContact.getColumnIndex("contact_phone"));
                int rowId = cContact.getInt(cContact.getColumnIndex("_id"));
                storedContacts.add(new ContactEntry(this, contactId, rowId, displayName, phoneNumber));
                storedIdsClause.append(contactId).append(",");
            }

            // With no stored contacts the method returns here, and the finally block still closes
            // the cursor.
            if (storedContacts == null || storedContacts.isEmpty()) {
                return;
            }

            // Drop the trailing comma and close the IN list
            storedIdsClause.deleteCharAt(storedIdsClause.length() - 1).append(")");

            // Selects the phone data rows whose _id is in the stored list, for example "_id in
            // (12,40)". Ids with no matching row simply do not appear in the result.
            cPhone = resolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            new String[]{
                                            ContactsContract.CommonDataKinds.Phone._ID,
                                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                            ContactsContract.CommonDataKinds.Phone.NUMBER
                            },
                            ContactsContract.CommonDataKinds.Phone._ID + storedIdsClause,
                            null,
                            null
            );

            // Keyed by phone row id, so each stored contact can be looked up in constant time.
            // Entries created here have rowId -1 because they are not table rows.
            Map<Integer, ContactEntry> phoneContactsById = new HashMap<Integer, ContactEntry>();
            while (cPhone.moveToNext()) {
                int contactId = cPhone.getInt(cPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                String displayName = cPhone.getString(cPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // An entry without a name is stored with an empty one (contact_name is NOT NULL).
                if (displayName == null) {
                    displayName = "";
                }
                String phoneNumber = cPhone.getString(cPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                ContactEntry entry = new ContactEntry(this, contactId, -1, displayName, phoneNumber);
                phoneContactsById.put(contactId, entry);
            }

            // A stored contact whose id is missing from the phone results is deleted from the
            // table. Every other stored contact is compared with the phone's current name and
            // number.
            for (ContactEntry contactEntry : storedContacts) {
                if (!phoneContactsById.containsKey(contactEntry.contactId)) {
                    // person was deleted outside our application
                    deleteContact(contactEntry.rowId);
                    continue;
                }
                ContactEntry updatedContact = phoneContactsById.get(contactEntry.contactId);
                // Stored nulls count as empty strings for the comparison, so a NULL name matched
                // against an empty phone name is not treated as a change.
                String displayName = contactEntry.displayName;
                if (displayName == null) {
                    displayName = "";
                }
                String phoneNumber = contactEntry.phoneNumber;
                if (phoneNumber == null) {
                    phoneNumber = "";
                }

                // If either field differs, saveContact finds the row by contact_id and overwrites
                // the name and number with the phone's values.
                if (!updatedContact.displayName.equals(displayName) || !updatedContact.phoneNumber.equals(phoneNumber)) {
                    // person was updated outside our application
                    saveContact(updatedContact.contactId, updatedContact.displayName, updatedContact.phoneNumber);
                }
            }
        } catch (Throwable e) {
            // Logged with the application tag and not rethrown, so callers cannot tell whether the
            // sync completed.
            Log.e(SvapApplication.LOG_TAG, e.getMessage(), e);
        } finally {
            if (cContact != null && !cContact.isClosed()) {
                cContact.close();
            }

            if (cPhone != null && !cPhone.isClosed()) {
                cPhone.close();
            }
        }
    }

    /**
     *
     * @param rowId Row id in notfall_sms_contacts table.
     *
     * @return Return true on success.
     */
    public boolean deleteContact(int rowId) {
        // Deletes the row through the content provider, not through this helper's database.
        int deleted = SvapApplication.getResolver().delete(
                        NotfallSmsContactsContract.CONTENT_URI,
                        "_id = ?",
                        new String[]{"" + rowId}
        );

        // Only exactly one deleted row counts as success. A row id that does not exist deletes
        // nothing and returns false.
        return deleted == 1;
    }

    /**
     * Insert-or-update keyed on contact_id. If a row with that id exists, its name and phone are
     * replaced; otherwise a new row is inserted. Provider exceptions are not caught here, but the
     * cursor is always closed.
     */
    public boolean saveContact(int contactId, String displayName, String phoneNumber) {
        Cursor cursor = null;
        try {
            ContentResolver resolver = SvapApplication.getResolver();

            cursor = resolver.query(
                            NotfallSmsContactsContract.CONTENT_URI,
                            NotfallSmsContactsContract.FULL_PROJECTION,
                            "contact_id = ?",
                            new String[]{"" + contactId},
                            null
            );

            // The same values serve both branches, so contact_id is rewritten to its current value
            // on update.
            ContentValues values = new ContentValues();
            values.put("contact_name", displayName);
            values.put("contact_phone", phoneNumber);
            values.put("contact_id", contactId);

            // Only the first matching row is updated, so if several rows share a contact_id, the
            // others stay unchanged.
            if (cursor.moveToFirst()) {
                int rowId = cursor.getInt(cursor.getColumnIndex("_id"));
                int updated = resolver.update(
                                NotfallSmsContactsContract.CONTENT_URI,
                                values,
                                "_id = ?",
                                new String[]{"" + rowId}
                );

                return updated == 1;
            } else {
                Uri uri = resolver.insert(
                                NotfallSmsContactsContract.CONTENT_URI,
                                values
                );

                // The provider returns a null URI when the insert fails.
                return uri != null;
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Looks the name up in sqlite_master, whose tbl_name is also set on indexes and triggers, and
     * DISTINCT reduces the result to at most one row. A null tableName becomes the string "null"
     * through String.valueOf.
     */
    public boolean tableExists(String tableName, SQLiteDatabase database) {
        Cursor c = database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                        new String[]{String.valueOf(tableName)});
        // The cursor is closed on both the true and the false path before the method returns.
        if (c != null) {
            if (c.getCount() > 0) {
                c.close();
                Log.d(LOG_TAG, "Table " + tableName + " exists.");
                return true;
            }
            c.close();
        }
        Log.d(LOG_TAG, "Table " + tableName + " does not exist.");
        return false;
    }

    /**
     * Runs only when the database file is new. Each table is dropped before it is created, so the
     * statements succeed even if a table already exists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(LOG_TAG, "onCreate()");

        db.execSQL("DROP TABLE IF EXISTS " + TableNames.TABLE_COUNTRY_EMERGENCY);
        db.execSQL("DROP TABLE IF EXISTS " + TableNames.TABLE_PERSONAL_DETAILS);
        db.execSQL("DROP TABLE IF EXISTS " + TableNames.TABLE_STATISTICS);

        // The NOT NULL columns here match the required XML attributes that loadPredefinedData
        // checks before inserting.
        db.execSQL("CREATE TABLE " + TableNames.TABLE_COUNTRY_EMERGENCY + " ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "country_name TEXT NOT NULL,"
                        + "norm_country_name TEXT NOT NULL,"
                        + "country_code TEXT NOT NULL,"
                        + "embassy_name TEXT NOT NULL,"
                        + "embassy_address_1 TEXT,"
                        + "embassy_address_2 TEXT,"
                        + "embassy_phone_1 TEXT,"
                        + "embassy_phone_2 TEXT,"
                        + "embassy_notes TEXT,"
                        + "fire_phone TEXT NOT NULL,"
                        + "police_phone TEXT NOT NULL,"
                        + "ambulance_phone TEXT NOT NULL "
                        + ");");

        db.execSQL("CREATE TABLE " + TableNames.TABLE_PERSONAL_DETAILS + " ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "own_name TEXT NOT NULL,"
                        + "contact_name TEXT,"
                        + "contact_phone TEXT,"
                        + "blood_group TEXT,"
                        + "allergies TEXT"
                        + ");");

        // function_time defaults to 0 when an insert leaves it out.
        db.execSQL("CREATE TABLE " + TableNames.TABLE_STATISTICS + " ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "function_name TEXT NOT NULL,"
                        + "function_time INTEGER NOT NULL DEFAULT 0"
                        + ");");

        // The order matters: the contacts table is created, then the index on country_emergency,
        // and the data is loaded last, because both later steps need country_emergency to exist.
        createTables(db);

        createCountryCodeIndex(db);

        loadPredefinedData(db);
    }

    /**
     * Only an upgrade from version 1 does any work, namely creating the version-2 contacts table.
     * Existing tables and their rows stay untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(LOG_TAG, "Upgrading database from version " + oldVersion + " to " + newVersion);

        // Returns without changes when the new version is not higher than the old one.
        if (newVersion <= oldVersion) {
            return;
        }

        // Check base version
        if (oldVersion == BASE_VERSION) {
            // Database upgrade for version 2.
            // Create tables
            createTables(db);
        }
    }
}
