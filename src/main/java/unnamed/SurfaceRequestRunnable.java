/*
 * Wraps one of three SurfaceRequest calls that take a Consumer and a Surface in a Runnable, so the
 * call can be handed to an executor or posted later.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class SurfaceRequestRunnable implements Runnable {
    public final int classId;
    public final Consumer consumer;
    public final Surface surface;

    public SurfaceRequestRunnable(Consumer consumer, Surface surface, int classId) {
        this.classId = classId;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.classId;
        Surface surface = this.surface;
        Consumer consumer = this.consumer;
        // Id 0 calls f, id 1 calls e and every other id calls i. Each gets the consumer first and
        // the surface second.
        switch (id) {
            case 0:
                SurfaceRequest.f(consumer, surface);
                return;
            case 1:
                SurfaceRequest.e(consumer, surface);
                return;
            default:
                SurfaceRequest.i(consumer, surface);
                return;
        }
    }
}
