package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DisplayMode;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 expects a DisplayMode argument, and every other kind expects a Long. An argument of the
 * wrong type throws ClassCastException at the cast. Called with a composer and its changed flags
 * instead, kind 0 calls DatePickerKt.j and any other kind DatePickerKt.a0, both with the state and
 * the colors.
 */
public final class DatePickerStateFunction implements Function1, Function2 {
	// Selects which date picker callback invoke delegates to.
	public final int kind;
	public final DatePickerState state;
	// Set only by the constructor that takes it; the one-argument invoke does not read it.
	public DatePickerColors colors;

	public DatePickerStateFunction(DatePickerState datePickerState, int i) {
		this.kind = i;
		this.state = datePickerState;
	}

	public DatePickerStateFunction(DatePickerState state, DatePickerColors colors, int lambdaId) {
		this.kind = lambdaId;
		this.state = state;
		this.colors = colors;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		int i = this.kind;
		DatePickerState datePickerState = this.state;
		switch (i) {
			case 0:
				return DatePickerKt.z(datePickerState, (DisplayMode) obj);
			case 1:
				return DatePickerKt.n(datePickerState, (Long) obj);
			default:
				return DatePickerKt.s(datePickerState, (Long) obj);
		}
	}

	@Override
	public final Object invoke(Object arg, Object arg2) {
		Composer composer = (Composer) arg;
		// Must be a non-null Integer. It is unboxed before dispatch, so null throws
		// NullPointerException.
		int intValue = (Integer) arg2;
		switch (this.kind) {
			case 0:
				return DatePickerKt.j(this.state, this.colors, composer, intValue);
			default:
				return DatePickerKt.a0(this.state, this.colors, composer, intValue);
		}
	}
}
