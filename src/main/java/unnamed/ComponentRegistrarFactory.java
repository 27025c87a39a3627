/*
 * Implements Firebase's ComponentFactory so that one class can build eleven different components.
 * The component container is passed to a static method of the user-agent, executors,
 * installations, sessions or transport registrar, chosen by kind. The created object is returned
 * unchanged to the component runtime.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class ComponentRegistrarFactory implements ComponentFactory {
    // Selects which registrar factory creates the component.
    public final int kind;

    /**
     * kind is fixed at construction, so each registered component needs its own instance carrying
     * its own number.
     */
    public ComponentRegistrarFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        Object obj;
        // Kinds 0 to 9 each map to one method. Any other value, including 10 and negatives, uses
        // the last transport method, so an out-of-range kind does not fail but builds that
        // component instead.
        switch (this.kind) {
            case 0:
                obj = DefaultUserAgentPublisher.a(componentContainer);
                return obj;
            case 1:
                obj = ExecutorsRegistrar.g(componentContainer);
                return obj;
            case 2:
                obj = ExecutorsRegistrar.e(componentContainer);
                return obj;
            case 3:
                obj = ExecutorsRegistrar.a(componentContainer);
                return obj;
            case 4:
                obj = ExecutorsRegistrar.d(componentContainer);
                return obj;
            case 5:
                obj = FirebaseInstallationsRegistrar.a(componentContainer);
                return obj;
            case 6:
                obj = FirebaseSessionsRegistrar.b(componentContainer);
                return obj;
            case 7:
                obj = FirebaseSessionsRegistrar.a(componentContainer);
                return obj;
            case 8:
                obj = TransportRegistrar.c(componentContainer);
                return obj;
            case 9:
                obj = TransportRegistrar.b(componentContainer);
                return obj;
            default:
                obj = TransportRegistrar.a(componentContainer);
                return obj;
        }
    }
}
