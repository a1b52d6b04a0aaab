/*
 * Turns the phone into a light, either by driving the camera flash through the shared torch
 * controller or, when no flash is known, by painting the main panel white at full window
 * brightness. Whether a flash exists is probed once and cached in the activity's private
 * preferences. The torch and SOS toggles exclude each other: turning one on disables the other
 * until it is turned off again. A tap on the panel resets everything to off, and onPause and
 * onStop between them do the same. The screen is kept on and a wake lock is held from onStart to
 * onStop.
 */
package at.syrarix.snotinfo.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ToggleButton;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.device.WakeLockManager;
import at.syrarix.snotinfo.flash.BlinkTask;
import at.syrarix.snotinfo.flash.ColorBlinkTask;
import at.syrarix.snotinfo.flash.FlashBlinkTask;
import at.syrarix.snotinfo.flash.TorchController;

/**
 * The surface callback is implemented only so the activity can register on the preview holder;
 * onClick serves both toggles and the main panel.
 */
public class LedActivity extends BaseSvapActivity implements SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Preference key under which the probed flash availability is cached, so later launches skip
     * the probe.
     */
    public static final String LED_SUPPORTED_KEY = "ledSupported";

    /**
     * True when the camera flash drives the light; false selects the white-screen fallback. Set
     * once in onCreate.
     */
    private boolean ledSupported;

    /**
     * Root panel: it is the light surface in fallback mode and also a tap target that switches
     * everything off.
     */
    private View mainPanel;

    /**
     * Blink task started by the SOS toggle; it stays referenced after stopping and is replaced on
     * the next SOS start.
     */
    private BlinkTask currentTask;

    private ToggleButton torchButton;
    private ToggleButton sosButton;

    /**
     * Holder of the preview surface, handed to the flash code; the surface callbacks registered on
     * it do nothing.
     */
    private SurfaceHolder previewHolder;
    private SurfaceView previewSurface;

    //---------------------------------------------------------------------------------------------

    private void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void setMaxBrightness() {
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_FULL affects only this window; restoreBrightness sets the override
        // back to none so the system brightness applies again.
        layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(layout);
    }

    private void restoreBrightness() {
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(layout);
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void onClick(View v) {
        // A ToggleButton flips its checked state before onClick runs, so unchecked here means the
        // user has just turned the blink off.
        if (v == sosButton) {
            if (!sosButton.isChecked()) { //stop the blink
                torchButton.setEnabled(true);
                currentTask.stop();
                restoreBrightness();
            }
            else { //blink started by pushing the button
                torchButton.setEnabled(false);
                if (ledSupported) {
                    // With a flash, the blink runs on the camera flash through the preview holder
                    // and screen brightness is left alone.
                    currentTask = new FlashBlinkTask(previewHolder);
                    currentTask.execute();
                }
                else {
                    // Without a flash, the panel alternates between the dark background and white,
                    // and brightness is raised to full so the white phases are visible.
                    currentTask = new ColorBlinkTask(mainPanel,
                            getResources().getColor(R.color.led_dark_bg),
                            getResources().getColor(R.color.white));
                    currentTask.execute();
                    setMaxBrightness();
                }
            }
        }
        else if (v == torchButton  || v == mainPanel) {
            if (torchButton.isChecked() && v != mainPanel) {
                sosButton.setEnabled(false);
                if (ledSupported) {
                    TorchController.getInstance().turnOn(previewHolder);
                }
                else {
                    mainPanel.setBackgroundColor(getResources().getColor(android.R.color.white));
                    setMaxBrightness();
                }
            }
            else {
                // Turning the torch off re-enables SOS; with a flash the controller is turned off
                // and then released.
                sosButton.setEnabled(true);
                if (ledSupported) {
                    TorchController.getInstance().turnOff();
                    TorchController.getInstance().release();
                }
                else {
                    mainPanel.setBackgroundColor(getResources().getColor(R.color.led_dark_bg));
                    restoreBrightness();
                }
            }
        }

        // After a panel tap, a running blink is stopped and both toggles end unchecked and enabled,
        // matching the light being off.
        if (v == mainPanel) {
            // The task is null when SOS was never started, and the isCancelled check skips a task
            // that was already cancelled.
            if (currentTask != null && !currentTask.isCancelled()) {
                currentTask.stop();
            }
            restoreBrightness();
            torchButton.setChecked(false);
            sosButton.setChecked(false);
            sosButton.setEnabled(true);
            torchButton.setEnabled(true);
        }
    }
    //---------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_led);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.led_title);
        }

        //decide the best strategy using torch if possible, otherwise color and max brightness
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        // The probe runs only while no value is cached; a null result from hasFlash is not stored,
        // so this run falls back to the screen light and the probe is tried again on the next
        // onCreate.
        if (!prefs.contains(LED_SUPPORTED_KEY)) {
            //wait for results if is the first time run
            Boolean hasFlash = TorchController.getInstance().hasFlash();
            if (hasFlash != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(LED_SUPPORTED_KEY, hasFlash);
                editor.commit();
            }
        }
        ledSupported = prefs.getBoolean(LED_SUPPORTED_KEY, false);


        torchButton = (ToggleButton) findViewById(R.id.torchBut);
        sosButton = (ToggleButton) findViewById(R.id.sosBut);
        torchButton.setOnClickListener(this);
        sosButton.setOnClickListener(this);

        previewSurface = (SurfaceView) findViewById(R.id.surfaceView);
        previewHolder = previewSurface.getHolder();
        previewHolder.addCallback(this);
        // Push-buffer type is what older Android versions required for a surface used as a camera
        // preview; newer versions set it on their own.
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mainPanel = findViewById(R.id.ledMainPanel);
        mainPanel.setOnClickListener(this);
    }


    /**
     * The surface callbacks are empty; the holder itself is passed to the torch and blink code
     * instead.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    //---------------------------------------------------------------------------------------------

    @Override
    protected void onPause() {
        super.onPause();

        // Stops any running blink and the flash torch and resets both toggles, so coming back
        // shows the light off; brightness and panel colour are reset later, in onStop.
        if (currentTask != null && !currentTask.isCancelled()) {
            currentTask.stop();
        }

        if (ledSupported) {
            TorchController.getInstance().turnOff();
            TorchController.getInstance().release();
        }

        sosButton.setChecked(false);
        torchButton.setChecked(false);
        sosButton.setEnabled(true);
        torchButton.setEnabled(true);
    }


    //---------------------------------------------------------------------------------------------

    @Override
    protected void onStart() {
        super.onStart();

        keepScreenOn();
        // The wake lock acquired here is released in onStop, keeping the two calls paired across
        // restarts.
        WakeLockManager.getInstance().acquireWakeLock();
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Restores normal brightness and the dark panel, which undoes the screen-light torch that
        // onPause leaves as it is.
        restoreBrightness();
        WakeLockManager.getInstance().releaseWakeLock();
        mainPanel.setBackgroundColor(getResources().getColor(R.color.led_dark_bg));
    }

}
