/*
 * A two-argument composable callback that stores every argument of a tab row call. Those are the
 * selected index, the modifier, the container and content colors, the indicator, the divider, the
 * tabs and two int flags. When Compose calls it with a Composer and an Integer, it forwards the
 * stored values in the same order to one of three TabRowKt functions picked by kind. Nothing is
 * computed here, and the stored values never change after construction.
 */
package unnamed;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda3 implements Function2 {
    // selects which tab row composable is invoked
    public final int kind;
    public final Function3 indicator;
    public final int selectedTabIndex;
    public final Function2 divider;
    /**
     * The color longs are forwarded unchanged to the target.
     */
    public final long containerColor;
    public final Function2 tabs;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final long contentColor;

    /**
     * The parameter order equals the forwarding order in invoke, with kind added last. A caller
     * can therefore pass its own arguments straight through.
     */
    public TabRowLambda3(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor, Function3 indicator, Function2 divider, Function2 tabs, int changed, int defaults, int kind) {
        this.kind = kind;
        this.selectedTabIndex = selectedTabIndex;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.indicator = indicator;
        this.divider = divider;
        this.tabs = tabs;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // kind 0 calls r, kind 1 calls B and any other value calls a. The only per-call inputs are
        // the Composer from p1 and the unboxed Integer from p2. A p2 that is not an Integer throws
        // before the call.
        switch (this.kind) {
            case 0:
                return TabRowKt.r(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.indicator, this.divider, this.tabs, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return TabRowKt.B(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.indicator, this.divider, this.tabs, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                return TabRowKt.a(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.indicator, this.divider, this.tabs, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
