/*
 * Checks the emergency-SMS settings screen in three parts: the message text saved when the screen
 * pauses, contacts picked from the phone book, and how those contacts are listed, deleted and then
 * used by the SOS screen as SMS recipients. Before each test, phone entries go into a
 * ContactsStandIn provider registered under the contacts authority. pick plays the whole picker
 * round trip, and rows reads the visible list rows back as "name number" strings.
 */
package at.syrarix.snotinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import at.syrarix.snotinfo.AppTestCase;
import at.syrarix.snotinfo.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.contacts.ContactsStandIn;

public class NotfallSMSConfigActivityTest extends AppTestCase {

    @Before
    public void registerPhoneContacts() {
        Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
    }

    /**
     * Inserts one phone row into the registered provider and returns its URI, which is the value a
     * picker hands back. A null number gives a contact without a phone.
     */
    private static Uri phone(String name, String number) {
        ContentValues values = new ContentValues();
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, number);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, values);
    }

    private static void pick(NotfallSMSConfigActivity activity, Uri phone) {
        activity.findViewById(R.id.smsContactAddButt).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(Phone.CONTENT_URI, picker.getData());
        // Feeds the picker result straight back to the screen, as a user choosing that row would,
        // with the row's URI as the result data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(phone));
        // Idling lets work that the result handler posted to the main thread finish before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(ListView list) {
        // Lays out the list's rows so there are child views to read.
        shadowOf(list).populateItems();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.contactName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.contactPhone)).getText());
        }
        return rows;
    }

    @Test
    public void messageIsSavedOnPauseAndShownAgain() {
        ActivityController<NotfallSMSConfigActivity> controller = Robolectric.buildActivity(NotfallSMSConfigActivity.class).setup();
        EditText message = (EditText) controller.get().findViewById(R.id.smsText);
        assertEquals(controller.get().getString(R.string.notfall_sms_default_message), message.getText().toString());
        message.setText("Bin verletzt, bitte anrufen!");
        // Destroying the first instance shows that the text reaches a new instance and was not
        // only held in memory.
        controller.pause().stop().destroy();

        NotfallSMSConfigActivity again = Robolectric.buildActivity(NotfallSMSConfigActivity.class).setup().get();
        assertEquals("Bin verletzt, bitte anrufen!", ((EditText) again.findViewById(R.id.smsText)).getText().toString());
    }

    @Test
    public void pickedContactsAreListedDeletedAndReceiveTheSosSms() {
        Uri anton = phone("Anton", "+436641111111");
        Uri berta = phone("Berta", "+436642222222");
        // A contact with no phone number.
        Uri noNumber = phone("Cäsar", null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(start).clickMenuItem(R.id.menu_notfall_sms_config);
        ActivityController<NotfallSMSConfigActivity> controller =
                Robolectric.buildActivity(NotfallSMSConfigActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        NotfallSMSConfigActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.smsContacts);
        View empty = activity.findViewById(R.id.smsContactsEmpty);

        pick(activity, noNumber);
        // Picking that contact only shows the no-phone toast: nothing is added and the empty view
        // stays visible.
        assertEquals(activity.getString(R.string.sos_notfall_sms_error_contact_no_phone), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());

        pick(activity, berta);
        pick(activity, anton);
        // The rows do not follow pick order; the contact picked later is listed first.
        assertEquals(Arrays.asList("Anton +436641111111", "Berta +436642222222"), rows(list));
        // With rows present, the empty view is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, empty.getVisibility());
        ((EditText) activity.findViewById(R.id.smsText)).setText("Hilfe!");

        // Deleting row 0 removes the contact picked last and keeps the other one.
        list.getChildAt(0).findViewById(R.id.contactDeleteButt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Berta +436642222222"), rows(list));
        // Pausing and stopping the screen saves the typed message that the SOS screen will send.
        controller.pause().stop();

        SosActivity sos = Robolectric.buildActivity(SosActivity.class).setup().get();
        ((Spinner) sos.findViewById(R.id.spinner_country)).setSelection(0);
        // Row 0 of the country spinner is a real country, so a country is chosen before the SMS
        // button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        sos.findViewById(R.id.notfall_sms_butt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sms = shadowOf(sos).getNextStartedActivity();
        // Only the remaining contact is addressed. With no known position, the body is just the
        // typed message, without the coordinate lines the SOS test expects.
        assertEquals("smsto:+436642222222", sms.getData().toString());
        assertEquals("Hilfe!", sms.getStringExtra("sms_body"));
    }
}
