/*
 * Binds a NavController to one of two of its static helpers so the call can be passed around as a
 * no-argument function. Variant 0 runs b, any other value runs e, and the helper's result is
 * returned.
 */
package unnamed;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class NavControllerAction implements Function0 {
    // Selects which navigation action is run.
    public final int variant;
    public final NavController navController;

    public NavControllerAction(NavController navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    public final Object invoke() {
        int i = this.variant;
        NavController navController = this.navController;
        switch (i) {
            case 0:
                return NavController.b(navController);
            default:
                return NavController.e(navController);
        }
    }
}
