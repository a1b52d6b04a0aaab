package at.syrarix.snotinfo;

import at.syrarix.snotinfo.activity.ActivityCounter;
import at.syrarix.snotinfo.device.WakeLockManager;
import at.syrarix.snotinfo.flash.TorchController;
import at.syrarix.snotinfo.provider.SvapDatabaseHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
            helper.close();
        }
        instanceField(SvapDatabaseHelper.class).set(null, null);
        renew(ActivityCounter.class);
        renew(WakeLockManager.class);
        renew(TorchController.class);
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
