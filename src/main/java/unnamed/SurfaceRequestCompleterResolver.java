/*
 * Hands a CallbackToFutureAdapter completer to one of three SurfaceRequest static methods,
 * together with the shared AtomicReference and the name; kind 0 uses a, 1 uses j, and any other
 * value uses c.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequestCompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final AtomicReference reference;
    public final String name;

    public SurfaceRequestCompleterResolver(AtomicReference reference, String str, int i) {
        this.kind = i;
        this.reference = reference;
        this.name = str;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The chosen method's return value becomes attachCompleter's result, which
        // CallbackToFutureAdapter uses to describe the future.
        switch (this.kind) {
            case 0:
                return SurfaceRequest.a(this.reference, this.name, completer);
            case 1:
                return SurfaceRequest.j(this.reference, this.name, completer);
            default:
                return SurfaceRequest.c(this.reference, this.name, completer);
        }
    }
}
