/*
 * Defers a call on a ComponentRegistrar behind the Firebase Provider interface: get() passes the
 * stored registrar to ComponentRuntime.c when switchIndex is 0 and to ComponentRuntime.Builder.a
 * for any other index.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider {

    public final int switchIndex;
    public final ComponentRegistrar registrar;

    public ComponentProvider(ComponentRegistrar componentRegistrar, int i) {
        switchIndex = i;
        registrar = componentRegistrar;
    }

    @Override
    public final Object get() {
        int i = this.switchIndex;
        ComponentRegistrar componentRegistrar = this.registrar;
        switch (i) {
            case 0:
                return ComponentRuntime.c(componentRegistrar);
            default:
                return ComponentRuntime.Builder.a(componentRegistrar);
        }
    }
}
