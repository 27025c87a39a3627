/*
 * Adapts a ListenableFuture to CallbackToFutureAdapter: when the adapter calls attachCompleter,
 * the stored future and the supplied completer go to Futures.f for variant 0 or Futures.c
 * otherwise. That method's result becomes the resolver's return value.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompleterResolver implements CallbackToFutureAdapter.Resolver {
    // selects which completer attachment is used
    public final int variant;
    public final ListenableFuture future;

    /**
     * The variant comes first here, ahead of the future.
     */
    public FutureCompleterResolver(int variant, ListenableFuture future) {
        this.variant = variant;
        this.future = future;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int variant = this.variant;
        ListenableFuture future = this.future;
        switch (variant) {
            case 0:
                return Futures.f(future, completer);
            default:
                return Futures.c(future, completer);
        }
    }
}
