/*
 * Checks the landing screen: its six menu buttons are shown and have click listeners, and its
 * options menu keeps the info and SMS-settings entries in the first item's submenu. Choosing info
 * both records a usage row in the statistics provider and opens the info page, whose asset must
 * exist.
 */
package at.syrarix.snotinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import at.syrarix.snotinfo.AppTestCase;
import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.provider.StatisticsContract;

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
        // onCreateOptionsMenu is called directly on a support-library MenuBuilder, with no action
        // bar involved.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        // Both entries sit in the first item's submenu, not at the top level.
        Menu overflow = menu.getItem(0).getSubMenu();
        assertNotNull(overflow.findItem(R.id.menu_info));
        assertNotNull(overflow.findItem(R.id.menu_notfall_sms_config));
    }

    @Test
    public void infoMenuOpensInfoPageAndRecordsIt() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        // Only the menu callback is invoked; no real tap happens.
        activity.onOptionsItemSelected(menu.getItem(0).getSubMenu().findItem(R.id.menu_info));

        try (Cursor rows = activity.getContentResolver().query(StatisticsContract.CONTENT_URI, null,
                "function_name = ?", new String[] {"Info"}, null)) {
            // Exactly one row names "Info", so one selection records exactly one use.
            assertEquals(1, rows.getCount());
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/infoPage.html",
                shadowOf((WebView) info.findViewById(R.id.infoWebView)).getLastLoadedUrl());
        // Opening the asset throws if infoPage.html is missing, so this proves the URL above
        // points at a real file.
        info.getAssets().open("infoPage.html").close();
    }
}
