/*
 * Home screen whose six menu buttons each open a feature screen after inserting a statistics row
 * with a feature label and the click time. onCreate also starts a background startup task and
 * launches the data sync service unless the last sync was on today's date. It records an app-start
 * row while the activity counter still reports first run, and syncs contacts through the database
 * helper. The options menu opens the info screen, logged the same way, or the emergency SMS
 * contact setup.
 */
package at.syrarix.snotinfo.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.banksearch.activity.LocationMapActivityV2;
import at.syrarix.snotinfo.device.DateUtils;
import at.syrarix.snotinfo.provider.StatisticsContract;
import at.syrarix.snotinfo.provider.SvapDatabaseHelper;
import at.syrarix.snotinfo.service.EmergencyDataService;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StartActivity extends BaseSvapActivity implements View.OnClickListener {


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        ContentValues values = new ContentValues();

        // Each case pairs a target screen with the label stored in function_name.
        switch (v.getId()) {
            case R.id.sosMenuBut: {
                intent.setClass(StartActivity.this, SosActivity.class);
                values.put("function_name", "SOS");
                break;
            }
            case R.id.bankSearchMenuBut: {
                intent.setClass(StartActivity.this, LocationMapActivityV2.class);
                values.put("function_name", "Bankomat");
                break;
            }
            case R.id.serviceMenuBut: {
                intent.setClass(StartActivity.this, ServiceFaqActivity.class);
                values.put("function_name", "Help");
                break;
            }

            case R.id.contactMenuBut: {
                intent.setClass(StartActivity.this, ContactServiceActivity.class);
                values.put("function_name", "Contact");
                break;
            }
            case R.id.ledMenuBut: {
                intent.setClass(StartActivity.this, LedActivity.class);
                values.put("function_name", "Flashlight");
                break;
            }
            case R.id.emergencyWpMenuBut: {
                intent.setClass(StartActivity.this, EmergencyInfoActivity.class);
                values.put("function_name", "IN");
                break;
            }
        }

        // The click time is stored as epoch milliseconds, and the row is inserted before the
        // screen is started.
        final Date now = new Date();
        values.put("function_time", now.getTime());
        getContentResolver().insert(StatisticsContract.CONTENT_URI, values);
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_start);
        findViewById(R.id.sosMenuBut).setOnClickListener(this);
        findViewById(R.id.serviceMenuBut).setOnClickListener(this);
        findViewById(R.id.bankSearchMenuBut).setOnClickListener(this);
        findViewById(R.id.contactMenuBut).setOnClickListener(this);
        findViewById(R.id.ledMenuBut).setOnClickListener(this);
        findViewById(R.id.emergencyWpMenuBut).setOnClickListener(this);
        // StartupRunnable runs on its own single worker thread, so onCreate goes on without
        // waiting for it.
        ExecutorService execService = Executors.newSingleThreadExecutor();
        execService.execute(new StartupRunnable(this));

        SharedPreferences prefs = getSharedPreferences("svapp_general_properties", MODE_PRIVATE);
        // A value of 0 stands for never synced and is passed to the service as lastSyncTime.
        long lastSyncMillis = prefs.getLong("lastSyncTime", 0);
        Calendar lastSyncCalendar = GregorianCalendar.getInstance();
        Date lastSyncDate = null;
        // Only a positive stored time becomes a date; otherwise lastSyncDate stays null, which
        // forces the service to start.
        if (lastSyncMillis > 0) {
            lastSyncCalendar.setTimeInMillis(lastSyncMillis);
            lastSyncDate = lastSyncCalendar.getTime();
        }
        // Compares calendar days, not elapsed time: a sync at 23:00 and a launch at 08:00 the next
        // morning fall on different days, so the service starts after only nine hours.
        if (lastSyncDate == null || !DateUtils.isSameDay(lastSyncDate, new Date())) {
            Intent intent = new Intent(this, EmergencyDataService.class);
            intent.putExtra("lastSyncTime", lastSyncMillis);
            startService(intent);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.landing_logo);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setHomeButtonEnabled(false);
        }

        final ActivityCounter actCount = ActivityCounter.getInstance();


        // app start stats
        if (actCount.isFirstRun()) {
            final Date now = new Date();
            final ContentValues values = new ContentValues();
            values.put("function_name", "AppStart");
            values.put("function_time", now.getTime());
            getContentResolver().insert(StatisticsContract.CONTENT_URI, values);
        }

        SvapDatabaseHelper.getInstance(this).syncContacts();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The basic actions sit in an untitled submenu shown as the overflow icon; from Honeycomb
        // on, it is always placed in the action bar with its text.
        SubMenu subMenu = menu.addSubMenu("");
        getMenuInflater().inflate(R.menu.basic_action_menu, subMenu);
        MenuItem subMenuItem = subMenu.getItem();
        subMenuItem.setIcon(R.drawable.ic_menu_moreoverflow_normal_holo_light);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            subMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the two handled items; any other id is left to the base class.
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.menu_info:
                // Info is logged like the main buttons, while the SMS configuration entry records
                // nothing.
                Intent intent = new Intent(StartActivity.this, InfoActivity.class);
                final Date now = new Date();
                final ContentValues values = new ContentValues();
                values.put("function_name", "Info");
                values.put("function_time", now.getTime());
                getContentResolver().insert(StatisticsContract.CONTENT_URI, values);
                startActivity(intent);
                break;

            case R.id.menu_notfall_sms_config:
                startActivity(new Intent(this, NotfallSMSConfigActivity.class));
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }
}
