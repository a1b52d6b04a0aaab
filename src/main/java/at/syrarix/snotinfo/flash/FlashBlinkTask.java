/*
 * Adapts BlinkTask to the camera torch through the shared TorchController, which previews onto the
 * given surface.
 */
package at.syrarix.snotinfo.flash;

import android.view.SurfaceHolder;

/**
 * Blinks the camera flash in the SOS pattern.
 */
public class FlashBlinkTask extends BlinkTask {

    private SurfaceHolder surfaceHolder;

    public FlashBlinkTask(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    protected void flashOn() {
        // The torch is switched on only while the preview surface exists; switching it off needs
        // no surface.
        if (surfaceHolder.getSurface().isValid()) {
            TorchController.getInstance().turnOn(surfaceHolder);
        }
    }

    @Override
    protected void flashOff() {
        TorchController.getInstance().turnOff();
    }

    @Override
    protected void onPostExecute(Object o) {
        // Frees the camera once the loop has finished normally.
        TorchController.getInstance().release();
    }

}
