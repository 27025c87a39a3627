/*
 * When run, hands a captured ScheduledFuture to one of two CameraX Futures helpers: kind 0 picks
 * one, and every other kind picks the other.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.Futures;

/**
 * A simple {@link Runnable} that hands its captured future to {@link Futures}.
 */
public final class ScheduledFutureTask implements Runnable {
    /**
     * The same future is passed on every run, so running the task twice repeats the helper call on
     * that one future.
     */
    public final java.util.concurrent.ScheduledFuture future;

    public final int kind;

    public ScheduledFutureTask(java.util.concurrent.ScheduledFuture future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.camera.core.impl.utils.futures.Futures.i(this.future);
                break;
            default:
                androidx.camera.core.impl.utils.futures.Futures.b(this.future);
        }
    }
}
