/*
 * Builds slider state from a List using a captured callback and value range; kind 0 calls the
 * range slider companion, and any other kind calls the single slider companion.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderStateFactory implements Function1 {
    public final int kind;
    public final Function0 callback;
    /**
     * This range is used by both variants and is passed through after the callback, in the same
     * argument order.
     */
    public final ClosedFloatingPointRange valueRange;

    public SliderStateFactory(Function0 function0, ClosedFloatingPointRange closedFloatingPointRange, int i) {
        this.kind = i;
        this.callback = function0;
        this.valueRange = closedFloatingPointRange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Function0 function0 = this.callback;
        ClosedFloatingPointRange closedFloatingPointRange = this.valueRange;
        switch (this.kind) {
            case 0:
                // The input must be a List, or the cast throws.
                return ((RangeSliderState.Companion) null).a(function0, closedFloatingPointRange, (List) obj);
            default:
                return ((SliderState.Companion) null).a(function0, closedFloatingPointRange, (List) obj);
        }
    }
}
