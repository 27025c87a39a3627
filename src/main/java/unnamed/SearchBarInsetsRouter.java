/*
 * Wraps a captured MutableWindowInsets and WindowInsets into a one-argument function. The function
 * receives the current window insets and hands all three to a Scaffold or SearchBar helper chosen
 * by kind.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.internal.MutableWindowInsets;

import kotlin.jvm.functions.Function1;

// Passes the window insets together with the captured insets on to the Scaffold or SearchBar helpers.
public final class SearchBarInsetsRouter implements Function1 {

    /**
     * 0 selects ScaffoldKt.a and 1 selects SearchBarKt.s. Any other value, negatives included,
     * selects SearchBarKt.p0.
     */
    public final int kind;
    public final MutableWindowInsets mutableInsets;
    public final WindowInsets insets;

    public SearchBarInsetsRouter(MutableWindowInsets mutableInsets, WindowInsets insets, int kind) {
        this.kind = kind;
        this.mutableInsets = mutableInsets;
        this.insets = insets;
    }

    @Override
    public final Object invoke(Object windowInsets) {
        switch (this.kind) {
            case 0: {
                // All three cases pass the captured pair first and the incoming insets last.
                return ScaffoldKt.a(mutableInsets, insets, (WindowInsets) windowInsets);
            }
            case 1: {
                return SearchBarKt.s(mutableInsets, insets, (WindowInsets) windowInsets);
            }
            default: {
                return SearchBarKt.p0(mutableInsets, insets, (WindowInsets) windowInsets);
            }
        }
    }
}
