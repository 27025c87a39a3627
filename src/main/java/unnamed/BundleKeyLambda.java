/*
 * A one-argument predicate over a captured Bundle. invoke casts its argument to a String key and
 * returns the boxed result of NavDeepLink.h for kind 0, or of NavDestinationImpl.a for any other
 * kind.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDeepLink;
import androidx.navigation.internal.NavDestinationImpl;

import kotlin.jvm.functions.Function1;

public final class BundleKeyLambda implements Function1 {
    public final Bundle bundle;
    public final int kind;

    public BundleKeyLambda(int i, Bundle bundle) {
        this.kind = i;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean matches;
        int i = this.kind;
        Bundle bundle = this.bundle;
        // A non-String argument fails here with a ClassCastException before either helper runs.
        String str = (String) obj;
        switch (i) {
            case 0:
                matches = NavDeepLink.h(bundle, str);
                break;
            default:
                matches = NavDestinationImpl.a(bundle, str);
                break;
        }
        return Boolean.valueOf(matches);
    }
}
