/*
 * Runs deferred work on a CameraX SafeCloseImageReaderProxy. run hands the captured proxy to one
 * of two static ZslControlImpl helpers, using the first for classId 0 and the second for any other
 * id.
 */
package unnamed;

import androidx.camera.camera2.adapter.ZslControlImpl;
import androidx.camera.core.SafeCloseImageReaderProxy;

public final class ZslCloseRunnable implements Runnable {
    public final int classId;
    public final SafeCloseImageReaderProxy proxy;

    public ZslCloseRunnable(SafeCloseImageReaderProxy safeCloseImageReaderProxy, int classId) {
        this.classId = classId;
        this.proxy = safeCloseImageReaderProxy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                ZslControlImpl.a(this.proxy);
                return;
            default:
                ZslControlImpl.c(this.proxy);
                return;
        }
    }
}
