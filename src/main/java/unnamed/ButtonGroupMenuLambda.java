/*
 * Wraps a ButtonGroupMenuState in a no-argument function whose body is chosen by an integer kind
 * fixed at construction, so one class can stand in for two different menu callbacks.
 */
package unnamed;

import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ButtonGroupMenuState;

import kotlin.jvm.functions.Function0;

public final class ButtonGroupMenuLambda implements Function0 {
	public final int kind;
	public final ButtonGroupMenuState menuState;

	public ButtonGroupMenuLambda(ButtonGroupMenuState buttonGroupMenuState, int i) {
		this.kind = i;
		this.menuState = buttonGroupMenuState;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		ButtonGroupMenuState buttonGroupMenuState = this.menuState;
		// Kind 0 calls ButtonGroupDefaults; every other value, not only 1, falls through to
		// ButtonGroupKt with the same state.
		switch (kind) {
			case 0:
				return ButtonGroupDefaults.d(buttonGroupMenuState);
			default:
				return ButtonGroupKt.j(buttonGroupMenuState);
		}
	}
}
