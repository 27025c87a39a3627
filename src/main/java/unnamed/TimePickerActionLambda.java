/*
 * Binds a TimePickerState into a one-argument Kotlin function that receives a KeyboardActionScope.
 * Mode 0 forwards both to TimePickerKt.i, and any other mode forwards them to TimePickerKt.g0.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;

import kotlin.jvm.functions.Function1;

public final class TimePickerActionLambda implements Function1 {
    public final int switching_field;
    public final TimePickerState state;

    public TimePickerActionLambda(int i, TimePickerState timePickerState) {
        this.switching_field = i;
        this.state = timePickerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TimePickerState timePickerState = this.state;
        // The cast happens before the switch, so an argument of the wrong type fails in either
        // mode.
        KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
        switch (this.switching_field) {
            case 0:
                return TimePickerKt.i(timePickerState, keyboardActionScope);
            default:
                return TimePickerKt.g0(timePickerState, keyboardActionScope);
        }
    }
}
