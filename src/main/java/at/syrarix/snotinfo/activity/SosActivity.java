/*
 * Emergency screen that shows the chosen country's police, fire and ambulance numbers and its
 * embassy details, opens the dialer or a map search for them, and prepares an emergency SMS.
 * onCreate restores the saved country code, loads its row and fills the country spinner, whose
 * adapter also receives selection events. setCountry stores or clears the code and switches
 * between the info views and the select-country notice. Location updates run between onStart and
 * onStop, and SMS bodies are extended with the latest location held by the application object.
 */
package at.syrarix.snotinfo.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.device.LocationHelper;
import at.syrarix.snotinfo.provider.CountryEmergencyContract;
import at.syrarix.snotinfo.provider.NotfallSmsContactsContract;

import java.util.ArrayList;
import java.util.List;

public class SosActivity extends BaseSvapActivity implements View.OnClickListener {
    /**
     * onActivityResult acts only on CONTACT_PICK_REQUEST with RESULT_OK, so a result returned
     * under SMS_REQUEST_CODE is passed over.
     */
    private static final int CONTACT_PICK_REQUEST = 22777;
    private static final int SMS_REQUEST_CODE = 22444;
    /**
     * Intent action that smsSentReceiver listens for; the receiver is registered in onCreate and
     * removed in onDestroy.
     */
    private static final String SMS_SENT_ACTION = "NOTFALL_SMS_SENT";
    private LocationManager locationManager;
    private Spinner countrySpinner;
    private View embassyInfoArea;
    private View selectCountryNotice;
    private View fireCallButton;
    private View policeCallButton;
    private View ambulanceCallButton;
    private View embassyLocationButton;
    private View smsButton;
    private View embassyPhoneButton;
    private TextView embassyAddressView;
    private TextView embassyNameView;
    private TextView policeNumberView;
    private TextView fireNumberView;
    private TextView ambulanceNumberView;
    /**
     * Package-private, unlike the other views; loadCountryInfo writes coordinates into it only
     * while it is blank.
     */
    TextView coordinatesView;
    private Cursor countriesCursor;
    private CountrySpinnerAdapter countryAdapter;
    /**
     * Null until loadCountryInfo finds a country row; onClick reads the phone numbers and embassy
     * fields from it.
     */
    private ContactInfo emergencyInfo;
    /**
     * Mirrors the countryCode preference; null or empty means no country is chosen, which onStart
     * acts on.
     */
    private String countryCode;
    private final BroadcastReceiver smsSentReceiver = new SmsResultReceiver(this);

    private LocationListener locationListener = new LocationChangeListener(this);


    /**
     * Reads all configured emergency contacts sorted by name. With at least one row, it asks to
     * confirm sending to all their numbers at once; with none, it offers to open the contact
     * configuration. The cursor is closed in finally whichever dialog appears.
     */
    private void showSmsConfirmDialog() {
        Cursor contactsCur = getContentResolver().query(NotfallSmsContactsContract.CONTENT_URI, NotfallSmsContactsContract.FULL_PROJECTION, null, null,
                "notfall_sms_contacts.contact_name ASC");
        try {
            if (contactsCur.moveToFirst()) {
                // ask for send confirmation
                final List<String> tmpSmsRecp = new ArrayList<String>();
                // Numbers are copied in name order, the first row before the loop and the rest
                // inside it; for example, three contacts give a three-element array.
                final int phoneColIdx = contactsCur.getColumnIndex("contact_phone");
                tmpSmsRecp.add(contactsCur.getString(phoneColIdx));
                while (contactsCur.moveToNext()) {
                    tmpSmsRecp.add(contactsCur.getString(phoneColIdx));
                }
                final String[] recipients = new String[tmpSmsRecp.size()];
                tmpSmsRecp.toArray(recipients);
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle(getResources().getString(R.string.notfall_sms_alert_heading));
                alertBuilder.setMessage(getResources().getString(R.string.sos_notfall_sms_send_confirm));
                // The confirm dialog can be left with the back key.
                alertBuilder.setCancelable(true);
                alertBuilder.setPositiveButton(R.string.sos_notfall_sms_action_send, new ConfirmSendListener(this, recipients));
                alertBuilder.setNegativeButton(R.string.common_action_cancel, new DismissDialogListener(this));
                AlertDialog dlg = alertBuilder.create();
                dlg.show();
            } else {
                // ask for configure
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle(getResources().getString(R.string.notfall_sms_alert_heading));
                alertBuilder.setMessage(getResources().getString(R.string.sos_notfall_sms_no_contacts));
                alertBuilder.setNeutralButton(R.string.sos_notfall_sms_action_configure, new OpenSmsConfigListener(this));
                alertBuilder.setNegativeButton(R.string.common_action_cancel, new CancelDialogListener(this));
                // The prompt is not cancelable, so it closes only through its configure or cancel
                // button.
                alertBuilder.setCancelable(false);
                final AlertDialog dialog = alertBuilder.create();
                dialog.show();
            }
        } finally {
            if (contactsCur != null) {
                if (!contactsCur.isClosed()) {
                    contactsCur.close();
                }
            }
        }
    }


    /**
     * Reads the phone number behind the picked contact URI and starts an SMS to that single
     * number. A missing row shows a long error toast and a null or blank number a short one; the
     * cursor is closed in finally in every case.
     */
    private void handleContactPicked(final Uri contactUri) {
        Cursor contactCursor = null;
        try {
            contactCursor = getContentResolver().query(contactUri, new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                            ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null,
                    null, null);
            if (contactCursor != null && contactCursor.moveToFirst()) {
                final int phoneColumn = contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                final String phoneNumber = contactCursor.getString(phoneColumn);
                // Trimming makes a number made only of spaces count as missing.
                if (phoneNumber == null || "".equals(phoneNumber.trim())) {
                    // show error
                    Toast.makeText(this, R.string.sos_notfall_sms_error_contact_no_phone, Toast.LENGTH_SHORT).show();
                } else {
                    sendEmergencySms(phoneNumber);
                }
            } else {
                // show error
                Toast.makeText(this, R.string.sos_notfall_sms_error_contact_selection, Toast.LENGTH_LONG).show();
            }
        } finally {
            if (contactCursor != null) {
                contactCursor.close();
            }
        }
    }

    /**
     * Static package-level route to the private sendEmergencySms, for classes that hold a
     * reference to the activity.
     */
    static void sendEmergencySmsTo(SosActivity activity, String[] recipients) {
        activity.sendEmergencySms(recipients);
    }


    /**
     * Queries one country row by code and, if it is found, copies its numbers and embassy fields
     * into a new ContactInfo and into the text views. An empty code returns at once, and a missing
     * row keeps the previous emergencyInfo and texts. The cursor is closed on both the found and
     * not-found paths.
     */
    private void loadCountryInfo(final String countryCodeIn) {
        if (TextUtils.isEmpty(countryCodeIn)) {
            // do nothing
            return;
        }
        Cursor info = null;
        // The code becomes the last path segment; for example, "AT" gives the contract's URI
        // followed by /AT.
        Uri countryUri = Uri.withAppendedPath(CountryEmergencyContract.CONTENT_URI, countryCodeIn);
        info = getContentResolver()
                .query(countryUri, CountryEmergencyContract.FULL_PROJECTION, null, null, null);
        if (info != null && !info.isClosed() && info.moveToFirst()) {

            String police = info.getString(info.getColumnIndex("police_phone"));
            String fire = info.getString(info.getColumnIndex("fire_phone"));
            String ambulance = info.getString(info.getColumnIndex("ambulance_phone"));
            String embAdr1 = info.getString(info.getColumnIndex("embassy_address_1"));
            String embAdr2 = info.getString(info.getColumnIndex("embassy_address_2"));
            String embPhone = info.getString(info.getColumnIndex("embassy_phone_1"));
            String embName = info.getString(info.getColumnIndex("embassy_name"));
            final String countryName = info.getString(info.getColumnIndex("country_name"));

            // The cursor is closed only after every column has been copied into locals, and the
            // views and ContactInfo are filled from those copies.
            info.close();
            emergencyInfo = new ContactInfo(countryCodeIn);
            emergencyInfo.setPolicePhone(police);
            emergencyInfo.setFirePhone(fire);
            emergencyInfo.setAmbulancePhone(ambulance);
            emergencyInfo.setEmbassyAddress1(embAdr1);
            emergencyInfo.setEmbassyAddress2(embAdr2);
            emergencyInfo.setEmbassyPhone(embPhone);
            emergencyInfo.setEmbassyName(embName);
            emergencyInfo.setCountryName(countryName);

            // Both address lines are shown on one line, separated by a comma.
            embassyAddressView.setText(embAdr1 + ", " + embAdr2);
            embassyNameView.setText(embName);
            policeNumberView.setText(police);
            ambulanceNumberView.setText(ambulance);
            fireNumberView.setText(fire);
        } else if (info != null) {
            info.close();
        }
        // Coordinates are filled in only while the view is blank: detectLocation runs first, then
        // the formatted fine coordinates are read, so later country changes keep the first text.
        if (coordinatesView.getText() == null || "".equals(coordinatesView.getText().toString().trim())) {
            LocationHelper.INSTANCE.detectLocation(this);
            coordinatesView.setText(SvapApplication.getInstance().getGeoCoordinatesFineFormatted());
        }
    }


    /**
     * The three call buttons, the embassy area and the SMS button always take the opposite state
     * to the select-country notice; INVISIBLE keeps their layout space, so the screen does not
     * shift.
     */
    private void setEmbassyInfoVisible(boolean visible) {
        if (!visible) {
            fireCallButton.setVisibility(View.INVISIBLE);
            policeCallButton.setVisibility(View.INVISIBLE);
            ambulanceCallButton.setVisibility(View.INVISIBLE);
            embassyInfoArea.setVisibility(View.INVISIBLE);
            smsButton.setVisibility(View.INVISIBLE);
            selectCountryNotice.setVisibility(View.VISIBLE);
        } else {
            fireCallButton.setVisibility(View.VISIBLE);
            policeCallButton.setVisibility(View.VISIBLE);
            ambulanceCallButton.setVisibility(View.VISIBLE);
            embassyInfoArea.setVisibility(View.VISIBLE);
            smsButton.setVisibility(View.VISIBLE);
            selectCountryNotice.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Joins all recipients with commas into one smsto: URI, so {"111","222"} gives smsto:111,222,
     * and opens the messaging app with the built body prefilled.
     */
    private void sendEmergencySms(final String... recipients) {
        final String srcText = SvapApplication.getInstance().getNotfallSmsMessage();
        StringBuilder addrBuilder = new StringBuilder();
        for (String toAddr : recipients) {
            if (addrBuilder.length() != 0) {
                addrBuilder.append(",");
            }
            addrBuilder.append(toAddr);
        }
        final Uri smsNumber = Uri.parse("smsto:" + addrBuilder);
        final Intent intent = new Intent(Intent.ACTION_SENDTO, smsNumber);
        intent.putExtra("sms_body", buildSmsBody(srcText));
        startActivityForResult(intent, SMS_REQUEST_CODE);
    }


    /**
     * Adds a coordinates block and an address block, each under its heading, to the configured
     * message. With both known, the result is the message, a blank line, the coordinates heading,
     * the coordinates, a blank line, the address heading and the address; with neither, the
     * message is returned as is.
     */
    private String buildSmsBody(final String text) {
        // A new location fix is requested before the stored coordinates and address are read.
        LocationHelper.INSTANCE.detectLocation(this);
        // check GPS coordinates
        final String coordinates = SvapApplication.getInstance().getGeoCoordinates();
        // check address
        final String address = SvapApplication.getInstance().getGeoAddressLine();
        StringBuilder locationTextBuilder = new StringBuilder();
        if (coordinates != null && !coordinates.equals("")) {
            locationTextBuilder.append("\n")
                    .append("\n").append(getResources().getString(R.string.sos_notfall_sms_content_latest_coord))
                    .append("\n").append(coordinates).append("\n");
        }
        if (address != null && !address.equals("")) {
            locationTextBuilder.append("\n").append(getResources().getString(R.string.sos_notfall_sms_content_latest_addr)).append("\n").append(address);
        }
        final String finalSMS;
        if (locationTextBuilder.length() > 0) {
            // The message is put in front of the location text only when some location was added.
            locationTextBuilder.insert(0, text);
            finalSMS = locationTextBuilder.toString();
        } else {
            finalSMS = text;
        }
        Log.d("Base Svap Activity", "SMS with geo: " + finalSMS);
        return finalSMS;
    }


    /**
     * Requests fine-accuracy updates at least 10000 ms and 100 m apart, delivered on the calling
     * thread's looper. A non-null manager acts as the registered flag, so repeated calls register
     * nothing more.
     */
    private void startLocationUpdates() {
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            final Criteria crit = new Criteria();
            crit.setAccuracy(Criteria.ACCURACY_FINE);
            locationManager
                    .requestLocationUpdates(
                            10000,
                            100f,
                            crit,
                            locationListener, Looper.myLooper());
        }
    }


    /**
     * Clearing the manager after removing the listener lets the next onStart register again.
     */
    private void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
    }


    /**
     * Loads the country's data, then either saves the code and shows the info views or, for a null
     * or empty code, removes the saved code and shows the select-country notice. commit writes
     * synchronously before the views change.
     */
    final void setCountry(String countryCode) {
        loadCountryInfo(countryCode);
        if (!TextUtils.isEmpty(countryCode)) {
            SharedPreferences.Editor prefEditor = getSharedPreferences("svapp_general_properties", MODE_PRIVATE).edit();
            prefEditor.putString("countryCode", countryCode);
            prefEditor.commit();
            this.countryCode = countryCode;
            setEmbassyInfoVisible(true);
        } else {
            SharedPreferences.Editor prefEditor = getSharedPreferences("svapp_general_properties", MODE_PRIVATE).edit();
            prefEditor.remove("countryCode");
            prefEditor.commit();
            this.countryCode = null;
            setEmbassyInfoVisible(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on the result first: any non-OK result is only logged, and among OK results
        // only a contact pick is handled, with data.getData() as the contact URI.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case CONTACT_PICK_REQUEST:
                        handleContactPicked(data.getData());
                        break;
                }
                break;
            default:
                Log.i(SvapApplication.LOG_TAG, "Contact choice finished with state = " + requestCode);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == embassyLocationButton) {
            StringBuilder addrBuilder = new StringBuilder();
            // The embassy name, both address lines and the country name are joined with commas
            // into a geo:0,0?q= place search.
            String addressStr = addrBuilder
                    .append(emergencyInfo.getEmbassyName())
                    .append(", ")
                    .append(emergencyInfo.getEmbassyAddress1()).append(", ").append(emergencyInfo.getEmbassyAddress2())
                    .append(", ")
                    .append(emergencyInfo.getCountryName()).toString();
            Intent startMapIntent = new Intent(Intent.ACTION_VIEW);
            startMapIntent.setData(Uri.parse("geo:0,0?q=" + addressStr));
            startActivity(startMapIntent);
        } else if (v == smsButton) {
            showSmsConfirmDialog();
        } else {
            // Every other view dials: a known button appends its number from emergencyInfo, and
            // ACTION_DIAL opens the dialer prefilled without placing the call.
            String telUri = "tel:";
            if (v == fireCallButton) {
                telUri = "tel:" + emergencyInfo.getFirePhone();
            } else if (v == ambulanceCallButton) {
                telUri = "tel:" + emergencyInfo.getAmbulancePhone();
            } else if (v == policeCallButton) {
                telUri = "tel:" + emergencyInfo.getPolicePhone();
            } else if (v == embassyPhoneButton) {
                telUri = "tel:" + emergencyInfo.getEmbassyPhone();
            }
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telUri)));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("svapp_general_properties", MODE_PRIVATE);
        // Null when no country was ever saved or setCountry has removed it.
        countryCode = prefs.getString("countryCode", null);
        setContentView(R.layout.screen_sos_v2);
        coordinatesView = (TextView) findViewById(R.id.text_coordinates);
        countrySpinner = (Spinner) findViewById(R.id.spinner_country);
        countrySpinner.setPrompt("Please choose the country");
        embassyInfoArea = findViewById(R.id.embassyInfoArea);
        selectCountryNotice = findViewById(R.id.selectCountryNotice);
        policeNumberView = (TextView) findViewById(R.id.police_number_txt);
        ambulanceNumberView = (TextView) findViewById(R.id.ambulance_number_txt);
        fireNumberView = (TextView) findViewById(R.id.fire_number_txt);
        policeCallButton = findViewById(R.id.police_call_but);
        fireCallButton = findViewById(R.id.fireman_call_but);
        ambulanceCallButton = findViewById(R.id.ambulance_call_but);
        smsButton = findViewById(R.id.notfall_sms_butt);
        policeCallButton.setOnClickListener(this);
        fireCallButton.setOnClickListener(this);
        ambulanceCallButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        embassyLocationButton = findViewById(R.id.embassy_location_but);
        embassyPhoneButton = findViewById(R.id.embassy_phone_but);
        embassyPhoneButton.setOnClickListener(this);
        embassyLocationButton.setOnClickListener(this);
        embassyAddressView = (TextView) findViewById(R.id.embassy_address);
        embassyNameView = (TextView) findViewById(R.id.embassy_name);


        // The saved country is loaded before the spinner is built, so its numbers show without
        // waiting for a selection event.
        if (countryCode != null) {
            loadCountryInfo(countryCode);
        }
        countriesCursor = getContentResolver().query(CountryEmergencyContract.CONTENT_URI, CountryEmergencyContract.MIN_PROJECTION, null, null,
                "country_emergency.norm_country_name ASC");
        if (countriesCursor != null) {
            countryAdapter = new CountrySpinnerAdapter(this, countriesCursor);
            countrySpinner.setAdapter(countryAdapter);
            countrySpinner.setOnItemSelectedListener(countryAdapter);
            // Without a saved code, the selection is the row count; with one, it is the adapter's
            // position for that code.
            int selectedPosition = countriesCursor.getCount();
            if (countryCode != null) {
                selectedPosition = countryAdapter.findCountryPosition(countryCode);
            }
            countrySpinner.setSelection(selectedPosition);
            // From here on the activity manages this cursor, deactivating and requerying it with
            // its own lifecycle.
            startManagingCursor(countriesCursor);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.sos_title));
            actionBar.setHomeButtonEnabled(true);
        }

        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(smsSentReceiver, new IntentFilter(SMS_SENT_ACTION));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsSentReceiver);
    }


    @Override
    protected void onStop() {
        // Updates stop whenever the screen is stopped and restart in the next onStart.
        stopLocationUpdates();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An empty code makes setCountry clear the preference and show the select-country notice.
        if (TextUtils.isEmpty(countryCode)) {
            //ask for country
            setCountry(countryCode);
        }
        startLocationUpdates();
    }
}
