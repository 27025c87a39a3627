/*
 * When run, passes a stored CallbackToFutureAdapter completer to one of two static helpers: kind 0
 * calls DefaultSurfaceProcessor.k, and any other kind calls Futures.g.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterRunnable implements Runnable {
    public final int kind;
    /**
     * Handed to the helper as is; this runnable does not complete it itself.
     */
    public final CallbackToFutureAdapter.Completer completer;

    public CompleterRunnable(CallbackToFutureAdapter.Completer completer, int i) {
        this.kind = i;
        this.completer = completer;
    }

    @Override
    public final void run() {
        int i = this.kind;
        CallbackToFutureAdapter.Completer completer = this.completer;
        if (i != 0) {
            Futures.g(completer);
        } else {
            DefaultSurfaceProcessor.k(completer);
        }
    }
}
