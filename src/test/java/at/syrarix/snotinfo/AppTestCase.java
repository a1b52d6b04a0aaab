/*
 * Gives the Robolectric tests a shared teardown and two helpers for asynchronous work.
 * resetProcessState replaces each singleton's static instance field by reflection.
 * runStartedServices drains the application's started-service queue and runs the matching services
 * to completion, and awaitOnMainLooper polls a condition while pumping the main looper.
 */
package at.syrarix.snotinfo;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import at.syrarix.snotinfo.activity.ActivityCounter;
import at.syrarix.snotinfo.device.WakeLockManager;
import at.syrarix.snotinfo.flash.TorchController;
import at.syrarix.snotinfo.provider.SvapDatabaseHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the Robolectric tests. Robolectric gives each test a new application but keeps static
 * fields, so after each test the app's process-wide singletons are put back as a new process
 * has them (the database helper would otherwise keep the previous test's database).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void resetProcessState() throws Exception {
        SvapDatabaseHelper helper = (SvapDatabaseHelper) instanceField(SvapDatabaseHelper.class).get(null);
        if (helper != null) {
            // Closed before the field is cleared, so the old database connection is not left open
            // when the next test gets a new helper.
            helper.close();
        }
        instanceField(SvapDatabaseHelper.class).set(null, null);
        // renew needs each class to have a static field named instance and a no-argument
        // constructor, private or not. Otherwise reflection throws and the teardown fails.
        renew(ActivityCounter.class);
        renew(WakeLockManager.class);
        renew(TorchController.class);
    }

    /**
     * Runs the services the app has started so far, as Android would, each on its worker thread
     * until it stops itself; returns how many of the given type ran.
     */
    protected static int runStartedServices(Class<? extends Service> type) throws InterruptedException {
        int ran = 0;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // Intents for other service types are taken off the queue and dropped, so a later call
            // will not see them.
            if (!intent.getComponent().getClassName().equals(type.getName())) {
                continue;
            }
            // startId counts the matching runs from 1.
            Service service = Robolectric.buildService(type, intent).create().startCommand(0, ++ran).get();
            // Waits up to 300 sleeps of 100 ms, about 30 seconds, for the service to call
            // stopSelf; onDestroy then runs either way.
            for (int wait = 0; !shadowOf(service).isStoppedBySelf() && wait < 300; wait++) {
                Thread.sleep(100);
            }
            service.onDestroy();
        }
        return ran;
    }

    /**
     * Idles the main looper, while background threads run, until the condition holds; fails when
     * it still does not hold after about timeoutMillis.
     */
    protected static void awaitOnMainLooper(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        // Example: a 1000 ms timeout gives up to 50 polls 20 ms apart, then one final check whose
        // failure reads "timed out".
        for (long waited = 0; waited < timeoutMillis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    private static Field instanceField(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        return field;
    }

    private static void renew(Class<?> type) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        instanceField(type).set(null, constructor.newInstance());
    }
}
