/*
 * Lets the user edit the SMS message text and build a list of recipient contacts. The message is
 * loaded from the application object in onCreate and written back in onPause. The add button opens
 * the system phone picker; the chosen row's ID, name and number are saved through the database
 * helper, and the list is refreshed. The list is fed by a managed cursor over the app's own
 * contacts provider, sorted by name, and an empty-state view replaces it when the adapter has no
 * rows.
 */
package at.syrarix.snotinfo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.provider.NotfallSmsContactsContract;
import at.syrarix.snotinfo.provider.SvapDatabaseHelper;

public class NotfallSMSConfigActivity extends BaseSvapActivity implements View.OnClickListener {

    /**
     * Request code that ties the picker's result back to handleContactPicked in onActivityResult.
     */
    private static final int PICK_CONTACT_REQUEST = 44222;

    private EditText messageText;
    private ListView contactsList;
    private Button addContactButton;
    private View emptyView;

    /**
     * Managed through startManagingCursor, so the activity deactivates, requeries and finally
     * closes it along with its lifecycle.
     */
    private Cursor contactsCursor;

    private ContactListAdapter contactsAdapter;

    //---------------------------------------------------------------------------------------------
    
    final void updateEmptyState() {
        // Swaps the list and the empty view by the adapter's row count; INVISIBLE keeps each
        // view's layout space.
        if (contactsAdapter.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            contactsList.setVisibility(View.INVISIBLE);
        }
        else {
            emptyView.setVisibility(View.INVISIBLE);
            contactsList.setVisibility(View.VISIBLE);
        }
    }

    //---------------------------------------------------------------------------------------------

    private void handleContactPicked(Uri contactUri) {
        Cursor cursor = null;

        try {
            // The picked URI points at a single Phone data row, so the query returns at most that
            // row with its ID, name and number.
            cursor = getContentResolver().query(contactUri, new String[]{ ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String contactPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // A missing or blank number, such as one of only spaces, is rejected with a toast
                // and nothing is saved.
                if (contactPhone == null || "".equals(contactPhone.trim())) {
                    Toast.makeText(this, R.string.sos_notfall_sms_error_contact_no_phone, 1500).show();
                }
                else {
                    String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    // On a Phone data row _ID is the ID of that phone row, not of the aggregate
                    // contact.
                    int contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                    // The list is refreshed only when saveContact returns true; on false it is
                    // left unchanged.
                    if (SvapDatabaseHelper.getInstance(this).saveContact(contactId, contactName, contactPhone)) {
                        contactsAdapter.refresh();
                    }
                }
            }
            else {
                // A null cursor or an empty result means the picked row could not be read.
                Toast.makeText(this, R.string.sos_notfall_sms_error_contact_selection, 1500).show();
            }
        }
        finally {
            // The cursor is closed on every path, including the toast paths and a failure while
            // saving.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void pickContact() {
        // Picking from Phone.CONTENT_URI makes the result a single phone number row rather than a
        // whole contact, which handleContactPicked relies on.
        Intent contactPickerIntent= new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(contactPickerIntent, PICK_CONTACT_REQUEST);
    }

    //---------------------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code is RESULT_OK only if the user selects a contact
        if (resultCode == RESULT_OK) {

            // Only the picker request is handled; other request codes are ignored even with
            // RESULT_OK.
            switch (requestCode) {
                case PICK_CONTACT_REQUEST :
                    handleContactPicked(data.getData());
                    break;
            }
        }
        else {
            // A canceled pick, for example by pressing back, ends here and is only logged.
            Log.i(SvapApplication.LOG_TAG, "Contact choice finished with state = " + requestCode);
        }
    }


    //---------------------------------------------------------------------------------------------

    @Override
    public void onClick(View v) {
        if (v == addContactButton) {
            pickContact();
        }
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_notfall_sms_cfg);

        messageText = (EditText) findViewById(R.id.smsText);
        contactsList = (ListView) findViewById(R.id.smsContacts);
        addContactButton = (Button) findViewById(R.id.smsContactAddButt);
        emptyView = findViewById(R.id.smsContactsEmpty);
        addContactButton.setOnClickListener(this);

        // Rows are sorted by the table-qualified contact_name column, so the query's sort string
        // must name the provider's actual table.
        contactsCursor = getContentResolver().query(NotfallSmsContactsContract.CONTENT_URI,
                NotfallSmsContactsContract.FULL_PROJECTION, null, null, "notfall_sms_contacts.contact_name ASC");
        startManagingCursor(contactsCursor);

        contactsAdapter = new ContactListAdapter(this, contactsCursor);
        contactsList.setAdapter(contactsAdapter);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.action_notfall_sms_config));
            actionBar.setHomeButtonEnabled(true);
        }

        // Fills the editor with the stored message; onPause writes back whatever the field holds.
        messageText.setText(SvapApplication.getInstance().getNotfallSmsMessage());

        updateEmptyState();
    }

    //---------------------------------------------------------------------------------------------

    @Override
    protected void onPause() {
        super.onPause();

        // Saving in onPause persists the text whenever the screen is left, including when the
        // contact picker opens over it.
        SvapApplication.getInstance().saveNotfallSmsMessage(messageText.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
