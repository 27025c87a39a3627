/*
 * Bridges an AnimatedContentTransitionScope into one of two static NavHostKt helpers, passing
 * along the navigator, the two transition functions and the visibility state captured at
 * construction. Kind 0 calls C and any other kind calls b; whatever the helper returns is returned
 * from invoke.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;

public final class NavHostTransitionLambda implements Function1 {
    public final int kind;
    public final ComposeNavigator navigator;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final MutableState visibleState;

    /**
     * The second and third arguments are stored as enterTransition and exitTransition in that
     * order and reach the helper in that same order.
     */
    public NavHostTransitionLambda(ComposeNavigator composeNavigator, Function1 function1, Function1 function12, MutableState mutableState, int i) {
        this.kind = i;
        this.navigator = composeNavigator;
        this.enterTransition = function1;
        this.exitTransition = function12;
        this.visibleState = mutableState;
    }

	@Override
	public final Object invoke(Object scope) {
		switch (this.kind) {
			case 0:
                return NavHostKt.C(this.navigator, this.enterTransition, this.exitTransition, this.visibleState, (AnimatedContentTransitionScope) scope);
            default:
                return NavHostKt.b(this.navigator, this.enterTransition, this.exitTransition, this.visibleState, (AnimatedContentTransitionScope) scope);
        }
    }
}
