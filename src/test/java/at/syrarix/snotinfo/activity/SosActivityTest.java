/*
 * Exercises the SOS screen under Robolectric. The country spinner reads a cursor whose last row is
 * a "Select..." entry without a country code. Choosing a country fills the emergency numbers and
 * embassy details, and the choice is remembered for the next visit. The coordinates line first
 * shows the last known position, then follows GPS fixes while the screen is started. The call, map
 * and SMS buttons start dial, map and SMS intents. Helpers pick spinner rows by their drop-down
 * text and feed locations through the LocationManager shadow, idling the main looper so posted
 * updates land before the asserts.
 */
package at.syrarix.snotinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import at.syrarix.snotinfo.AppTestCase;
import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.provider.SvapDatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SosActivityTest extends AppTestCase {

    private static SosActivity open() {
        SosActivity activity = Robolectric.buildActivity(SosActivity.class).setup().get();
        // Idling runs whatever the screen posted to the main thread during setup before a test
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Looks the row up by its drop-down text, so callers name countries rather than positions. A
     * name that is not found fails the test.
     */
    private static void choose(SosActivity activity, String countryName) {
        Spinner spinner = (Spinner) activity.findViewById(R.id.spinner_country);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (countryName.equals(rowName(spinner, i))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + countryName);
    }

    private static String rowName(Spinner spinner, int position) {
        return ((TextView) spinner.getAdapter().getDropDownView(position, null, spinner)).getText().toString();
    }

    private static String text(SosActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Location location(double lat, double lng) {
        return location(LocationManager.NETWORK_PROVIDER, lat, lng);
    }

    private static Location location(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Stamped with the current wall-clock time; gpsFix also gives its fixes an uptime stamp.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void countryChoiceShowsItsNumbersAndIsRemembered() {
        SosActivity activity = open();
        Spinner spinner = (Spinner) activity.findViewById(R.id.spinner_country);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            names.add(rowName(spinner, i));
        }
        // Countries come in this order, with "Select..." last rather than first.
        assertEquals(Arrays.asList("Deutschland", "Frankreich", "Italien", "Kroatien", "Österreich", "Schweiz",
                "Spanien", "Tschechien", "Select..."), names);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.selectCountryNotice).getVisibility());
        // Before any choice, the notice asking for a country shows and the embassy area is hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.embassyInfoArea).getVisibility());

        choose(activity, "Italien");
        assertEquals("113", text(activity, R.id.police_number_txt));
        assertEquals("115", text(activity, R.id.fire_number_txt));
        assertEquals("118", text(activity, R.id.ambulance_number_txt));
        assertEquals("Österreichische Botschaft Rom", text(activity, R.id.embassy_name));
        assertEquals("Via Giovanni Battista Pergolesi 3, 00198 Roma", text(activity, R.id.embassy_address));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.embassyInfoArea).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.selectCountryNotice).getVisibility());

        choose(activity, "Frankreich");
        assertEquals("17", text(activity, R.id.police_number_txt));
        assertEquals("Österreichische Botschaft Paris", text(activity, R.id.embassy_name));

        // A new screen opens on the country chosen last and shows its numbers and embassy area
        // without another choice.
        SosActivity next = open();
        assertEquals("Frankreich", ((TextView) ((Spinner) next.findViewById(R.id.spinner_country)).getSelectedView()).getText().toString());
        assertEquals("18", text(next, R.id.fire_number_txt));
        assertEquals(View.VISIBLE, next.findViewById(R.id.embassyInfoArea).getVisibility());

        // Choosing "Select..." hides the numbers, shows the notice again and leaves no country
        // code stored in the preferences.
        choose(next, "Select...");
        assertEquals(View.VISIBLE, next.findViewById(R.id.selectCountryNotice).getVisibility());
        for (int number : new int[] {R.id.police_number_txt, R.id.fire_number_txt, R.id.ambulance_number_txt}) {
            assertFalse(next.findViewById(number).isShown());
        }
        assertNull(next.getSharedPreferences("svapp_general_properties", Context.MODE_PRIVATE).getString("countryCode", null));
    }

    @Test
    public void coordinatesShowLastKnownPositionAndFollowFixesWhileStarted() {
        // The last known network position exists before the screen is built, so the first
        // coordinates shown come from it.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(48.2082, 16.3738));
        ActivityController<SosActivity> controller = Robolectric.buildActivity(SosActivity.class).setup();
        SosActivity activity = controller.get();
        choose(activity, "Österreich");
        // Degrees, minutes and seconds are cut off, not rounded. For example, 48.2082 gives 48°;
        // 0.2082 × 60 = 12.492 gives 12'; 0.492 × 60 = 29.52 gives 29". Likewise 16.3738 gives
        // 22.428' and 25.68", shown as 22'25".
        assertEquals("48°12'29\" N, 16°22'25\" E", text(activity, R.id.text_coordinates));

        // The screen asks for fine accuracy, which the GPS provider serves.
        gpsFix(0, 41.9028, 12.4964);
        assertEquals("41°54'10\" N, 12°29'47\" E", text(activity, R.id.text_coordinates));
        gpsFix(11, -22.9068, -43.1729);
        // Negative latitude and longitude become S and W, with the degrees shown unsigned.
        assertEquals("22°54'24\" S, 43°10'22\" W", text(activity, R.id.text_coordinates));

        // paused under another window and back: fixes still arrive
        controller.pause().resume();
        // At 22 s this fix comes 11 s after the previous one, which is enough spacing for it to be
        // taken after pause and resume.
        gpsFix(22, 48.8566, 2.3522);
        // 48.8566 gives 51.396' and 23.76", shown as 23" because the value is cut off rather than
        // rounded.
        assertEquals("48°51'23\" N, 2°21'7\" E", text(activity, R.id.text_coordinates));

        controller.pause().stop();
        // This fix is again 11 s after the last one, yet the text stays the same: once the screen
        // is stopped it no longer takes fixes, and the spacing is not what drops this one.
        gpsFix(33, 41.9028, 12.4964);
        assertEquals("48°51'23\" N, 2°21'7\" E", text(activity, R.id.text_coordinates));
    }

    /** A GPS fix at the given second of the device's uptime; the screen takes one at most every 10 s. */
    private static void gpsFix(int second, double lat, double lng) {
        Location fix = location(LocationManager.GPS_PROVIDER, lat, lng);
        // Sets the fix's uptime stamp. The fixes at 0, 11, 22 and 33 s are each 11 s apart, more
        // than the 10 s spacing the screen needs.
        fix.setElapsedRealtimeNanos(Duration.ofSeconds(second).toNanos());
        shadowOf(locationManager()).simulateLocation(fix);
        // Idling delivers the update to the screen before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countryCursorStepsOverItsSelectRow() {
        // Reads the spinner's cursor directly through its CursorAdapter to check how it moves.
        Cursor countries = ((CursorAdapter) ((Spinner) open().findViewById(R.id.spinner_country)).getAdapter()).getCursor();
        int code = countries.getColumnIndex("country_code");
        List<String> codes = new ArrayList<>();
        // The 20-row cap ends the loop if the cursor never gets past the last row, so the
        // assertion fails instead of the test hanging.
        for (countries.moveToFirst(); !countries.isAfterLast() && codes.size() < 20; countries.moveToNext()) {
            codes.add(countries.getString(code));
        }
        // The "Select..." row is at position 8 and has a null country code.
        assertEquals(Arrays.asList("de", "fr", "it", "hr", "at", "ch", "es", "cz", null), codes);

        // from the last country onto "Select..." and back
        countries.moveToPosition(7);
        // Position 7 is "cz", the last country; this step lands on the Select row at 8.
        countries.moveToNext();
        // moveToPrevious from position 8 returns true and lands back on "cz".
        assertTrue(countries.moveToPrevious());
        assertEquals("cz", countries.getString(code));
        countries.moveToNext();
        // A relative move of -2 from position 8 lands on position 6, "es".
        assertTrue(countries.move(-2));
        assertEquals("es", countries.getString(code));
    }

    @Test
    public void callButtonsDialTheCountrysNumbersAndEmbassyOpensTheMap() {
        SosActivity activity = open();
        // Each entry holds the country name, its police, fire and ambulance numbers, and then the
        // expected map URI: geo:0,0?q= followed by the embassy name, address and country.
        String[][] countries = {
                {"Italien", "113", "115", "118", "geo:0,0?q=Österreichische Botschaft Rom, Via Giovanni Battista Pergolesi 3, 00198 Roma, Italien"},
                {"Deutschland", "110", "112", "112", "geo:0,0?q=Österreichische Botschaft Berlin, Stauffenbergstraße 1, 10785 Berlin, Deutschland"}};
        for (String[] country : countries) {
            choose(activity, country[0]);
            // The buttons are in the same order as the numbers, so button i dials country[i + 1].
            int[] buttons = {R.id.police_call_but, R.id.fireman_call_but, R.id.ambulance_call_but};
            for (int i = 0; i < buttons.length; i++) {
                activity.findViewById(buttons[i]).performClick();
                Intent dial = shadowOf(activity).getNextStartedActivity();
                // ACTION_DIAL fills the number into the dialer instead of placing the call.
                assertEquals(Intent.ACTION_DIAL, dial.getAction());
                assertEquals("tel:" + country[i + 1], dial.getData().toString());
            }
            activity.findViewById(R.id.embassy_location_but).performClick();
            Intent map = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, map.getAction());
            assertEquals(country[4], map.getData().toString());
        }
        // Pressed after the loop, so it dials the embassy of the last chosen country, Deutschland.
        activity.findViewById(R.id.embassy_phone_but).performClick();
        assertEquals("tel:+4930202870", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void smsWithoutContactsOffersTheConfiguration() {
        SosActivity activity = open();
        choose(activity, "Italien");
        activity.findViewById(R.id.notfall_sms_butt).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no saved contacts, the SMS button shows a no-contacts dialog instead of sending.
        assertEquals(activity.getString(R.string.sos_notfall_sms_no_contacts), shadowOf(dialog).getMessage());
        // The dialog's neutral button opens the SMS settings screen.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotfallSMSConfigActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsGoesToEveryContactWithMessageAndPosition() {
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(48.2082, 16.3738));
        // Two contacts are saved straight into the app database, and the first argument does not
        // follow the order in which they are saved.
        SvapDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).saveContact(7, "Berta", "+436641111111");
        SvapDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).saveContact(3, "Anton", "+436642222222");
        SosActivity activity = open();
        choose(activity, "Österreich");
        activity.findViewById(R.id.notfall_sms_butt).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.sos_notfall_sms_send_confirm), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Recipients are joined with commas after smsto:. The contact saved with 3 comes first
        // although it was saved second, so the order is not the order of saving.
        assertEquals("smsto:+436642222222,+436641111111", sms.getData().toString());
        // The body is the default message, a blank line, the position label, and then the last
        // known position as plain decimal lat and long, ending with a newline.
        assertEquals(activity.getString(R.string.notfall_sms_default_message) + "\n\n"
                        + activity.getString(R.string.sos_notfall_sms_content_latest_coord) + "\nlat: 48.2082, long: 16.3738\n",
                sms.getStringExtra("sms_body"));
    }
}
