/*
 * Defers a lookup on an Injector until get() is called, returning one of five of its services
 * chosen by kind. The service is fetched from the injector again on each call, not at
 * construction.
 */
package unnamed;

import io.intercom.android.sdk.Injector;
import io.intercom.android.sdk.Provider;

public final class InjectorProvider implements Provider {
    public final int kind;
    public final Injector injector;

    public InjectorProvider(Injector injector, int i) {
        this.kind = i;
        this.injector = injector;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Injector injector = this.injector;
        // 0 to 3 select fixed getters; 4 and every other value, negative included, return the
        // metric tracker.
        switch (i) {
            case 0:
                return injector.getNexusClient();
            case 1:
                return injector.getUserUpdater();
            case 2:
                return injector.getApi();
            case 3:
                return injector.getUserIdentity();
            default:
                return injector.getMetricTracker();
        }
    }
}
