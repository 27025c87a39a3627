/*
 * Captures a ZoomControl as a no-argument Kotlin function. When invoked, it calls one of two
 * static ZoomControl methods with that instance, picked by variant, and any variant other than 0
 * takes the second.
 */
package unnamed;

import androidx.camera.camera2.impl.ZoomControl;

import kotlin.jvm.functions.Function0;

public final class ZoomControlLambda implements Function0 {
    // selects which target this lambda calls
    public final int variant;
    public final ZoomControl zoomControl;

    public ZoomControlLambda(ZoomControl zoomControl, int variant) {
        this.variant = variant;
        this.zoomControl = zoomControl;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ZoomControl.a(this.zoomControl);
            default:
                return ZoomControl.b(this.zoomControl);
        }
    }
}
