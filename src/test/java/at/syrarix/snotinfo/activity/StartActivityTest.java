package at.syrarix.snotinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.View;

import at.syrarix.snotinfo.AppTestCase;
import at.syrarix.snotinfo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartActivityTest extends AppTestCase {

    @Test
    public void landingScreenShowsSixButtonsAndOverflowMenu() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        int[] buttons = {R.id.sosMenuBut, R.id.serviceMenuBut, R.id.bankSearchMenuBut,
                R.id.contactMenuBut, R.id.ledMenuBut, R.id.emergencyWpMenuBut};
        for (int id : buttons) {
            View button = activity.findViewById(id);
            assertNotNull(button);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.hasOnClickListeners());
        }
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        Menu overflow = menu.getItem(0).getSubMenu();
        assertNotNull(overflow.findItem(R.id.menu_info));
        assertNotNull(overflow.findItem(R.id.menu_notfall_sms_config));
    }
}
