/*
 * Checks that opening StartActivity brings the app's stored emergency SMS contacts in line with
 * the phone's contacts. Three contacts are inserted through ContactsStandIn, registered under the
 * contacts authority, and saved with SvapDatabaseHelper. Then Anton gets a new name and number,
 * Berta is deleted and Clara loses her name, all before the activity starts.
 */
package at.syrarix.snotinfo.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import at.syrarix.snotinfo.AppTestCase;
import at.syrarix.snotinfo.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.contacts.ContactsStandIn;

public class SvapDatabaseHelperTest extends AppTestCase {

    private static Uri phone(ContentResolver resolver, String name, String number) {
        ContentValues values = new ContentValues();
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, number);
        // Returns the new contact's URI, whose last segment is the id saved below.
        return resolver.insert(Phone.CONTENT_URI, values);
    }

    @Test
    public void appStartFollowsRenamedAndRemovedPhoneContacts() {
        Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri anton = phone(resolver, "Anton", "+436641111111");
        Uri berta = phone(resolver, "Berta", "+436642222222");
        Uri clara = phone(resolver, "Clara", "+436643333333");
        SvapDatabaseHelper helper = SvapDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // Ids are cast to int, the type saveContact takes.
        helper.saveContact((int) ContentUris.parseId(anton), "Anton", "+436641111111");
        helper.saveContact((int) ContentUris.parseId(berta), "Berta", "+436642222222");
        helper.saveContact((int) ContentUris.parseId(clara), "Clara", "+436643333333");

        ContentValues renamed = new ContentValues();
        renamed.put(Phone.DISPLAY_NAME, "Anton Huber");
        renamed.put(Phone.NUMBER, "+436649999999");
        resolver.update(anton, renamed, null, null);
        resolver.delete(berta, null, null);
        ContentValues nameless = new ContentValues();
        nameless.putNull(Phone.DISPLAY_NAME);
        resolver.update(clara, nameless, null, null);
        // Starting the activity is what compares the stored contacts with the phone's.
        Robolectric.buildActivity(StartActivity.class).setup();

        Cursor stored = resolver.query(NotfallSmsContactsContract.CONTENT_URI, NotfallSmsContactsContract.FULL_PROJECTION,
                null, null, NotfallSmsContactsContract.DEFAULT_SORT_ORDER);
        StringBuilder rows = new StringBuilder();
        while (stored.moveToNext()) {
            // Columns 3, 1 and 2 of the full projection are read as contact id, name and number.
            rows.append(stored.getInt(3)).append(' ').append(stored.getString(1)).append(' ').append(stored.getString(2)).append(';');
        }
        stored.close();
        // Berta is gone, Anton carries the new name and number, and Clara stays with an empty
        // name; the two spaces show the stored name is an empty string, since a null would print
        // as "null".
        assertEquals(ContentUris.parseId(clara) + "  +436643333333;"
                + ContentUris.parseId(anton) + " Anton Huber +436649999999;", rows.toString());
    }
}
