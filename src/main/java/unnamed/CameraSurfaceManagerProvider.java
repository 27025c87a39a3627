/*
 * Supplies CameraX with a device surface manager. Each newInstance call builds a new
 * CameraSurfaceAdapter from the given context, camera manager object and camera id set, and lets
 * its InitializationException propagate.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.adapter.CameraSurfaceAdapter;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraSurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    @Override
    public final CameraDeviceSurfaceManager newInstance(Context context, Object cameraManager, Set cameraIds) throws InitializationException {
        return new CameraSurfaceAdapter(context, cameraManager, cameraIds);
    }
}
