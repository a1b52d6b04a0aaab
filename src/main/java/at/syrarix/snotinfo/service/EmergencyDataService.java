/*
 * Started service that asks the backend for emergency data changed since a given time and passes
 * the answer to the parser. Each start request becomes a Message on a private HandlerThread.
 * EmergencyHandler runs handleIntent for it there and then stops the service for that start id, so
 * requests are processed one at a time, in arrival order, off the main thread. handleIntent posts
 * a JSON body carrying the sync time, and executePost hands a 200 response body to
 * EmergencyResponseHandler.
 */
package at.syrarix.snotinfo.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import at.syrarix.snotinfo.device.HttpUtil;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class EmergencyDataService extends Service {

    static final String LOG_TAG = "Emergency Data Service";

    private static final String SYNC_URL = "https://backend.example/node/ios/changes";

    /**
     * Assigned in onCreate and read in onDestroy; volatile makes the assignment visible to other
     * threads.
     */
    private volatile Looper serviceLooper;

    private volatile EmergencyHandler handler;

    /**
     * Used only to label the worker thread.
     */
    private String workerName;

    private boolean redeliver;

    public EmergencyDataService() {
        super();
    }

    public EmergencyDataService(final String name) {
        super();
        workerName = name;
    }

    private void executePost(final HttpPost post, final ResponseHandler handler) throws Exception {
        Log.i(LOG_TAG, "Start execure HTTP POST request: post.getURI()=" + post.getURI() + " post.getRequestLine()="
            + post.getRequestLine());
        final HttpResponse response = HttpUtil.execute(post);
        // Only status 200 hands the body to the handler. Any other code is logged, and its body is
        // discarded unread, which hands the connection back.
        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            Log.i(LOG_TAG, "HTTP status OK");
            handler.handleStream(response.getEntity().getContent());
        } else {
            Log.i(LOG_TAG, "HTTP status is not ok.");
            EntityUtils.consume(response.getEntity());
        }
    }

    /**
     * Runs on the worker thread. Every failure, network errors included, is logged and swallowed,
     * so the handler still stops the service afterwards.
     */
    protected void handleIntent(final Intent intent) {
        try {
            final HttpPost post = new HttpPost(SYNC_URL);
            final Bundle bundle = intent.getExtras();
            // Without a lastSyncTime extra, the request asks for changes since time 0.
            long lastSyncTime = 0;
            if (bundle != null && bundle.containsKey("lastSyncTime")) {
                lastSyncTime = bundle.getLong("lastSyncTime");
            }
            Log.d(LOG_TAG, "Last sync time: " + lastSyncTime);
            // For lastSyncTime 1500 the body is { "syncDate" : 1500 }.
            final StringEntity entity = new StringEntity("{ \"syncDate\" : " + lastSyncTime + " }");
            post.setEntity(entity);
            post.setHeader("Content-Type", "application/json");
            executePost(post, new EmergencyResponseHandler(this));
        } catch (final Throwable ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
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
        handler = new EmergencyHandler(this, serviceLooper);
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
