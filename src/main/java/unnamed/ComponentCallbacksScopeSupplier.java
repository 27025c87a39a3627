/*
 * Turns a ComponentCallbacks into a no-argument Function0. When invoked, it passes the callbacks
 * to one of two ComponentCallbacksExtKt helpers, and the kind fixed at construction picks which
 * one. Nothing is cached, so each invoke calls the helper again.
 */
package unnamed;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import org.koin.android.scope.ComponentCallbacksExtKt;

public final class ComponentCallbacksScopeSupplier implements Function0 {
    public final int kind;

    public final ComponentCallbacks callbacks;

    public ComponentCallbacksScopeSupplier(ComponentCallbacks componentCallbacks, int i) {
        this.kind = i;
        this.callbacks = componentCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ComponentCallbacks componentCallbacks = this.callbacks;
        // Kind 0 selects a, and any other value, not only 1, falls through to b.
        if (i == 0) {
            return ComponentCallbacksExtKt.a(componentCallbacks);
        }
        return ComponentCallbacksExtKt.b(componentCallbacks);
    }
}
