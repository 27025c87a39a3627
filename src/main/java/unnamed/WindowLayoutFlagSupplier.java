/*
 * Defers one of seven static SafeWindowLayoutComponentProvider calls, chosen by the variant fixed
 * at construction, and returns that call's result when invoke runs.
 */
package unnamed;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import kotlin.jvm.functions.Function0;

public final class WindowLayoutFlagSupplier implements Function0
{
    public final int variant;
    public final SafeWindowLayoutComponentProvider provider;

    public WindowLayoutFlagSupplier(SafeWindowLayoutComponentProvider provider, int i) {
        this.variant = i;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        SafeWindowLayoutComponentProvider provider = this.provider;
        // Variants 0 through 5 each map to their own call. Every other value, including negatives,
        // falls through to f.
        switch (i) {
            case 5:
                return SafeWindowLayoutComponentProvider.b(provider);
            case 4:
                return SafeWindowLayoutComponentProvider.a(provider);
            case 3:
                return SafeWindowLayoutComponentProvider.e(provider);
            case 2:
                return SafeWindowLayoutComponentProvider.g(provider);
            case 1:
                return SafeWindowLayoutComponentProvider.d(provider);
            case 0:
                return SafeWindowLayoutComponentProvider.c(provider);
            default:
                return SafeWindowLayoutComponentProvider.f(provider);
        }
    }
}
