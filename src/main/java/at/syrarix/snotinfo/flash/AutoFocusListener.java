/*
 * Autofocus callback that TorchController.turnOn passes to the camera; it ignores the result and
 * does not use the stored controller.
 */
package at.syrarix.snotinfo.flash;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {

    final TorchController controller;

    AutoFocusListener(TorchController controller) {
        this.controller = controller;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }
}
