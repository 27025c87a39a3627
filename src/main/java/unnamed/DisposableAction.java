/*
 * Defers one of two calls until dispose() runs, using a source and a callback captured at
 * construction. Kind 0 passes them as a HandlerContext and a Runnable to HandlerContext.c; any
 * other kind passes them as a String and a Function1 to MulticastFileObserver.Companion.a.
 */
package unnamed;

import androidx.datastore.core.MulticastFileObserver;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

/**
 * Disposable handle whose disposal action is chosen by {@code kind}.
 */
public final class DisposableAction implements DisposableHandle {
    public final int kind;
    public final Object source;
    public final Object callback;

    public DisposableAction(Object source, Object callback, int kind) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        int kind = this.kind;
        Object callback = this.callback;
        Object source = this.source;
        // The casts happen only here, so a kind paired with mismatched objects is accepted at
        // construction and throws ClassCastException on disposal.
        switch (kind) {
            case 0:
                HandlerContext.c((HandlerContext) source, (Runnable) callback);
                return;
            default:
                MulticastFileObserver.Companion.a((String) source, (Function1) callback);
                return;
        }
    }
}
