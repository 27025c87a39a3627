/*
 * Binds a RangeSliderState into a one-argument function. Kind 0 sends a Boolean to
 * RangeSliderState, and kinds 1 and 3 send an IntSize to SliderKt. Kind 2 and every other value
 * send a SliderRange to SliderKt.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class DispatchingRangeSliderFunction1 implements Function1 {
    public final int kind;
    public final RangeSliderState state;

    public DispatchingRangeSliderFunction1(RangeSliderState rangeSliderState, int i) {
        this.kind = i;
        this.state = rangeSliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The state is always passed first. The cast on obj must match the kind or
        // ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                return RangeSliderState.a(this.state, (Boolean) obj);
            case 1:
                return SliderKt.c(this.state, (IntSize) obj);
            case 2:
                return SliderKt.t(this.state, (SliderRange) obj);
            case 3:
                return SliderKt.R(this.state, (IntSize) obj);
            default:
                return SliderKt.O(this.state, (SliderRange) obj);
        }
    }
}
