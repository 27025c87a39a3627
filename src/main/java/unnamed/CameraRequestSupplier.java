/*
 * Wraps a camera request control and a fixed selector as a no-argument Kotlin function, so one
 * class can stand for three different deferred calls; each invoke passes the stored control to the
 * static helper that the selector picks.
 */
package unnamed;

import androidx.camera.camera2.impl.UseCaseCameraRequestControlImpl;

import kotlin.jvm.functions.Function0;

public final class CameraRequestSupplier implements Function0 {

    // Fields
    public final int selector;
    public final UseCaseCameraRequestControlImpl control;

    public CameraRequestSupplier(
            final UseCaseCameraRequestControlImpl control, final int selector) {
        this.selector = selector;
        this.control = control;
    }

    // Function0 method dispatching on selector
    @Override
    public Object invoke() {
        // Selectors 0 and 1 pick their helpers explicitly; any other value, negatives included,
        // falls through to the third helper.
        switch (selector) {
            case 0:
                return UseCaseCameraRequestControlImpl.c(control);
            case 1:
                return UseCaseCameraRequestControlImpl.a(control);
            default:
                return UseCaseCameraRequestControlImpl.b(control);
        }
    }
}
