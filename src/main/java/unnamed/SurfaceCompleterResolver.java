/*
 * Supplies a CallbackToFutureAdapter with its resolver. The completer it receives is handed,
 * together with the captured DeferrableSurface, to DeferrableSurface.a when mode is 0 and to
 * DeferrableSurface.b for any other mode, and that call's result is returned.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SurfaceCompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final int mode;
    public final DeferrableSurface surface;

    public SurfaceCompleterResolver(DeferrableSurface surface, int mode) {
        this.mode = mode;
        this.surface = surface;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.mode) {
            case 0:
                return DeferrableSurface.a(this.surface, completer);
            default:
                return DeferrableSurface.b(this.surface, completer);
        }
    }
}
