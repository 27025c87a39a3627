/*
 * Defers one of two NavigationItemKt computations until invoked: l for variant 0 and o for any
 * other value. Each call passes the same captured Density, float and MutableIntState.
 */
package unnamed;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class NavigationItemSupplier implements Function0 {
    // Selects which navigation item computation is run.
    public final int variant;
    public final Density density;
    public final float value;
    public final MutableIntState state;

    /**
     * Arguments arrive as (density, value, state, variant), so the selector is always the last
     * argument.
     */
    public NavigationItemSupplier(Density density, float f, MutableIntState mutableIntState, int i) {
        this.variant = i;
        this.density = density;
        this.value = f;
        this.state = mutableIntState;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return NavigationItemKt.l(this.density, this.value, this.state);
            default:
                return NavigationItemKt.o(this.density, this.value, this.state);
        }
    }
}
