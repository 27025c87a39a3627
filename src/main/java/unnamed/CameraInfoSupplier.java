/*
 * Adapts a CameraInfoAdapter into a no-argument Kotlin function. invoke passes the stored adapter
 * to one of three static CameraInfoAdapter calls, chosen by the selector that is fixed at
 * construction.
 */
package unnamed;

import androidx.camera.camera2.adapter.CameraInfoAdapter;

import kotlin.jvm.functions.Function0;

public final class CameraInfoSupplier implements Function0 {

    public final int selector;
    public final CameraInfoAdapter adapter;

    public CameraInfoSupplier(CameraInfoAdapter cameraInfoAdapter, int selector) {
        this.selector = selector;
        this.adapter = cameraInfoAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CameraInfoAdapter.b(this.adapter);
            case 1:
                return CameraInfoAdapter.c(this.adapter);
            // Every selector other than 0 and 1, negative values included, takes this branch.
            default:
                return CameraInfoAdapter.d(this.adapter);
        }
    }
}
