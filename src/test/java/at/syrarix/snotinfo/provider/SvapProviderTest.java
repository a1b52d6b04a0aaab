/*
 * Checks SvapProvider through the application's ContentResolver. Inserts missing a required column
 * must throw, a country is looked up by the code appended to the URI, and a selection on a
 * single-country or time URI must stay within the rows that URI names. The country checks query
 * rows this class never inserts, so they rely on the country data the database already holds.
 */
package at.syrarix.snotinfo.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import at.syrarix.snotinfo.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SvapProviderTest extends AppTestCase {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void insertsWithoutRequiredColumnsAreRefused() {
        // Names and phone numbers but no country code, so the insert must be refused.
        ContentValues country = new ContentValues();
        country.put("country_name", "Kroatien");
        country.put("norm_country_name", "kroatien");
        country.put("embassy_name", "Botschaft");
        country.put("fire_phone", "193");
        country.put("police_phone", "192");
        country.put("ambulance_phone", "194");
        assertRefused(CountryEmergencyContract.CONTENT_URI, country);

        ContentValues statistic = new ContentValues();
        // A time only, with no function name.
        statistic.put("function_time", 1L);
        assertRefused(StatisticsContract.CONTENT_URI, statistic);

        ContentValues contact = new ContentValues();
        contact.put("contact_name", "Anna");
        contact.put("contact_id", 3);
        assertRefused(NotfallSmsContactsContract.CONTENT_URI, contact);
    }

    @Test
    public void countryIsFoundByTrimmedCaseInsensitiveCode() {
        // The code in the path is trimmed and lower-cased before matching, so " AT " finds the row
        // stored as "at".
        try (Cursor c = resolver.query(Uri.withAppendedPath(CountryEmergencyContract.CONTENT_URI, " AT "),
                CountryEmergencyContract.FULL_PROJECTION, null, null, null)) {
            assertEquals(1, c.getCount());
            assertTrue(c.moveToFirst());
            assertEquals("at", c.getString(c.getColumnIndex(CountryEmergencyContract.COLUMN_COUNTRY_CODE)));
        }
        try (Cursor c = resolver.query(Uri.withAppendedPath(CountryEmergencyContract.CONTENT_URI, "zz"),
                CountryEmergencyContract.FULL_PROJECTION, null, null, null)) {
            // An unknown code gives an empty cursor rather than an error.
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void selectionOnACountryOrTimeStaysInsideIt() {
        Uri italy = Uri.withAppendedPath(CountryEmergencyContract.CONTENT_URI, "it");
        // Italy matches the first branch; Austria and Switzerland only the second (ambulance 144)
        String fireOrAmbulance = "fire_phone=? OR ambulance_phone=?";
        String[] numbers = {"115", "144"};
        ContentValues police = new ContentValues();
        police.put("police_phone", "112");
        // Update and delete each report one row, so the code condition from the path limits the
        // whole OR selection and not just its last term.
        assertEquals(1, resolver.update(italy, police, fireOrAmbulance, numbers));
        assertEquals(1, resolver.delete(italy, fireOrAmbulance, numbers));
        try (Cursor c = resolver.query(Uri.withAppendedPath(CountryEmergencyContract.CONTENT_URI, "at"),
                CountryEmergencyContract.FULL_PROJECTION, null, null, null)) {
            assertTrue(c.moveToFirst());
            // Austria's police number is still 133, so the update did not reach beyond Italy.
            assertEquals("133", c.getString(c.getColumnIndex(CountryEmergencyContract.COLUMN_POLICE_PHONE)));
        }

        for (Object[] row : new Object[][] {{"Help", 1000L}, {"SOS", 1000L}, {"SOS", 9000L}}) {
            ContentValues statistic = new ContentValues();
            statistic.put("function_name", (String) row[0]);
            statistic.put("function_time", (Long) row[1]);
            resolver.insert(StatisticsContract.CONTENT_URI, statistic);
        }
        // Only the two rows timed 1000 are deleted; the SOS row at 9000 matches the names but lies
        // above the 5000 in the path.
        assertEquals(2, resolver.delete(Uri.withAppendedPath(StatisticsContract.CONTENT_URI, "5000"),
                "function_name=? OR function_name=?", new String[] {"Help", "SOS"}));
    }

    private void assertRefused(Uri uri, ContentValues values) {
        try {
            // Any SQLException counts as refused, and a normal return fails the test.
            resolver.insert(uri, values);
            fail("insert without a required column was accepted: " + values);
        } catch (SQLException expected) {
            // refused
        }
    }
}
