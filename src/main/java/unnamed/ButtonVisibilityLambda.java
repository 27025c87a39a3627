/*
 * Adapts three-argument calls from animated visibility content into ButtonKt loading-indicator
 * calls, passing along the held action and State; kind 0 renders the left-side indicator and every
 * other kind the right-side one.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.ui.button.ButtonKt;

import kotlin.jvm.functions.Function3;

public final class ButtonVisibilityLambda implements Function3 {
    public final int kind;
    public final Function3 action;
    public final State state;

    public ButtonVisibilityLambda(Function3 function3, State state, int i) {
        this.kind = i;
        this.action = function3;
        this.state = state;
    }

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		switch (this.kind) {
			case 0:
                // The third argument is unboxed from Integer, so a null there throws
                // NullPointerException before ButtonKt is called.
                return ButtonKt.leftVisibleLoadingIndicator(this.action, this.state,
                        (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ButtonKt.rightVisibleLoadingIndicator(this.action, this.state,
                        (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
		}
    }
}
