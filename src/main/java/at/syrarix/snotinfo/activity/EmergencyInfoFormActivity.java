/*
 * Lets the user enter five emergency details, restoring them from this activity's preferences in
 * onCreate and saving them again in onPause. Every text change re-measures all fields against
 * pixel limits, marks the ones that are too long with an error, and enables submit only when all
 * of them fit. Submit then requires the personal name, contact name and contact phone to be
 * non-empty, and hands all five texts to EmergencyWallpaperActivity as extras under the same keys
 * used for storage.
 */
package at.syrarix.snotinfo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;

/**
 * An activity with a screen where emergency info data entry takes place (i.e. screen 2).
 */
public class EmergencyInfoFormActivity extends BaseSvapActivity implements TextWatcher, View.OnClickListener {
    /**
     * All five get this activity as TextWatcher, so any edit re-validates every field.
     */
    private EditText personalName, contactName, contactPhone, bloodGroup, allergy;
    private Button submitButton;
    private SharedPreferences prefs;
    /**
     * These keys double as the extra names in onClick and as the keys EmergencyWallpaperActivity
     * reads. They are kept in getPreferences storage, which is named after this activity's class,
     * so renaming the class starts with empty fields.
     */
    final static String PREF_PERSONAL_NAME = "ei_personal_name";
    final static String PREF_CONTACT_NAME = "ei_contact_name";
    final static String PREF_CONTACT_PHONE = "ei_contact_phone";
    final static String PREF_BLOOD_GROUP = "ei_blood_group";
    final static String PREF_ALLERGY_NAME = "ei_allergy_name";

    /**
     * One Paint is reused for all measurements; fitsWidth sets size and scale before each use, so
     * no earlier setting carries over.
     */
    private final Paint textPaint = new Paint();

    /**
     * Sets a state of 'submit' ('OK') button based on entered text length.
     */
    private void updateSubmitState() {
        // Width limits in pixels: the personal name gets the full width at the large font. Contact
        // name and phone get the width minus 146 dp; for example, 1080 px at density 3 gives 1080
        // − 438 = 642. Blood group gets half the width and allergy the full width. The button is
        // enabled when every non-empty field fits; empty required fields are refused on click.
        int width = SvapApplication.getInstance().getScreenWidthPx();
        float density = SvapApplication.getInstance().getDensity();

        // every field is validated so that each one gets its error state updated
        boolean valid = true;
        // The call sits to the left of && so that it runs even when valid is already false.
        valid = validateField(personalName, true, width) && valid;
        valid = validateField(contactName, false, width - (int)(146 * density)) && valid;
        valid = validateField(contactPhone, false, width - (int)(146 * density)) && valid;
        valid = validateField(bloodGroup, false, width / 2) && valid;
        valid = validateField(allergy, false, width) && valid;
        submitButton.setEnabled(valid);
    }

    /**
     * An empty field fits and its error is left as it is.
     */
    private boolean validateField(EditText field, boolean bigFont, int maxWidth) {
        boolean valid = true;
        if (!TextUtils.isEmpty(field.getText())) {
            // Personal name is measured at the large text size and all others at the medium size,
            // following the bigFont flag.
            valid = fitsWidth(field.getText().toString(),
                    bigFont ?
                            getResources().getDimension(R.dimen.text_size_large) :
                            getResources().getDimension(R.dimen.text_size_medium), maxWidth);
            if (!valid) {
                String errorMessage = getString(R.string.imnotfall_message_error_text_too_long);
                // The first error on a field is set as the plain message; while an error is still
                // shown and the text does not end in a space, the message gets one trailing space.
                if (field.getError() != null && !field.getText().toString().endsWith(" ")) {
                    errorMessage += " ";
                }
                field.setError(errorMessage);
            } else {
                // Fitting non-empty text clears any error, including the empty-field error set by
                // onClick, so typing into a required field removes that mark.
                field.setError(null);
            }
        }
        return valid;
    }

    /**
     * Measures with glyphs stretched horizontally by 1.15, so the text must be narrower than width
     * after that widening; an equal width counts as too long.
     */
    private boolean fitsWidth(String s, float textSize, int width) {
        textPaint.setTextSize(textSize);
        textPaint.setTextScaleX(1.15f);

        float textLength = textPaint.measureText(s);
        Log.d("Base Svap Activity", "Actual text length = " + textLength + " px");

        return width > textLength;
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // do nothing
    }

    @Override
    public void onClick(View v) {
        boolean valid = true;
        // All three required fields are checked without stopping early, so each empty one gets its
        // own error; the optional blood group and allergy may stay empty.
        if (TextUtils.isEmpty(personalName.getText())) {
            valid = false;
            personalName.setError(this.getResources().getString(R.string.error_field_empty));
        }
        if (TextUtils.isEmpty(contactName.getText())) {
            valid = false;
            contactName.setError(this.getResources().getString(R.string.error_field_empty));
        }
        if (TextUtils.isEmpty(contactPhone.getText())) {
            valid = false;
            contactPhone.setError(this.getResources().getString(R.string.error_field_empty));
        }

        if (valid) {
            Intent intent = new Intent();
            intent.setClass(this, EmergencyWallpaperActivity.class);
            // getText() returns an Editable, so the extras hold CharSequences rather than Strings;
            // the preview turns each one into text by string concatenation.
            intent.putExtra("ei_contact_name", contactName.getText());
            intent.putExtra("ei_contact_phone", contactPhone.getText());
            intent.putExtra("ei_personal_name", personalName.getText());
            intent.putExtra("ei_blood_group", bloodGroup.getText());
            intent.putExtra("ei_allergy_name", allergy.getText());
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_emergency_info_form);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.imnotfall_title);
        }

        personalName = (EditText)findViewById(R.id.personalNameText);
        contactName = (EditText)findViewById(R.id.contactNameText);
        contactPhone = (EditText)findViewById(R.id.contactPhoneText);
        bloodGroup = (EditText)findViewById(R.id.bloodGroupText);
        allergy = (EditText)findViewById(R.id.allergyText);

        submitButton = (Button)findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);

        prefs = getPreferences(MODE_PRIVATE);
        personalName.setText(prefs.getString(PREF_PERSONAL_NAME, ""));
        contactName.setText(prefs.getString(PREF_CONTACT_NAME, ""));
        contactPhone.setText(prefs.getString(PREF_CONTACT_PHONE, ""));
        bloodGroup.setText(prefs.getString(PREF_BLOOD_GROUP, ""));
        allergy.setText(prefs.getString(PREF_ALLERGY_NAME, ""));

        // Listeners are added only after the restored text is set, so restoring triggers no
        // validation; the explicit call below runs it once for the restored values.
        personalName.addTextChangedListener(this);
        contactName.addTextChangedListener(this);
        contactPhone.addTextChangedListener(this);
        allergy.addTextChangedListener(this);
        bloodGroup.addTextChangedListener(this);

        updateSubmitState();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including when onClick opens the preview, so the entered text is
        // stored before leaving whether or not it is valid; commit writes synchronously.
        super.onPause();
        //save entered data
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_PERSONAL_NAME, personalName.getText().toString());
        editor.putString(PREF_CONTACT_NAME, contactName.getText().toString());
        editor.putString(PREF_CONTACT_PHONE, contactPhone.getText().toString());
        editor.putString(PREF_BLOOD_GROUP, bloodGroup.getText().toString());
        editor.putString(PREF_ALLERGY_NAME, allergy.getText().toString());
        editor.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
