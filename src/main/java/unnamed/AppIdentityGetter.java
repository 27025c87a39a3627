/*
 * Wraps an AppIdentityInjector as a no-argument Kotlin function that returns the result of one of
 * ten static accessors on that injector. An integer fixed at construction picks the accessor. Each
 * call of invoke reads the selector, passes the stored injector to that accessor and returns its
 * result unchanged.
 */
package unnamed;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.jvm.functions.Function0;

public final class AppIdentityGetter implements Function0 {
    /**
     * Kinds 0 to 8 each map to their own accessor, and every other value uses the default branch.
     */
    public final int kind;
    public final AppIdentityInjector injector;

    public AppIdentityGetter(AppIdentityInjector appIdentityInjector, int i) {
        this.kind = i;
        this.injector = appIdentityInjector;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AppIdentityInjector appIdentityInjector = this.injector;
        switch (i) {
            case 0:
                return AppIdentityInjector.o(appIdentityInjector);
            case 1:
                return AppIdentityInjector.e(appIdentityInjector);
            case 2:
                return AppIdentityInjector.q(appIdentityInjector);
            case 3:
                return AppIdentityInjector.d(appIdentityInjector);
            case 4:
                return AppIdentityInjector.b(appIdentityInjector);
            case 5:
                return AppIdentityInjector.k(appIdentityInjector);
            case 6:
                return AppIdentityInjector.p(appIdentityInjector);
            case 7:
                return AppIdentityInjector.m(appIdentityInjector);
            case 8:
                return AppIdentityInjector.f(appIdentityInjector);
            // Handles every kind outside 0 to 8, including negatives, so no selector value throws
            // here.
            default:
                return AppIdentityInjector.l(appIdentityInjector);
        }
    }
}
