/*
 * Defers item placement of a lazy layout. When invoked with a Placeable.PlacementScope, it passes
 * the captured state, item list, constraints list and reverseLayout flag, together with the scope,
 * to a function of either the lazy grid or the lazy list measure file.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyMeasurePlacement implements Function1 {
    public final int branch;
    public final MutableState state;
    public final List items;
    public final List itemConstraints;
    public final boolean reverseLayout;

    public LazyMeasurePlacement(MutableState state, List items, List itemConstraints, boolean reverseLayout, int branch) {
        this.branch = branch;
        this.state = state;
        this.items = items;
        this.itemConstraints = itemConstraints;
        this.reverseLayout = reverseLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // branch 0 forwards to the lazy grid measure file and any other value to the lazy list
        // one; both keep the argument order state, items, itemConstraints, reverseLayout, then the
        // scope.
        switch (this.branch) {
            case 0:
                MutableState state2 = this.state;
                List items2 = this.items;
                List itemConstraints2 = this.itemConstraints;
                boolean reverseLayout2 = this.reverseLayout;
                // The argument must be a PlacementScope; any other type throws ClassCastException
                // before either target runs.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return LazyGridMeasureKt.a(state2, items2, itemConstraints2, reverseLayout2, placementScope);
            default:
                MutableState state3 = this.state;
                List items3 = this.items;
                List itemConstraints3 = this.itemConstraints;
                boolean reverseLayout3 = this.reverseLayout;
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                return LazyListMeasureKt.d(state3, items3, itemConstraints3, reverseLayout3, placementScope2);
        }
    }
}
