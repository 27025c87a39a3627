/*
 * A Runnable that captures a Request.Listener and RequestMetadata and, when run, passes both to
 * one of three ComboRequestListener static methods. The kind picks the method: 0 calls h, 1 calls
 * k, and any other value calls f.
 */
package unnamed;

import androidx.camera.camera2.impl.ComboRequestListener;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;

public final class RequestListenerRunnable implements Runnable {
    public final Request.Listener listener;
    public final RequestMetadata metadata;
    public final int kind;

    public RequestListenerRunnable(Request.Listener listener, RequestMetadata metadata, int i) {
        this.kind = i;
        this.listener = listener;
        this.metadata = metadata;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Nothing is cleared after a run, so running the same instance twice makes the same call
        // twice with the same listener and metadata.
        switch (this.kind) {
            case 0:
                ComboRequestListener.h(this.listener, this.metadata);
                return;
            case 1:
                ComboRequestListener.k(this.listener, this.metadata);
                return;
            default:
                ComboRequestListener.f(this.listener, this.metadata);
                return;
        }
    }
}
