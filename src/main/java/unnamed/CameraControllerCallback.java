/*
 * Adapts a Camera2CameraController to a one-argument function, so one class can serve as either of
 * two controller callbacks. The variant fixed at construction decides which static helper receives
 * the argument.
 */
package unnamed;

import androidx.camera.camera2.pipe.compat.Camera2CameraController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraControllerCallback implements Function1 {
    // Selects which controller callback is invoked.
    public final int variant;
    public final Camera2CameraController controller;

    public CameraControllerCallback(Camera2CameraController camera2CameraController, int i) {
        this.variant = i;
        this.controller = camera2CameraController;
    }

    /**
     * Variant 0 casts the argument to Throwable and every other value casts it to Unit, so an
     * argument of the wrong type throws ClassCastException.
     */
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return Camera2CameraController.a(this.controller, (Throwable) obj);
            default:
                return Camera2CameraController.b(this.controller, (Unit) obj);
        }
    }
}
