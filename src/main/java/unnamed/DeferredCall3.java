/*
 * Packs a call taking a target and two ints into a Runnable. When kind is 0, run casts the target
 * to CameraController and calls d; for any other kind it casts the target to SurfaceEdge and calls
 * c, passing both ints in order.
 */
package unnamed;

import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.view.CameraController;

public final class DeferredCall3 implements Runnable {
    public final int firstArg;
    public final int secondArg;
    /**
     * The runtime type of this object must match kind, or the cast in run throws
     * ClassCastException.
     */
    public final Object target;

    // Selects which call run() makes.
    public final int kind;

    public DeferredCall3(Object target, int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraController.d(
                        (CameraController) this.target, this.firstArg, this.secondArg);
                break;
            default:
                SurfaceEdge.c(
                        (SurfaceEdge) this.target, this.firstArg, this.secondArg);
                break;
        }
    }
}
