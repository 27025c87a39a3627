/*
 * Lets a WorkerWrapper be run as a Callable, with an int chosen at construction deciding which of
 * two static WorkerWrapper methods call() invokes.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

import java.util.concurrent.Callable;

public final class WorkerWrapperCallable implements Callable {
    public final int kind;
    public final WorkerWrapper worker;

    public WorkerWrapperCallable(final WorkerWrapper workerWrapper, final int kind) {
        this.kind = kind;
        this.worker = workerWrapper;
    }

    @Override
    public final Object call() {
        final int kind = this.kind;
        final WorkerWrapper worker = this.worker;
        // Only kind 0 calls c(); every other value, negative ones included, calls b().
        switch (kind) {
            default:
                return WorkerWrapper.b(worker);
            case 0:
                return WorkerWrapper.c(worker);
        }
    }
}
