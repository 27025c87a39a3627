/*
 * Bundles a focus manager and a mutable state into a no-argument callback for the date picker
 * question. Kind 0 calls g and any other kind calls e, each with both captured values.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.jvm.functions.Function0;

public final class DatePickerFocusFunction implements Function0 {
	// Selects which callback invoke delegates to.
	public final int kind;
	public final FocusManager focusManager;
	public final MutableState state;

	/**
	 * The selector comes last in the constructor, after the two captured values.
	 */
	public DatePickerFocusFunction(FocusManager focusManager, MutableState mutableState, int i) {
		this.kind = i;
		this.focusManager = focusManager;
		this.state = mutableState;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return DatePickerQuestionKt.g(this.focusManager, this.state);
			default:
				return DatePickerQuestionKt.e(this.focusManager, this.state);
		}
	}
}
