/*
 * Answers each CameraX preview surface request by handing it directly to CameraUseCaseAdapter.a,
 * keeping no state of its own.
 */
package unnamed;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.internal.CameraUseCaseAdapter;

public final class PreviewSurfaceProvider implements Preview.SurfaceProvider {
    @Override
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        CameraUseCaseAdapter.a(surfaceRequest);
    }
}
