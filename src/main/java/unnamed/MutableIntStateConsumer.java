/*
 * Passes each received value, together with a captured MutableIntState, to one of five static
 * functions chosen by variant, and returns that function's result. Variants 0, 2, 3 and 4 expect
 * an IntSize argument; variant 1 expects a Context.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import de.daldaro.core.mobile.ui.components.ComposableSingletons$ScrollbarKt;
import de.daldaro.sdk.components.FragmentContainerKt;

import kotlin.jvm.functions.Function1;

public final class MutableIntStateConsumer implements Function1 {
    public final int variant;
    public final MutableIntState state;

    /**
     * Note the order: variant first, then the shared state.
     */
    public MutableIntStateConsumer(int variant, MutableIntState mutableIntState) {
        this.variant = variant;
        this.state = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                return ComposableSingletons$ScrollbarKt.h(this.state, (IntSize) p1);
            case 1:
                return FragmentContainerKt.d(this.state, (Context) p1);
            case 2:
                return NavigationBarKt.j(this.state, (IntSize) p1);
            case 3:
                return NavigationItemKt.k(this.state, (IntSize) p1);
            // Variant 4 and any higher or negative value use NavigationItemKt.n.
            default:
                return NavigationItemKt.n(this.state, (IntSize) p1);
        }
    }
}
