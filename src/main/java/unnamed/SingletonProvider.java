/*
 * Supplies one of seven values as a Firebase Provider, chosen by the index given at construction.
 * Index 0 returns the shared immutable empty set from Collections, and 1 to 4 call
 * ExecutorsRegistrar functions. Index 5 calls FirebaseMessaging.l, and any other index calls
 * FirebaseMessaging.f. Each get call runs the chosen function again.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

public final class SingletonProvider implements Provider {
    public final int index;

    public SingletonProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return Collections.EMPTY_SET;
            case 1:
                return ExecutorsRegistrar.f();
            case 2:
                return ExecutorsRegistrar.c();
            case 3:
                return ExecutorsRegistrar.h();
            case 4:
                return ExecutorsRegistrar.b();
            case 5:
                return FirebaseMessaging.l();
            default:
                return FirebaseMessaging.f();
        }
    }
}
