/*
 * Drives the app through one launch and background cycle. It registers ContactsStandIn, starts
 * BackendStandIn, fully sets up StartActivity and drains the main looper, then dumps the visible
 * texts and a screenshot. Next it runs the queued EmergencyDataService starts and reads back the
 * country table. Finally it pauses and stops the activity, runs the StatisticsDataService starts,
 * and stops BackendStandIn last, since the services talk to it.
 */
package at.syrarix.snotinfo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.database.Cursor;

import at.syrarix.snotinfo.activity.StartActivity;
import at.syrarix.snotinfo.provider.CountryEmergencyContract;
import at.syrarix.snotinfo.service.EmergencyDataService;
import at.syrarix.snotinfo.service.StatisticsDataService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendStandIn;
import standin.contacts.ContactsStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): launches StartActivity as Android would, in Robolectric, with the manifest's
 * application, provider and services and the backend stand-in running. It prints the screen's
 * visible texts, writes target/start.png, and shows what the emergency data sync and the
 * statistics upload did. Not part of the test run (surefire runs it only by name); asserts nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // The phone's contacts provider, which the host has and Robolectric lacks.
        Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
        BackendStandIn.start();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        Activity activity = controller.get();
        // Runs the work the activity posted to the main looper during setup, so the printed texts
        // and the screenshot include it.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(decor);

        // Bitmap.createBitmap rejects a zero width or height, so an unlaid-out decor view still
        // yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());

        // Only EmergencyDataService starts run here; any other started service this call takes
        // from the queue is skipped and lost.
        runStartedServices(EmergencyDataService.class);
        System.out.println("== Countries after the emergency data sync ==");
        try (Cursor c = activity.getContentResolver().query(CountryEmergencyContract.CONTENT_URI,
                CountryEmergencyContract.FULL_PROJECTION, null, null, CountryEmergencyContract.DEFAULT_SORT_ORDER)) {
            while (c.moveToNext()) {
                // Columns are read by position in FULL_PROJECTION, so reordering that projection
                // changes what each printed label shows.
                System.out.println(c.getString(2) + " " + c.getString(1) + ": police " + c.getString(10)
                        + ", fire " + c.getString(9) + ", ambulance " + c.getString(11));
            }
        }

        // the app goes to the background: AppSuspended is recorded and the statistics uploaded
        controller.pause().stop();
        // Runs the StatisticsDataService starts queued since the sync above, including any from
        // pausing and stopping.
        runStartedServices(StatisticsDataService.class);
        System.out.println("== Statistics rows the backend stand-in received ==");
        System.out.println(BackendStandIn.receivedStatistics());
        BackendStandIn.stop();
    }

    /**
     * Walks the view tree depth-first and prints the texts of non-empty TextViews. Returning at a
     * view that is not shown drops its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
