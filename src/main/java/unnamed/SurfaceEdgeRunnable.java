/*
 * Runs one of two static SurfaceEdge operations on the stored edge, chosen by index: 0 calls a,
 * and any other value calls b.
 */
package unnamed;

import androidx.camera.core.processing.SurfaceEdge;

public final class SurfaceEdgeRunnable implements Runnable {
    public final int index;
    /**
     * Captured at construction and passed unchanged to whichever call run makes.
     */
    public final SurfaceEdge edge;

    public SurfaceEdgeRunnable(SurfaceEdge edge, int index) {
        this.index = index;
        this.edge = edge;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        SurfaceEdge surfaceEdge = this.edge;
        switch (i) {
            case 0:
                SurfaceEdge.a(surfaceEdge);
                break;
            default:
                SurfaceEdge.b(surfaceEdge);
                break;
        }
    }
}
