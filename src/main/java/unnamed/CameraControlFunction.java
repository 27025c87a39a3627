/*
 * Wraps a CameraController so one object can serve as a Function that passes its argument to the
 * torch, linear-zoom or zoom-ratio setter chosen by the mode fixed at construction, or as a
 * rotation listener.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;

public final class CameraControlFunction implements Function, RotationProvider.Listener {
    public final int mode;
    public final CameraController controller;

    public CameraControlFunction(CameraController cameraController, int i) {
        this.mode = i;
        this.controller = cameraController;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return this.controller.enableTorch((Boolean) obj);
            case 1:
                return this.controller.setLinearZoom((Float) obj);
            // Any mode other than 0 or 1 reaches this branch, so modes 2 and 7 behave the same.
            default:
                return this.controller.setZoomRatio((Float) obj);
        }
    }

    @Override
    public final void onRotationChanged(int i) {
        CameraController.c(this.controller, i);
    }
}
