/*
 * CameraX video output that answers every surface request by declaring it will provide none.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.VideoOutput;

public final class NoSurfaceVideoOutput implements VideoOutput {
    @Override
    public final void onSurfaceRequested(SurfaceRequest request) {
        request.willNotProvideSurface();
    }
}
