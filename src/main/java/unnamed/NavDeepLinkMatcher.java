/*
 * Turns a string into a Boolean answer about the captured NavDeepLink. It delegates to one of two
 * NavDestinationImpl functions, chosen by variant.
 */
package unnamed;

import androidx.navigation.NavDeepLink;
import androidx.navigation.internal.NavDestinationImpl;

import kotlin.jvm.functions.Function1;

public final class NavDeepLinkMatcher implements Function1 {
    public final int variant;
    public final NavDeepLink deepLink;

    public NavDeepLinkMatcher(NavDeepLink deepLink, int variant) {
        this.variant = variant;
        this.deepLink = deepLink;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a String. The primitive result is boxed because Function1 returns
        // Object.
        String str = (String) value;
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(NavDestinationImpl.d(this.deepLink, str));
            default:
                return Boolean.valueOf(NavDestinationImpl.c(this.deepLink, str));
        }
    }
}
