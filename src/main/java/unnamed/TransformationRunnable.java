/*
 * Delivers a stored transformation info to its listener when run, through one of two
 * SurfaceRequest static helpers. Kind 0 calls SurfaceRequest.h and any other kind calls
 * SurfaceRequest.b.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;

public final class TransformationRunnable implements Runnable {
    /**
     * Set once at construction, so a posted instance always takes the same path.
     */
    public final int kind;
    public final SurfaceRequest.TransformationInfoListener listener;
    public final SurfaceRequest.TransformationInfo info;

    public TransformationRunnable(final SurfaceRequest.TransformationInfoListener listener, final SurfaceRequest.TransformationInfo info, final int n) {
        this.kind = n;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                SurfaceRequest.b(this.listener, this.info);
                break;
            }
            case 0: {
                SurfaceRequest.h(this.listener, this.info);
                break;
            }
        }
    }
}
