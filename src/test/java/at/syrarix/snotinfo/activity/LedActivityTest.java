/*
 * Drives the flashlight screen through Robolectric, opening it from the landing screen's button,
 * and checks how the torch and SOS toggles, the main panel's colour, the window brightness, the
 * camera flash mode and the wake lock change together. Tests that need a flash get one from
 * deviceWithFlash before the screen opens. The other tests run on a device without a flash, where
 * the panel itself is the light. Blink work runs on the single worker thread that openFlashlight
 * installs for AsyncTask, so awaitBlinkEnd can drain it and then run the main-looper callbacks
 * that follow. A test may call awaitBlinkEnd only once, because it shuts the worker down.
 */
package at.syrarix.snotinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ToggleButton;

import at.syrarix.snotinfo.AppTestCase;
import at.syrarix.snotinfo.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSurfaceView;

public class LedActivityTest extends AppTestCase {

    /**
     * Panel colour when the panel is not the light, including while the camera flash is on. WHITE
     * is its colour when the panel itself is lit.
     */
    private static final int DARK = 0xFF101010;
    private static final int WHITE = 0xFFFFFFFF;

    /** Runs the blink tasks, so a test can wait for their loop to end. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Set by openFlashlight and kept so a test can move the opened screen through pause and stop.
     */
    private ActivityController<LedActivity> controller;

    @After
    public void stopWorker() {
        // shutdownNow interrupts any blink loop a test left running, so that loop does not carry
        // on after the test ends.
        worker.shutdownNow();
    }

    @Test
    public void torchSwitchesTheLedWithAFlash() {
        Camera.Parameters flash = deviceWithFlash();
        LedActivity activity = openFlashlight();
        ToggleButton torch = (ToggleButton) activity.findViewById(R.id.torchBut);
        ToggleButton sos = (ToggleButton) activity.findViewById(R.id.sosBut);

        // With a flash, the torch drives the camera rather than the screen, so the panel stays
        // DARK, and SOS is disabled while the torch is on.
        torch.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash.getFlashMode());
        assertFalse(sos.isEnabled());
        assertEquals(DARK, panelColor(activity));

        torch.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flash.getFlashMode());
        assertTrue(sos.isEnabled());
    }

    @Test
    public void torchLightsThePanelWithoutAFlash() {
        LedActivity activity = openFlashlight();
        ToggleButton torch = (ToggleButton) activity.findViewById(R.id.torchBut);
        ToggleButton sos = (ToggleButton) activity.findViewById(R.id.sosBut);

        torch.performClick();
        assertEquals(WHITE, panelColor(activity));
        // A delta of 0 demands the exact override constant: full while the panel is lit, and none
        // once the light is off again.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, brightness(activity), 0f);
        assertFalse(sos.isEnabled());

        torch.performClick();
        assertEquals(DARK, panelColor(activity));
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(activity), 0f);
        assertTrue(sos.isEnabled());
    }

    @Test
    @Config(shadows = ValidPreviewSurfaceView.class)
    public void sosBlinksTheLedUntilTheScreenIsLeft() throws Exception {
        Camera.Parameters flash = deviceWithFlash();
        LedActivity activity = openFlashlight();
        ToggleButton torch = (ToggleButton) activity.findViewById(R.id.torchBut);
        // The wake lock is already held right after the screen opens, before any button is
        // pressed.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        ((ToggleButton) activity.findViewById(R.id.sosBut)).performClick();
        assertFalse(torch.isEnabled());
        // A torch-then-off pair is one full blink. Each wait gives the loop a limit of 2000 on the
        // main looper before the test fails.
        awaitOnMainLooper(() -> Camera.Parameters.FLASH_MODE_TORCH.equals(flash.getFlashMode()), 2000);
        awaitOnMainLooper(() -> Camera.Parameters.FLASH_MODE_OFF.equals(flash.getFlashMode()), 2000);
        // With a flash, SOS never raises the window brightness.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(activity), 0f);

        // Leaving the screen is what ends the blinking here; this test never switches the SOS
        // toggle off.
        controller.pause().stop();
        // After the loop ends, the flash is off, the wake lock is released and the torch button is
        // usable again.
        awaitBlinkEnd();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flash.getFlashMode());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(torch.isEnabled());
    }

    @Test
    public void sosBlinksThePanelUntilSwitchedOff() throws Exception {
        LedActivity activity = openFlashlight();
        ToggleButton torch = (ToggleButton) activity.findViewById(R.id.torchBut);
        ToggleButton sos = (ToggleButton) activity.findViewById(R.id.sosBut);

        sos.performClick();
        assertFalse(torch.isEnabled());
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, brightness(activity), 0f);
        // Brightness is already full when SOS starts. The panel then goes WHITE and back to DARK,
        // which is one blink of the panel.
        awaitOnMainLooper(() -> panelColor(activity) == WHITE, 2000);
        awaitOnMainLooper(() -> panelColor(activity) == DARK, 2000);

        sos.performClick();
        awaitBlinkEnd();
        assertEquals(DARK, panelColor(activity));
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(activity), 0f);
        assertTrue(torch.isEnabled());
    }

    @Test
    public void tappingThePanelSwitchesTheLightOff() throws Exception {
        LedActivity activity = openFlashlight();
        ToggleButton torch = (ToggleButton) activity.findViewById(R.id.torchBut);
        ToggleButton sos = (ToggleButton) activity.findViewById(R.id.sosBut);
        torch.performClick();

        // A tap on the panel acts like switching the torch off: it clears the torch toggle,
        // darkens the panel, drops the brightness override and re-enables SOS.
        activity.findViewById(R.id.ledMainPanel).performClick();
        assertEquals(DARK, panelColor(activity));
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(activity), 0f);
        assertFalse(torch.isChecked());
        assertTrue(sos.isEnabled());

        // during SOS, the tap stops the blinking too
        sos.performClick();
        awaitOnMainLooper(() -> panelColor(activity) == WHITE, 2000);
        // The tap comes while the panel is WHITE mid-blink. Once the loop ends, the panel must be
        // DARK and SOS unchecked, so the loop must not leave its last lit state behind.
        activity.findViewById(R.id.ledMainPanel).performClick();
        awaitBlinkEnd();
        assertEquals(DARK, panelColor(activity));
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(activity), 0f);
        assertFalse(sos.isChecked());
    }

    /** A device whose camera has a flash with a torch mode; returns the camera's parameters. */
    private static Camera.Parameters deviceWithFlash() {
        // Declares the flash feature so the screen treats the device as having a flash.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // Off and torch are the only flash modes offered. The tests read the flash mode back from
        // this same parameters object.
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF,
                Camera.Parameters.FLASH_MODE_TORCH);
        camera.release();
        return parameters;
    }

    /** Opens the flashlight screen from the landing screen's button. */
    private LedActivity openFlashlight() {
        // Must be set before the screen is built, so every AsyncTask the screen starts runs on
        // worker and awaitBlinkEnd can wait for it.
        ShadowPausedAsyncTask.overrideExecutor(worker);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.ledMenuBut).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        // Builds the screen from the intent the landing button started, so the screen gets
        // whatever that button puts into the intent.
        controller = Robolectric.buildActivity(LedActivity.class, intent).setup();
        return controller.get();
    }

    /** Waits for the blink loop to end, then runs its onPostExecute. */
    private void awaitBlinkEnd() throws InterruptedException {
        // shutdown lets the running blink task finish but accepts no new tasks. awaitTermination
        // fails the test if the task has not ended within 2 s.
        worker.shutdown();
        assertTrue(worker.awaitTermination(2, TimeUnit.SECONDS));
        // Idling runs what the finished task posted to the main thread, such as onPostExecute,
        // before the test checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int panelColor(LedActivity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.ledMainPanel).getBackground()).getColor();
    }

    private static float brightness(LedActivity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    /** The preview surface a device has once the view is shown; Robolectric's holder has none. */
    @Implements(SurfaceView.class)
    public static class ValidPreviewSurfaceView extends ShadowSurfaceView {
        /**
         * There is one holder per shadowed view, so every getHolder call on that view returns the
         * same holder and the same surface.
         */
        private final SurfaceHolder holder = new FakeSurfaceHolder() {
            private final Surface surface = new Surface(new SurfaceTexture(0));

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }
}
