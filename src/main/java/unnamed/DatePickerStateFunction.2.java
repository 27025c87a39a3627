/*
 * Compose lambda object that takes a Composer and a boxed int and passes them, with the stored
 * date picker state and colors, to one of two DatePickerKt functions chosen by the id.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DatePickerStateFunction implements Function2 {
    // Selects which of the merged callbacks runs.
    public final int lambdaId;
    public final DatePickerState state;
    public final DatePickerColors colors;

    public DatePickerStateFunction(DatePickerState state, DatePickerColors colors, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        Composer composer = (Composer) arg;
        // The second argument must be a non-null Integer; unboxing null would throw
        // NullPointerException.
        int intValue = (Integer) arg2;
        switch (this.lambdaId) {
            case 0:
				return DatePickerKt.j(this.state, this.colors, composer, intValue);
			default:
				return DatePickerKt.a0(this.state, this.colors, composer, intValue);
        }
	}
}
