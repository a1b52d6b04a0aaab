/*
 * Holds at most one open Camera in a process-wide singleton and switches its torch. turnOn opens
 * the camera when needed, sets torch mode and starts a preview on the given surface. turnOff sets
 * the mode to off and stops the preview but keeps the camera, and release frees it. hasFlash
 * probes support through the same field and frees the camera afterwards.
 */
package at.syrarix.snotinfo.flash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import at.syrarix.snotinfo.SvapApplication;

/**
 * Singleton class for controlling the device flashlight.
 * <p/>
 * Call {@link TorchController#getInstance()} method to get existing instance.
 * <p/>
 * Use {@link TorchController#open()} and {@link TorchController#release()}
 * methods in order to allocate and release resources.
 */
public class TorchController {

    private static TorchController instance = new TorchController();
    /**
     * Null whenever no camera is held.
     */
    private android.hardware.Camera camera;

    /**
     * Hidden constructor to disable class instance creation outside
     */
    private TorchController() {
    }

    public static TorchController getInstance() {
        return instance;
    }

    private void ensureCamera() {
        if (camera == null) {
            open();
        }
    }

    public void turnOn(SurfaceHolder surfaceHolder) {
        this.ensureCamera();
        // getParameters sits outside the try, so a failure to open the camera or read its
        // parameters reaches the caller; failures after it are only logged.
        Camera.Parameters params = camera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        try {
            params.setJpegQuality(1);
            camera.setParameters(params);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            camera.autoFocus(new AutoFocusListener(this));
        } catch (Throwable t) {
            Log.e(SvapApplication.LOG_TAG, t.getMessage());
        }
    }

    /**
     * Returns false when the feature is missing, no camera opens or no parameters come back, and
     * true when torch mode is supported. It returns null when any step throws, for example when
     * getSupportedFlashModes returns null.
     */
    public Boolean hasFlash() {
        try {
            Context context = SvapApplication.getInstance().getApplicationContext();
            boolean isFlashAvailable = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            if (!isFlashAvailable) {
                return isFlashAvailable;
            }

            if (camera == null) {
                camera = Camera.open();
            }
            if (camera == null) {
                Log.d(SvapApplication.LOG_TAG, "Impossible to open the camera");
                return false;
            }

            Camera.Parameters params = camera.getParameters();
            if (params == null) {
                Log.d(SvapApplication.LOG_TAG, "Camera returned no params");
                return false;
            }

            return params.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH) && isFlashAvailable;
        } catch (Throwable t) {
            return null;
        } finally {
            // Runs on every return, so a camera opened earlier by open() or turnOn is also
            // released here; the next turnOn opens it again.
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }
    }

    public void open() {
        if (camera == null) {
            camera = android.hardware.Camera.open();
        }
    }

    public void release() {
        if (camera != null) {
            // Switches the torch off and stops the preview before freeing the camera.
            turnOff();
            camera.release();
            camera = null;
        }
    }

    public void turnOff() {
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
            camera.stopPreview();
        }
    }
}
