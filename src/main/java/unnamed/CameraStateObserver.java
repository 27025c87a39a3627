/*
 * Holds a camera presence provider and a camera id behind the lifecycle Observer interface. The
 * constructor only stores them, and onChanged throws UnsupportedOperationException for every value
 * it receives.
 */
package unnamed;

import androidx.camera.core.CameraState;
import androidx.camera.core.impl.CameraPresenceProvider;
import androidx.lifecycle.Observer;

public final class CameraStateObserver
implements Observer {
    public final String cameraId;
    public final CameraPresenceProvider provider;

    public CameraStateObserver(CameraPresenceProvider cameraPresenceProvider, String cameraId) {
        this.cameraId = cameraId;
        this.provider = cameraPresenceProvider;
    }

    @Override
    public final void onChanged(Object value) {
        // library case: androidx.camera.core.impl (CameraPresenceProvider)
        throw new UnsupportedOperationException("unreachable: library case");
    }
}
