package at.syrarix.snotinfo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;

import at.syrarix.snotinfo.AppTestCase;
import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.activity.StartActivity;
import at.syrarix.snotinfo.provider.CountryEmergencyContract;
import at.syrarix.snotinfo.provider.StatisticsContract;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendStandIn;

public class BackendSyncTest extends AppTestCase {

    /**
     * Every helper reads and writes through this application, so they share the providers and
     * preferences the services use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        BackendStandIn.start();
    }

    @Test
    public void appStartSyncsChangedAndDeletedCountries() throws Exception {
        // The starting data has one "de" row and an empty HR embassy phone; the sync must delete
        // the first and fill the second.
        assertEquals(1, countries("de"));
        assertEquals("", hrEmbassyPhone());
        // setup takes the activity through create, start and resume; that start is what queues
        // EmergencyDataService here.
        Robolectric.buildActivity(StartActivity.class).setup();

        assertEquals(1, runStartedServices(EmergencyDataService.class));

        assertEquals(0, countries("de"));
        assertEquals("+385 1 4881 050", hrEmbassyPhone());
        // synced today: a second start, also in a new process, does not sync again
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(0, runStartedServices(EmergencyDataService.class));
        // Calling onCreate again imitates the new process, so a skipped sync afterwards shows the
        // once-a-day mark survives re-initialising the application.
        app.onCreate();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(0, runStartedServices(EmergencyDataService.class));
    }

    @Test
    public void syncAgainstStoppedServerChangesNothing() throws Exception {
        // Read before the failed sync, so the last assertion can prove a failure leaves the sync
        // time untouched.
        long prefilled = lastSyncTime();
        // The finally block restarts the server even when an assertion fails, so later tests still
        // find it.
        BackendStandIn.stop();
        try {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
            // Background data must be on before the connectivity broadcast; idling the main looper
            // then lets the receiver run and start the service.
            app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The service still runs once; the failure shows only in the unchanged rows and sync
            // time checked below.
            assertEquals(1, runStartedServices(EmergencyDataService.class));
        } finally {
            BackendStandIn.start();
        }
        assertEquals(1, countries("de"));
        assertEquals("", hrEmbassyPhone());
        assertEquals(prefilled, lastSyncTime());
    }

    @Test
    public void uploadSendsAllRowsAndClearsThem() throws Exception {
        // three rounds, each after a new process start: the install id stays; and the shared
        // client keeps two connections to the backend, so an upload that left its connection held
        // would leave the third waiting
        String installId = SvapApplication.getInstance().getInstallId();
        for (int round = 0; round < 3; round++) {
            app.onCreate();
            int before = BackendStandIn.receivedStatistics().size();
            insertStatistic("SOS", System.currentTimeMillis());
            insertStatistic("Help", System.currentTimeMillis());

            app.startService(new Intent(app, StatisticsDataService.class));
            assertEquals(1, runStartedServices(StatisticsDataService.class));

            assertEquals(0, statisticsRows());
            List<JSONObject> received = BackendStandIn.receivedStatistics();
            assertEquals(before + 2, received.size());
            // Index before is this round's first row, so the check relies on the upload keeping
            // the insert order, SOS first.
            assertEquals("SOS", received.get(before).getString("function"));
            assertEquals(installId, received.get(before).getString("uuid"));
        }
        // The statistics sync time is only checked after all three successful uploads.
        assertTrue(app.getSharedPreferences("svapp_general_properties", Context.MODE_PRIVATE).getLong("statsLastSyncTime", 0) > 0);
    }

    @Test
    public void refusedUploadKeepsRows() throws Exception {
        insertStatistic("SOS", System.currentTimeMillis());
        insertStatistic("Help", 0);

        app.startService(new Intent(app, StatisticsDataService.class));
        assertEquals(1, runStartedServices(StatisticsDataService.class));

        assertEquals(2, statisticsRows());
        // With the upload refused, the statistics sync time must stay at the default 0.
        assertEquals(0, app.getSharedPreferences("svapp_general_properties", Context.MODE_PRIVATE).getLong("statsLastSyncTime", 0));
    }

    private long lastSyncTime() {
        return app.getSharedPreferences("svapp_general_properties", Context.MODE_PRIVATE).getLong("lastSyncTime", 0);
    }

    private String hrEmbassyPhone() {
        // The row is addressed by appending the country code to the content URI.
        try (Cursor hr = app.getContentResolver().query(Uri.withAppendedPath(CountryEmergencyContract.CONTENT_URI, "HR"),
                CountryEmergencyContract.FULL_PROJECTION, null, null, null)) {
            // Asserting moveToFirst makes a missing HR row fail here with a clear assertion
            // instead of a later cursor error.
            assertTrue(hr.moveToFirst());
            return hr.getString(hr.getColumnIndex(CountryEmergencyContract.COLUMN_EMBASSY_PHONE_1));
        }
    }

    /**
     * Returns the number of rows for one country code, 0 or 1 in these tests.
     */
    private int countries(String code) {
        try (Cursor c = app.getContentResolver().query(Uri.withAppendedPath(CountryEmergencyContract.CONTENT_URI, code),
                CountryEmergencyContract.ID_PROJECTION, null, null, null)) {
            return c.getCount();
        }
    }

    private void insertStatistic(String function, long time) {
        ContentValues values = new ContentValues();
        values.put("function_name", function);
        values.put("function_time", time);
        app.getContentResolver().insert(StatisticsContract.CONTENT_URI, values);
    }

    private int statisticsRows() {
        try (Cursor c = app.getContentResolver().query(StatisticsContract.CONTENT_URI, StatisticsContract.DEFAULT_PROJECTION, null, null, null)) {
            return c.getCount();
        }
    }
}
