/*
 * Checks that each contact area of ContactServiceActivity, when clicked, starts an intent whose
 * data equals the matching string resource. The website area must start a view intent and the
 * others a dial intent.
 */
package at.syrarix.snotinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import at.syrarix.snotinfo.AppTestCase;
import at.syrarix.snotinfo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContactServiceActivityTest extends AppTestCase {

    @Test
    public void contactAreaDialsItsNumber() {
        ContactServiceActivity activity = Robolectric.buildActivity(ContactServiceActivity.class).setup().get();
        int[][] areas = {
                {R.id.service_center_contact_area, R.string.sv_service_phone},
                {R.id.care_contact_area, R.string.sv_care_phone},
                {R.id.returns_contact_area, R.string.sv_returns_phone},
                {R.id.damage_contact_area, R.string.sv_damage_phone},
                {R.id.website_contact_area, R.string.sv_website_address_url}};
        for (int[] area : areas) {
            activity.findViewById(area[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // click just made. A click that starts nothing gives null and fails on getAction.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            String action = area[0] == R.id.website_contact_area ? Intent.ACTION_VIEW : Intent.ACTION_DIAL;
            assertEquals(action, intent.getAction());
            assertEquals(activity.getString(area[1]), intent.getDataString());
        }
    }
}
