/*
 * A predicate over NavDestination that calls one of two static NavControllerImpl checks with the
 * captured controller and boxes the boolean result.
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavControllerImpl;

import kotlin.jvm.functions.Function1;

public final class NavDestinationCheck implements Function1 {
    public final int variant;
    public final NavControllerImpl navController;

    public NavDestinationCheck(NavControllerImpl navControllerImpl, int i) {
        this.variant = i;
        this.navController = navControllerImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        NavControllerImpl navControllerImpl = this.navController;
        NavDestination navDestination = (NavDestination) obj;
        // Variant 0 uses n and any other value uses f; an argument that is not a NavDestination
        // fails the cast.
        switch (i) {
            case 0:
                return Boolean.valueOf(NavControllerImpl.n(navControllerImpl, navDestination));
            default:
                return Boolean.valueOf(NavControllerImpl.f(navControllerImpl, navDestination));
        }
    }
}
