/*
 * Wraps a SafeWindowExtensionsProvider as a no-argument function that passes the provider to one
 * of two static helpers on that class; kind 0 picks the first and any other value the second.
 */
package unnamed;

import androidx.window.SafeWindowExtensionsProvider;

import kotlin.jvm.functions.Function0;

public final class WindowExtensionsFunction implements Function0 {
    public final int kind;
    public final SafeWindowExtensionsProvider provider;

    public WindowExtensionsFunction(SafeWindowExtensionsProvider safeWindowExtensionsProvider, int kind) {
        this.kind = kind;
        this.provider = safeWindowExtensionsProvider;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SafeWindowExtensionsProvider safeWindowExtensionsProvider = this.provider;
        switch (kind) {
            case 0:
                return SafeWindowExtensionsProvider.a(safeWindowExtensionsProvider);
            default:
                return SafeWindowExtensionsProvider.b(safeWindowExtensionsProvider);
        }
    }
}
