/*
 * Wraps one NavDeepLink as a no-argument Function0. Its invoke passes the stored deep link to one
 * of eight static members of NavDeepLink, chosen by the variant fixed at construction.
 */
package unnamed;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function0;

public final class NavDeepLinkGetter
implements Function0 {
    /**
     * Values 0 through 6 each have their own member; any other value takes the default branch.
     */
    public final int variant;
    public final NavDeepLink deepLink;

    public NavDeepLinkGetter(NavDeepLink navDeepLink, int variant) {
        this.variant = variant;
        this.deepLink = navDeepLink;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                return NavDeepLink.e(this.deepLink);
            }
            case 6: {
                return NavDeepLink.f(this.deepLink);
            }
            case 5: {
                return NavDeepLink.b(this.deepLink);
            }
            case 4: {
                return NavDeepLink.g(this.deepLink);
            }
            case 3: {
                return NavDeepLink.i(this.deepLink);
            }
            case 2: {
                return NavDeepLink.a(this.deepLink);
            }
            case 1: {
                return NavDeepLink.c(this.deepLink);
            }
            // Case 0 has no body, so it leaves the switch and runs the return after it.
            case 0: 
        }
        return NavDeepLink.d(this.deepLink);
    }
}
