/*
 * Placement callback for lazy layouts. It holds two item lists and a look-ahead flag, and when
 * given a Placeable.PlacementScope it passes them to the lazy list or the lazy grid placement
 * helper.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyMeasureLambda implements Function1 {
    public final int variant;
    public final List positionedItems;
    public final List additionalItems;
    public final boolean isLookingAhead;

    public LazyMeasureLambda(List list, List list2, boolean z, int i) {
        this.variant = i;
        this.positionedItems = list;
        this.additionalItems = list2;
        this.isLookingAhead = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A nonzero variant goes to the list helper and 0 to the grid helper. The argument must be
        // a PlacementScope, or the cast throws.
        return this.variant != 0 ? LazyListMeasureKt.a(this.positionedItems, this.additionalItems, this.isLookingAhead, (Placeable.PlacementScope) obj) : LazyGridMeasureKt.b(this.positionedItems, this.additionalItems, this.isLookingAhead, (Placeable.PlacementScope) obj);
    }
}
