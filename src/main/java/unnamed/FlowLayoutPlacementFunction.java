/*
 * Wraps the captured overflow state and measure policy as a one-argument function that takes a
 * Placeable. Kind 0 calls FlowLayoutOverflowState.b, and every other kind calls
 * FlowLayoutOverflowState.a, with the same three values.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class FlowLayoutPlacementFunction implements Function1 {
    public final int kind;
    public final FlowLayoutOverflowState overflowState;
    public final FlowLineMeasurePolicy measurePolicy;

    public FlowLayoutPlacementFunction(FlowLayoutOverflowState flowLayoutOverflowState, FlowLineMeasurePolicy flowLineMeasurePolicy, int kind) {
        this.kind = kind;
        this.overflowState = flowLayoutOverflowState;
        this.measurePolicy = flowLineMeasurePolicy;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // The argument is cast to Placeable, so any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return FlowLayoutOverflowState.b(this.overflowState, this.measurePolicy, (Placeable) p0);
            default:
                return FlowLayoutOverflowState.a(this.overflowState, this.measurePolicy, (Placeable) p0);
        }
    }
}
