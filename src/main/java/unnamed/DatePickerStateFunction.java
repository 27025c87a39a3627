/*
 * Turns one shared DatePickerState into three one-argument callbacks chosen by kind. Kind 0 takes
 * a DisplayMode and calls z. Kind 1 takes a Long and calls n, and every other value takes a Long
 * and calls s.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DisplayMode;

import kotlin.jvm.functions.Function1;

public final class DatePickerStateFunction implements Function1 {
	// Selects which date picker callback invoke delegates to.
	public final int kind;
	public final DatePickerState state;

	public DatePickerStateFunction(DatePickerState datePickerState, int i) {
		this.kind = i;
		this.state = datePickerState;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		int i = this.kind;
		DatePickerState datePickerState = this.state;
		switch (i) {
			case 0:
				return DatePickerKt.z(datePickerState, (DisplayMode) obj);
			case 1:
				// The Long is passed boxed, so a null value reaches the callee unchanged.
				return DatePickerKt.n(datePickerState, (Long) obj);
			default:
				return DatePickerKt.s(datePickerState, (Long) obj);
		}
	}
}
