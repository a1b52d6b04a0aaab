/*
 * Base for the app's screens: sets up the action bar with home-as-up and tracks, through the
 * shared ActivityCounter singleton, whether any screen is in the foreground. onResume counts each
 * screen once per visible period and onStop uncounts it. When the counter reports idle after a
 * stop, an "AppSuspended" row goes into the statistics content provider and StatisticsDataService
 * is started. A later resume while idle writes "AppResumed". The service is also started from
 * onCreate on the counter's first run.
 */
package at.syrarix.snotinfo.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.provider.StatisticsContract;
import at.syrarix.snotinfo.service.StatisticsDataService;

import java.util.Date;

/**
 * The base class for the 'screen' activities.
 */
public abstract class BaseSvapActivity extends ActionBarActivity {

    static final String LOG_TAG = "Base Svap Activity";

    /**
     * Guards against counting twice: onResume can run again without an onStop in between, for
     * example after a pause, so only the first resume in each start–stop cycle increments; onStop
     * clears the flag.
     */
    boolean counted = false;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar == null) {
            Log.e(SvapApplication.LOG_TAG, "Action bar returned an empty ActionBar. Incorrect behavior.");
        } else {
            actionBar.setTitle("S-Versicherung");
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setLogo(R.drawable.action_bar_ico);
        }

        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.format = PixelFormat.RGBA_8888;
        if(ActivityCounter.getInstance().isFirstRun()) {
            Log.d(SvapApplication.LOG_TAG, "Starting StatisticsDataService as app has just been created");
            startService(new Intent(this, StatisticsDataService.class));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // Home (the up arrow) only finishes this activity, returning to whatever lies below it in
        // the task; other items go to the superclass, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This test comes before the increment, so it sees the counter without this screen. When
        // one screen opens another, the new screen's onResume runs before the old one's onStop, so
        // the counter is raised before it is lowered and an in-app screen change writes no resume
        // row.
        if (!ActivityCounter.getInstance().isFirstRun() && ActivityCounter.getInstance().isIdle()) {
            Log.d(LOG_TAG, "onResume(). App go to foreground.");
            ContentValues values;
            values = new ContentValues();
            values.put("function_name", "AppResumed");
            values.put("function_time", new Date().getTime());
            getContentResolver().insert(StatisticsContract.CONTENT_URI, values);
        }
        if (!counted) {
            counted = true;
            ActivityCounter.getInstance().increment();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.format = PixelFormat.RGBA_8888;
    }

    @Override
    protected void onStop() {
        super.onStop();
        counted = false;
        ActivityCounter.getInstance().decrement();
        // Checked after the decrement, so the stop of the last visible screen is what writes the
        // suspend row and starts the service.
        if (ActivityCounter.getInstance().isIdle()) {
            ContentValues values;
            values = new ContentValues();
            values.put("function_name", "AppSuspended");
            values.put("function_time", new Date().getTime());
            getContentResolver().insert(StatisticsContract.CONTENT_URI, values);
            startService(new Intent(this, StatisticsDataService.class));
        }
        Log.d(LOG_TAG, "onStop(). App in background: " + ActivityCounter.getInstance().isIdle());
    }

}
