/*
 * Wires the five contact areas of the contact layout to one click handler: four open the dialer
 * with a number from string resources, and one opens the website address in a viewer.
 */
package at.syrarix.snotinfo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import at.syrarix.snotinfo.R;

/**
 * An activity listing the contact areas; each one dials a number or opens the website.
 */
public class ContactServiceActivity extends BaseSvapActivity implements View.OnClickListener {

    /**
     * Held so onClick can tell the tapped area by reference; all five are looked up in onCreate
     * and must exist in screen_contact, or setOnClickListener is called on null.
     */
    private View serviceCenterArea;
    private View careArea;
    private View returnsArea;
    private View damageArea;
    private View websiteArea;


    @Override
    public void onClick(View view) {
        // Areas are compared by identity, so only the exact views registered in onCreate match and
        // any other view does nothing. ACTION_DIAL only fills in the dialer and the user still
        // places the call; each phone string is taken whole as the URI, so it must carry its tel:
        // scheme.
        if(view == serviceCenterArea) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(getResources().getString(R.string.sv_service_phone)));
            startActivity(callIntent);
        } else if(view == careArea) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(getResources().getString(R.string.sv_care_phone)));
            startActivity(callIntent);
        } else if(view == returnsArea) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(getResources().getString(R.string.sv_returns_phone)));
            startActivity(callIntent);
        } else if(view == damageArea) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(getResources().getString(R.string.sv_damage_phone)));
            startActivity(callIntent);
        } else if(view == websiteArea) {
            Intent websiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.sv_website_address_url)));
            startActivity(websiteIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_contact);

        serviceCenterArea = findViewById(R.id.service_center_contact_area);
        careArea = findViewById(R.id.care_contact_area);
        returnsArea = findViewById(R.id.returns_contact_area);
        damageArea = findViewById(R.id.damage_contact_area);
        websiteArea = findViewById(R.id.website_contact_area);

        serviceCenterArea.setOnClickListener(this);
        careArea.setOnClickListener(this);
        returnsArea.setOnClickListener(this);
        damageArea.setOnClickListener(this);
        websiteArea.setOnClickListener(this);

        // Runs after super.onCreate, so this title replaces the one the base class set.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.contact_header_title));
            actionBar.setHomeButtonEnabled(true);
        }
    }

}
