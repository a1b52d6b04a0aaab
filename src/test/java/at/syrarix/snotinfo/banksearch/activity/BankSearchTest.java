/*
 * Drives the bank branch and ATM finder end to end under Robolectric. openFinder reaches
 * LocationMapActivityV2 through the landing screen's button, fix feeds a simulated GPS position,
 * search types an address and presses Enter, and awaitMarkers waits until the map holds the
 * expected markers, then reads their titles and hues reflectively from the map's private fields.
 * From the list tab or a marker, the tests follow the started intents into BranchActivity and
 * ATMActivity and check dialing, routes and the way back to the map. BackendStandIn is started
 * before every test, and tests that stop it start it again in a finally block.
 */
package at.syrarix.snotinfo.banksearch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import at.syrarix.snotinfo.AppTestCase;
import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.activity.StartActivity;
import at.syrarix.snotinfo.banksearch.model.BankBranch;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendStandIn;

/**
 * The bank branch and ATM finder as a user reaches it from the landing screen, against the backend
 * stand-in (stubs/backend/banksearch.json) and the Google Maps stand-in, whose state is read
 * reflectively.
 */
public class BankSearchTest extends AppTestCase {

    /**
     * Latitude first, then longitude, the order that fix and the route checks rely on.
     */
    private static final double[] WIEN = {48.2085, 16.3731};
    private static final double[] GRAZ = {47.0707, 15.4384};

    @Before
    public void startBackend() throws Exception {
        // Called before each test, because serverDownShowsTheDetailsErrorAndNoMarkers and
        // detailListsAreAsTallAsTheirRows stop the backend.
        BackendStandIn.start();
    }

    @Test
    public void aFixShowsBranchesAndGreenAtmsAroundIt() throws Exception {
        // Maps each expected title to its marker hue: 0 for branches and 120, green, for ATMs.
        Map<String, Float> wien = new TreeMap<String, Float>();
        wien.put("Filiale Stephansplatz", 0f);
        wien.put("Filiale Mariahilf", 0f);
        wien.put("Bankomat Graben", 120f);
        wien.put("Bankomat Karlsplatz", 120f);
        wien.put("Bankomat Schwedenplatz", 120f);
        Map<String, Float> graz = new TreeMap<String, Float>();
        graz.put("Filiale Hauptplatz", 0f);
        graz.put("Bankomat Jakominiplatz", 120f);
        graz.put("Bankomat Hauptbahnhof", 120f);

        for (Object[] city : new Object[][] {{WIEN, wien}, {GRAZ, graz}}) {
            double[] at = (double[]) city[0];
            // Each city gets a fresh finder, so markers from the first fix cannot carry over into
            // the second count.
            LocationMapActivityV2 finder = openFinder();
            fix(finder, at);
            // A TreeMap equals any map with the same entries, so titles and hues are checked
            // together once the count is reached.
            assertEquals(city[1], awaitMarkers(finder, ((Map) city[1]).size()));
            // The camera must end centred exactly on the fix.
            LatLng camera = (LatLng) field(finder.getMap(), "cameraTarget");
            assertEquals(at[0], camera.latitude, 0);
            assertEquals(at[1], camera.longitude, 0);
        }
    }

    @Test
    public void addressSearchFindsBranchesThere() throws Exception {
        LocationMapActivityV2 finder = openFinder();
        search(finder, ""); // no position yet: nothing to search around
        // An unknown address must show the address-not-found toast rather than markers.
        search(finder, "Atlantis");
        awaitOnMainLooper(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals(finder.getString(R.string.err_adress_not_found), ShadowToast.getTextOfLatestToast());

        search(finder, "Am Spitz, Wien");
        // The key set of the returned TreeMap is sorted by title, so this order is alphabetical,
        // not by distance.
        assertEquals(Arrays.asList("Bankomat Floridsdorf", "Filiale Floridsdorf"), new ArrayList<String>(awaitMarkers(finder, 2).keySet()));

        // an empty field searches around the current position again
        search(finder, " ");
        assertEquals(2, awaitMarkers(finder, 2).size());

        // A new finder with no fix still finds Graz's three places by address, so address search
        // does not wait for a position, and lower-case input matches.
        LocationMapActivityV2 second = openFinder();
        search(second, "hauptplatz, graz");
        assertEquals(3, awaitMarkers(second, 3).size());
    }

    @Test
    public void listShowsDistancesNearestFirstAndOpensDetails() throws Exception {
        LocationMapActivityV2 finder = found(WIEN, 5);
        ListView list = showList(finder);

        List<String> rows = new ArrayList<String>();
        double last = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Map<String, String> row = (Map<String, String>) list.getAdapter().getItem(i);
            rows.add(row.get("title") + " " + row.get("distance"));
            // distanceDouble must never drop from one row to the next; last starts at -1, so the
            // first row always passes.
            assertTrue(Double.parseDouble(row.get("distanceDouble")) >= last);
            last = Double.parseDouble(row.get("distanceDouble"));
        }
        // Distances show as whole metres with a dot grouping the thousands, as in 2.430 m for the
        // last of the five rows.
        assertEquals("Filiale Stephansplatz 50 m", rows.get(0));
        assertEquals("Filiale Mariahilf 2.430 m", rows.get(4));

        // Branch rows open BranchActivity keyed by object_id, while ATM rows open ATMActivity
        // carrying the address.
        Intent branch = clickRow(finder, list, "Filiale Mariahilf");
        assertEquals(BranchActivity.class.getName(), branch.getComponent().getClassName());
        assertEquals("w-fi-2", branch.getStringExtra("object_id"));
        Intent atm = clickRow(finder, list, "Bankomat Graben");
        assertEquals(ATMActivity.class.getName(), atm.getComponent().getClassName());
        assertEquals("Graben 21, 1010 Wien", atm.getStringExtra("address"));
    }

    @Test
    public void infoWindowTapOpensDetails() throws Exception {
        LocationMapActivityV2 finder = found(GRAZ, 3);
        GoogleMap map = finder.getMap();
        Marker marker = marker(map, "Filiale Hauptplatz");

        // The info window body puts the address and the phone number on two lines.
        View window = ((GoogleMap.InfoWindowAdapter) field(map, "infoWindowAdapter")).getInfoContents(marker);
        assertEquals("Hauptplatz 5, 8010 Graz\n+43 (0)316 8050 100", ((TextView) window.findViewById(R.id.textDescription)).getText().toString());
        ((GoogleMap.OnMarkerClickListener) field(map, "markerClickListener")).onMarkerClick(marker);
        ((GoogleMap.OnInfoWindowClickListener) field(map, "infoWindowClickListener")).onInfoWindowClick(marker);

        // The marker click followed by the info-window click must have started BranchActivity with
        // the branch's id and phone number.
        Intent details = shadowOf(finder).getNextStartedActivity();
        assertEquals(BranchActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("g-fi-1", details.getStringExtra("object_id"));
        assertEquals("+43 (0)316 8050 100", details.getStringExtra("phone"));
    }

    @Test
    public void branchDetailsShowHoursServicesCompetencesAndPicture() throws Exception {
        LocationMapActivityV2 finder = found(WIEN, 5);
        // Built from the very intent the list click produced, so the extras are the ones the
        // finder sets.
        BranchActivity branch = Robolectric.buildActivity(BranchActivity.class,
                clickRow(finder, showList(finder), "Filiale Stephansplatz")).setup().get();
        ImageView picture = (ImageView) branch.findViewById(R.id.subbank_staff);
        // The staff picture loads in the background, and the checks below wait until it is set.
        awaitOnMainLooper(() -> picture.getDrawable() != null, 10000);

        assertEquals("Filiale Stephansplatz", text(branch, R.id.textName));
        assertEquals("Stephansplatz 1, 1010 Wien", text(branch, R.id.textDetail));
        assertEquals("+43 (0)1 5050 100", text(branch, R.id.textPhone));
        // Row 1 of the hours list, copied into a TreeMap so its keys print in a fixed order.
        assertEquals("{servicetimes.am_time=09:00-12:30, servicetimes.day=Do, servicetimes.pm_time=13:30-17:30}",
                new TreeMap((Map) item(branch, R.id.subbankdetail_time, 1)).toString());
        assertEquals("mit Termin", ((Map) item(branch, R.id.subbankdetail_serv, 0)).get("services.subtitle"));
        assertEquals("Veranlagung", ((Map) item(branch, R.id.subbankdetail_com, 1)).get("competences"));
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // The bitmap is checked by its size, 64 by 48 pixels.
        assertEquals("64x48", bitmap.getWidth() + "x" + bitmap.getHeight());

        // a branch the server no longer knows
        BankBranch gone = new BankBranch();
        gone.setObjectId("w-fi-9");
        // Registered in the application's shared selection under the id that the intent carries,
        // while the backend knows nothing of w-fi-9.
        SvapApplication.getInstance().getSelection().getBranchMap().put("w-fi-9", gone);
        BranchActivity unknown = Robolectric.buildActivity(BranchActivity.class,
                new Intent().putExtra("object_id", "w-fi-9").putExtra("title", "Filiale Alt")).setup().get();
        String error = unknown.getString(R.string.info_services_error_message);
        // The progress text must turn into the services error message instead of showing details.
        awaitOnMainLooper(() -> error.equals(text(unknown, R.id.progress_text)), 10000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a long line wraps
    public void detailListsAreAsTallAsTheirRows() throws Exception {
        try {
            LocationMapActivityV2 finder = found(GRAZ, 3);
            BranchActivity branch = Robolectric.buildActivity(BranchActivity.class,
                    clickRow(finder, showList(finder), "Filiale Hauptplatz")).setup().get();
            ListView services = (ListView) branch.findViewById(R.id.subbankdetail_serv);
            // Waits until the one service row of the Graz branch is laid out.
            awaitOnMainLooper(() -> services.getChildCount() == 1, 10000);
            // The row's bottom must lie within the list's bottom padding, so the list is tall
            // enough to show the wrapped row whole.
            assertTrue(services.getChildAt(0).getBottom() <= services.getHeight() - services.getPaddingBottom());

            // a branch without services and competences: those lists take no room
            BankBranch floridsdorf = new BankBranch();
            floridsdorf.setObjectId("w-fi-3");
            SvapApplication.getInstance().getSelection().getBranchMap().put("w-fi-3", floridsdorf);
            BranchActivity empty = Robolectric.buildActivity(BranchActivity.class, new Intent().putExtra("object_id", "w-fi-3")
                    .putExtra("title", "Filiale Floridsdorf").putExtra("phone", "+43 1 5050 300")).setup().get();
            // A click listener on the phone button is taken as the sign that loading has finished.
            awaitOnMainLooper(() -> empty.findViewById(R.id.subbankdetail_phone).hasOnClickListeners(), 10000);
            for (int list : new int[] {R.id.subbankdetail_serv, R.id.subbankdetail_com}) {
                // Both lists must have been given zero height.
                assertEquals(0, empty.findViewById(list).getLayoutParams().height);
            }
        } finally {
            BackendStandIn.stop(); // this graphics mode's own copy of the stand-in, if it started one
        }
    }

    @Test
    public void branchCallMapAndRoute() throws Exception {
        LocationMapActivityV2 finder = found(WIEN, 5);
        BranchActivity branch = Robolectric.buildActivity(BranchActivity.class,
                clickRow(finder, showList(finder), "Filiale Mariahilf")).setup().get();
        awaitOnMainLooper(() -> branch.findViewById(R.id.subbankdetail_phone).hasOnClickListeners(), 10000);

        branch.findViewById(R.id.subbankdetail_phone).performClick();
        Intent dial = shadowOf(branch).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the phone extra as a tel: URI, with its spaces kept.
        assertEquals("tel:+43 1 5050 200", dial.getData().toString());

        branch.findViewById(R.id.subbankdetail_route).performClick();
        String route = shadowOf(branch).getNextStartedActivity().getData().toString();
        // The route starts at the fix (WIEN) and ends at the branch's coordinates.
        assertTrue(route, route.contains("saddr=48.2085,16.3731&daddr=48.1967,16.3455"));

        branch.findViewById(R.id.subbankdetail_gps).performClick();
        // The map button closes the details screen and starts a map that shows only this branch,
        // centred on it.
        assertTrue(branch.isFinishing());
        LocationMapActivityV2 map = Robolectric.buildActivity(LocationMapActivityV2.class,
                shadowOf(branch).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList("Filiale Mariahilf"), new ArrayList<String>(awaitMarkers(map, 1).keySet()));
        assertEquals(48.1967, ((LatLng) field(map.getMap(), "cameraTarget")).latitude, 0);
    }

    @Test
    public void atmDetailsListOtherAtmsByDistanceAndRoute() throws Exception {
        LocationMapActivityV2 finder = found(WIEN, 5);
        ATMActivity atm = Robolectric.buildActivity(ATMActivity.class,
                clickRow(finder, showList(finder), "Bankomat Karlsplatz")).setup().get();

        assertEquals("Bankomat Karlsplatz", text(atm, R.id.textName));
        ListAdapter others = ((ListView) atm.findViewById(R.id.subbankdetail_time)).getAdapter();
        // The list holds the other two ATMs, not Karlsplatz itself, with Graben at 305 m ahead of
        // Schwedenplatz at 498 m.
        assertEquals(2, others.getCount());
        assertEquals("Bankomat Graben 305 m", title(others.getItem(0)));
        assertEquals("Bankomat Schwedenplatz 498 m", title(others.getItem(1)));

        atm.findViewById(R.id.subbankdetail_route).performClick();
        String route = shadowOf(atm).getNextStartedActivity().getData().toString();
        // The destination is the ATM's position; contains is used because 16.37 prints without
        // trailing zeros.
        assertTrue(route, route.contains("saddr=48.2085,16.3731&daddr=48.2006,16.37"));

        // another ATM from the list, then its map
        ((ListView) atm.findViewById(R.id.subbankdetail_time)).performItemClick(null, 0, 0);
        // Graben is row 0 of that list, so the started ATMActivity must show it.
        ATMActivity graben = Robolectric.buildActivity(ATMActivity.class, shadowOf(atm).getNextStartedActivity()).setup().get();
        assertEquals("Bankomat Graben", text(graben, R.id.textName));
        graben.findViewById(R.id.subbankdetail_gps).performClick();
        LocationMapActivityV2 map = Robolectric.buildActivity(LocationMapActivityV2.class,
                shadowOf(graben).getNextStartedActivity()).setup().get();
        // As with a branch, the map opened from ATM details shows just that one marker.
        assertEquals(Arrays.asList("Bankomat Graben"), new ArrayList<String>(awaitMarkers(map, 1).keySet()));
    }

    @Test
    public void serverDownShowsTheDetailsErrorAndNoMarkers() throws Exception {
        LocationMapActivityV2 finder = found(WIEN, 5);
        // The details intent is taken while the backend still answers, and only then is the
        // backend stopped.
        Intent details = clickRow(finder, showList(finder), "Filiale Stephansplatz");
        BackendStandIn.stop();
        try {
            BranchActivity branch = Robolectric.buildActivity(BranchActivity.class, details).setup().get();
            // With the backend down, opening the branch must raise the server-issue alert.
            awaitOnMainLooper(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
            assertEquals(branch.getString(R.string.err_app_serverissue_header),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

            LocationMapActivityV2 offline = openFinder();
            fix(offline, GRAZ);
            search(offline, "Hauptplatz, Graz");
            // the search tasks report nothing: once they are through, the spinner is gone and no marker shows
            CountDownLatch through = new CountDownLatch(1);
            // The serial executor runs its tasks one at a time in submission order, so this
            // countdown runs only after the tasks queued before it.
            AsyncTask.SERIAL_EXECUTOR.execute(through::countDown);
            assertTrue(through.await(10, TimeUnit.SECONDS));
            // Idling the main looper then delivers their results to the UI.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, markers(offline.getMap()).size());
        } finally {
            // Restarted so later tests find the backend running.
            BackendStandIn.start();
        }
    }

    @Test
    public void providersOffAskToEnableLocation() throws Exception {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, opening the finder must ask to enable location and mark it
        // unavailable.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LocationMapActivityV2 finder = openFinder();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(finder.getString(R.string.enable_gps_title), shadowOf(dialog).getTitle().toString());
        assertFalse(finder.locationAvailable);
    }

    private static LocationMapActivityV2 openFinder() {
        // Going through the landing screen's button means the finder starts with the intent that
        // screen builds.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.bankSearchMenuBut).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(LocationMapActivityV2.class, intent).setup().get();
    }

    private static LocationMapActivityV2 found(double[] at, int markers) throws Exception {
        LocationMapActivityV2 finder = openFinder();
        fix(finder, at);
        awaitMarkers(finder, markers);
        return finder;
    }

    private static void fix(Activity activity, double[] at) {
        // Builds a fresh, accurate GPS fix, simulates it on the LocationManager the activity
        // itself uses, and delivers it by idling the main looper.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(at[0]);
        location.setLongitude(at[1]);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void search(LocationMapActivityV2 finder, String address) {
        EditText field = (EditText) finder.findViewById(R.id.map_search_field);
        field.setText(address);
        // The field needs focus before the Enter down and up events reach it.
        field.requestFocus();
        shadowOf(finder).setCurrentFocus(field); // Robolectric keeps the activity's focus apart
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static ListView showList(LocationMapActivityV2 finder) {
        // Tab 1 of the action bar shows the list.
        finder.getSupportActionBar().getTabAt(1).select();
        return (ListView) finder.findViewById(R.id.bank_atm_listview);
    }

    private static Intent clickRow(LocationMapActivityV2 finder, ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are maps; the first row with a matching title is clicked and the intent it
            // started is returned, otherwise an AssertionError names the missing title.
            if (title.equals(((Map) list.getAdapter().getItem(i)).get("title"))) {
                list.performItemClick(null, i, i);
                return shadowOf(finder).getNextStartedActivity();
            }
        }
        throw new AssertionError(title + " not listed");
    }

    /**
     * Formats a row as its title and shown distance, the same way as the rows in
     * listShowsDistancesNearestFirstAndOpensDetails.
     */
    private static String title(Object row) {
        return ((Map) row).get("title") + " " + ((Map) row).get("distance");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Object item(Activity activity, int list, int position) {
        return ((ListView) activity.findViewById(list)).getAdapter().getItem(position);
    }

    /** Marker titles with their icon hue, once the map holds the expected number. */
    private static Map<String, Float> awaitMarkers(LocationMapActivityV2 finder, int count) throws Exception {
        // Goes on only once exactly count markers are present.
        awaitOnMainLooper(() -> markers(finder.getMap()).size() == count, 10000);
        Map<String, Float> titles = new TreeMap<String, Float>();
        for (Marker marker : markers(finder.getMap())) {
            Object options = field(marker, "options");
            // Title and icon hue come from the marker's private options and from its icon
            // descriptor.
            titles.put((String) field(options, "title"), (Float) field(field(options, "icon"), "hue"));
        }
        return titles;
    }

    private static Marker marker(GoogleMap map, String title) throws Exception {
        for (Marker marker : markers(map)) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        throw new AssertionError(title + " has no marker");
    }

    private static List<Marker> markers(GoogleMap map) throws Exception {
        // Returns a copy, so later changes to the map's own list do not affect callers iterating
        // it.
        return new ArrayList<Marker>((List<Marker>) field(map, "markers"));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field that is inherited
        // rather than declared there throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
