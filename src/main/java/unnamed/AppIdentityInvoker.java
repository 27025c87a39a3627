/*
 * Wraps one of two static AppIdentityInjector calls in a Function0, binding the application and
 * injector at construction so the call runs only when invoke is called. The selector picks the
 * call.
 */
package unnamed;

import android.app.Application;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.jvm.functions.Function0;

public final class AppIdentityInvoker implements Function0 {
    public final int selector;
    public final Application application;
    public final AppIdentityInjector injector;

    public AppIdentityInvoker(Application application, AppIdentityInjector appIdentityInjector, int i) {
        this.selector = i;
        this.application = application;
        this.injector = appIdentityInjector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AppIdentityInjector.j(this.application, this.injector);
            // Every selector other than 0, including negatives, reaches this branch.
            default:
                return AppIdentityInjector.n(this.application, this.injector);
        }
    }
}
