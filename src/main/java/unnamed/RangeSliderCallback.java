/*
 * Function1 that takes a Float, unboxes it and passes it with the stored range and
 * RangeSliderState to SliderKt.f for index 0, or to SliderKt.i for any other index, boxing the
 * Boolean result.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class RangeSliderCallback implements Function1 {
    public final int index;
    public final ClosedFloatingPointRange range;
    public final RangeSliderState state;

    public RangeSliderCallback(ClosedFloatingPointRange closedFloatingPointRange, RangeSliderState rangeSliderState, int i) {
        this.index = i;
        this.range = closedFloatingPointRange;
        this.state = rangeSliderState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing happens before the switch, so a null argument fails for either index.
        float floatValue = ((Float) obj).floatValue();
        switch (this.index) {
            case 0:
                return Boolean.valueOf(SliderKt.f(this.range, this.state, floatValue));
            default:
                return Boolean.valueOf(SliderKt.i(this.range, this.state, floatValue));
        }
    }
}
