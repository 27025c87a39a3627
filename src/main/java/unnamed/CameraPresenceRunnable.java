/*
 * When run, calls one of two static CameraPresenceProvider methods on the captured provider,
 * chosen by variant.
 */
package unnamed;

import androidx.camera.core.impl.CameraPresenceProvider;

public final class CameraPresenceRunnable implements Runnable {
    public final int variant;
    public final CameraPresenceProvider provider;

    public CameraPresenceRunnable(CameraPresenceProvider cameraPresenceProvider, int i) {
        this.variant = i;
        this.provider = cameraPresenceProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        CameraPresenceProvider cameraPresenceProvider = this.provider;
        // Variant 0 calls f; every other value calls l.
        switch (i) {
            case 0:
                CameraPresenceProvider.f(cameraPresenceProvider);
                return;
            default:
                CameraPresenceProvider.l(cameraPresenceProvider);
                return;
        }
    }
}
