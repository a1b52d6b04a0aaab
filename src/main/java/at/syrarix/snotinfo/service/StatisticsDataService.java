/*
 * Started service that uploads locally collected statistics rows to the backend and clears them
 * once the upload succeeds. Each start request is queued on a private HandlerThread and run by
 * StatisticsHandler, which calls handleIntent and then stops the service for that start id.
 * handleIntent reads every row in ascending function_time and turns each into a JSON object
 * carrying the install id and device details. It then posts the array, and executePost runs
 * ClearStatisticsCallback on status 200. The intent's contents are never read.
 */
package at.syrarix.snotinfo.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.device.HttpUtil;
import at.syrarix.snotinfo.provider.StatisticsContract;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class StatisticsDataService extends Service {

    static final String LOG_TAG = "Statistics Data Service";

    private static final String STAT_URL = "https://backend.example/node/ios/stat";

    /**
     * Assigned in onCreate and read in onDestroy; volatile makes the assignment visible to other
     * threads.
     */
    private volatile Looper serviceLooper;

    private volatile StatisticsHandler handler;

    private String workerName;

    private boolean redeliver;

    public StatisticsDataService() {
        super();
    }

    public StatisticsDataService(final String name) {
        super();
        workerName = name;
    }

    private void executePost(final HttpPost post, final StatisticsCallback callback) throws Exception {
        Log.i(LOG_TAG, "Start execure HTTP POST request: post.getURI()=" + post.getURI() + " post.getRequestLine()="
            + post.getRequestLine());
        final HttpResponse response = HttpUtil.execute(post);
        // The clearing callback runs only on 200. On any other status the rows stay for the next
        // start. The body is discarded unread either way, which hands the connection back.
        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            Log.i(LOG_TAG, "HTTP status OK");
            callback.onSent();
        } else {
            Log.i(LOG_TAG, "HTTP status is not ok.");
        }
        EntityUtils.consume(response.getEntity());
    }

    /**
     * Runs on the worker thread. Any query, JSON or network failure is logged, and because the
     * delete runs only through the callback, the rows stay for a later start.
     */
    protected void handleIntent(final Intent intent) {
        Cursor c = null;
        try {
            final HttpPost post = new HttpPost(STAT_URL);
            post.setHeader("Content-Type", "application/json");
            final ContentResolver resolver = getContentResolver();
            // Ascending function_time puts the oldest event first in the uploaded array.
            c = resolver.query(StatisticsContract.CONTENT_URI, StatisticsContract.DEFAULT_PROJECTION,
                null, null, "statistics.function_time ASC");
            // With no rows, nothing is posted and the clearing callback never runs.
            if (c != null && !c.isClosed() && c.getCount() != 0) {
                final JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = null;
                // Read once, so every record in the batch carries the same install id.
                String uuid = SvapApplication.getInstance().getInstallId();
                int dateColIndex = c.getColumnIndex("function_time");
                int functionColIndex = c.getColumnIndex("function_name");
                // The count check above guarantees a first row, so the do-while handles it before
                // moveToNext advances through the rest.
                c.moveToFirst();
                do {
                    // A row with function_time 1700 and function_name "map" becomes {uuid, date:
                    // 1700, function: "map", osName: "Android", osVersion, device}.
                    jsonObject = new JSONObject();
                    jsonObject.put(JsonKeys.KEY_UUID, uuid);
                    jsonObject.put(JsonKeys.KEY_DATE, c.getLong(dateColIndex));
                    jsonObject.put(JsonKeys.KEY_FUNCTION, c.getString(functionColIndex));
                    jsonObject.put(JsonKeys.KEY_OS_NAME, "Android");
                    jsonObject.put(JsonKeys.KEY_OS_VERSION, Build.VERSION.RELEASE);
                    // Device and manufacturer are joined by a comma into one field.
                    jsonObject.put(JsonKeys.KEY_DEVICE, Build.DEVICE + "," + Build.MANUFACTURER);
                    jsonArray.put(jsonObject);
                } while (c.moveToNext());
                final String jsonString = jsonArray.toString();
                Log.d(LOG_TAG, "RESULT JSON STRING: " + jsonString);
                post.setEntity(new StringEntity(jsonString));
                executePost(post, new ClearStatisticsCallback(this));
            }
        } catch (final Throwable ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
        } finally {
            // Closes the query cursor even when building or posting the batch fails.
            if (c != null && !c.isClosed()) {
                c.close();
                c = null;
            }
        }
    }

    /**
     * Only affects the value returned by later onStartCommand calls.
     */
    public void setRedeliver(final boolean redeliver) {
        this.redeliver = redeliver;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final HandlerThread thread = new HandlerThread("IntentService["
            + workerName + "]");
        // The thread is started before getLooper, which waits until the thread's looper exists.
        thread.start();

        serviceLooper = thread.getLooper();
        handler = new StatisticsHandler(this, serviceLooper);
    }

    @Override
    public void onDestroy() {
        // Quitting the looper ends the worker thread; messages still queued are dropped.
        serviceLooper.quit();
    }

    /**
     * Queues the start request so that {@link #handleIntent} processes it
     * on the worker thread.
     */
    @Override
    public void onStart(final Intent intent, final int startId) {
        final Message message = handler.obtainMessage();
        message.arg1 = startId;
        message.obj = intent;
        handler.sendMessage(message);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        onStart(intent, startId);
        // With redeliver set, the system restarts the service with the same intent if it is killed
        // before that start is stopped; otherwise it is not restarted.
        return redeliver ? START_REDELIVER_INTENT : START_NOT_STICKY;
    }
}
