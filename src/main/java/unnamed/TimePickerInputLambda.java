/*
 * Handles text changes for a Material3 time input as a Function1 that receives the new
 * TextFieldValue. It captures the picker state, a Ref, an error handler, a MutableState and a
 * State. invoke forwards them with the value to TimePickerKt.z for selector 0 or to
 * TimePickerKt.a0 for any other selector.
 */
package unnamed;

import androidx.compose.material3.TimeInputErrorHandler;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class TimePickerInputLambda implements Function1 {
    public final State errorState;
    public final TimePickerState timePickerState;
    public final Ref ref;
    public final TimeInputErrorHandler errorHandler;
    public final MutableState textState;
    public final int selector;

    /**
     * The MutableState comes before the State in the constructor and in both calls, and the
     * TextFieldValue always goes last.
     */
    public TimePickerInputLambda(TimePickerState timePickerState, Ref ref, TimeInputErrorHandler timeInputErrorHandler, MutableState mutableState, State state, int selector) {
        this.selector = selector;
        this.timePickerState = timePickerState;
        this.ref = ref;
        this.errorHandler = timeInputErrorHandler;
        this.textState = mutableState;
        this.errorState = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.selector) {
            case 0:
                // The argument must be a TextFieldValue for either selector; every call reuses the
                // same captured objects rather than fresh ones.
                TextFieldValue textFieldValue = (TextFieldValue) argument;
                TimePickerState timePickerState = this.timePickerState;
                State state = this.errorState;
                return TimePickerKt.z(timePickerState, this.ref, this.errorHandler, this.textState, state, textFieldValue);
            default:
                TextFieldValue textFieldValue2 = (TextFieldValue) argument;
                TimePickerState timePickerState2 = this.timePickerState;
                State state2 = this.errorState;
                return TimePickerKt.a0(timePickerState2, this.ref, this.errorHandler, this.textState, state2, textFieldValue2);
        }
    }
}
