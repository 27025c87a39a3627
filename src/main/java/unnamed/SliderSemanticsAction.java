/*
 * Adapts a range slider's semantics block to a Function1. invoke casts its argument to
 * SemanticsPropertyReceiver and hands it, together with the captured enabled flag,
 * RangeSliderState and value range, to SliderKt.m for kind 0 or SliderKt.a for any other kind. It
 * returns that call's result.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * SemanticsPropertyReceiver lambda for a range slider, forwarding to one of two SliderKt functions.
 */
public final class SliderSemanticsAction implements Function1 {
    public final int kind;
    public final boolean flag;
    public final RangeSliderState state;
    public final ClosedFloatingPointRange range;

    /**
     * Arguments arrive as (flag, state, range, kind) and are stored as references, so this action
     * shares the same state and range objects as its creator.
     */
    public SliderSemanticsAction(boolean flag, RangeSliderState state, ClosedFloatingPointRange range, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
        this.range = range;
    }

    @Override
    public final Object invoke(Object semanticsObj) {
        int mode = this.kind;
        ClosedFloatingPointRange rangeConstraint = this.range;
        RangeSliderState rangeState = this.state;
        boolean enabled = this.flag;
        // The cast happens before the mode switch, so a wrong argument type fails in both modes.
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) semanticsObj;
        switch (mode) {
            case 0: {
                return SliderKt.m(enabled, rangeState, rangeConstraint, receiver);
            }
            default: {
                return SliderKt.a(enabled, rangeState, rangeConstraint, receiver);
            }
        }
    }
}
