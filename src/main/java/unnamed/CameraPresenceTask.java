/*
 * Packages a CameraPresenceProvider, a list and an int so that one of two provider updates can run
 * later as a Runnable. Variant 0 runs h and any other value runs j, each receiving the same three
 * captured values.
 */
package unnamed;

import androidx.camera.core.impl.CameraPresenceProvider;

import java.util.List;

public final class CameraPresenceTask implements Runnable {
    // Selects which provider update is run.
    public final int variant;
    public final CameraPresenceProvider provider;
    public final List list;
    public final int value;

    /**
     * Arguments arrive as (provider, list, value, variant), so the third int is the forwarded
     * value and the last int picks the update.
     */
    public CameraPresenceTask(CameraPresenceProvider cameraPresenceProvider, List list, int i, int i2) {
        this.variant = i2;
        this.provider = cameraPresenceProvider;
        this.list = list;
        this.value = i;
    }

    public final void run() {
        int i = this.variant;
        int i2 = this.value;
        List list = this.list;
        CameraPresenceProvider provider = this.provider;
        switch (i) {
            case 0:
                CameraPresenceProvider.h(provider, list, i2);
                return;
            default:
                CameraPresenceProvider.j(provider, list, i2);
                return;
        }
    }
}
