/*
 * Dispatches a Firebase component factory call to one of five static Component methods, chosen by
 * the kind fixed at construction, passing the stored arg and the container through unchanged.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryDispatcher implements ComponentFactory {
    public final int kind;
    public final Object arg;

    public ComponentFactoryDispatcher(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object create(ComponentContainer container) {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            default: {
                return Component.a(arg, container);
            }
            case 0: {
                return Component.c(arg, container);
            }
            case 1: {
                return Component.e(arg, container);
            }
            case 2: {
                return Component.d(arg, container);
            }
            // Kind 3 leaves the switch and returns Component.b; any value outside 0 to 3 takes the
            // default branch and returns Component.a.
            case 3: 
        }
        return Component.b(arg, container);
    }
}
