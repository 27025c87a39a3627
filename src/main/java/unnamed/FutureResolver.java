/*
 * Captures a source future, a scheduled executor, a tag, a cancel flag and a timeout in
 * milliseconds. When CallbackToFutureAdapter attaches a completer, it passes all five plus that
 * completer to Futures.a and returns that call's result to the adapter.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;

public final class FutureResolver implements CallbackToFutureAdapter.Resolver {
    public final ListenableFuture future;
    public final ScheduledExecutorService executor;
    public final Object tag;
    public final boolean cancelable;
    public final long timeoutMillis;

    /**
     * The timeout comes first and the future last here, unlike the field order, so call sites must
     * follow this parameter order.
     */
    public FutureResolver(
            long timeoutMillis,
            ScheduledExecutorService executor,
            Object tag,
            boolean cancelable,
            ListenableFuture future) {
        this.future = future;
        this.executor = executor;
        this.tag = tag;
        this.cancelable = cancelable;
        this.timeoutMillis = timeoutMillis;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.a(
                this.future,
                this.executor,
                this.tag,
                this.cancelable,
                this.timeoutMillis,
                completer);
    }
}
