/*
 * Wraps a TimePickerState in a no-argument function. On each call it passes the state to one of
 * four TimePickerKt functions, chosen by the fixed variant, and returns that call's result.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;

import kotlin.jvm.functions.Function0;

public final class TimePickerLambda2 implements Function0 {
    // selects which time picker function is invoked
    public final int variant;
    public final TimePickerState state;

    public TimePickerLambda2(int variant, TimePickerState timePickerState) {
        this.variant = variant;
        this.state = timePickerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        TimePickerState timePickerState = this.state;
        // 0, 1 and 2 map to f, q and O; any other value, including negatives, falls to G.
        switch (variant) {
            case 0:
                return TimePickerKt.f(timePickerState);
            case 1:
                return TimePickerKt.q(timePickerState);
            case 2:
                return TimePickerKt.O(timePickerState);
            default:
                return TimePickerKt.G(timePickerState);
        }
    }
}
