/*
 * Firebase ComponentFactory that picks its creation call from a type code fixed at construction.
 * Type 0 passes the name, the stored value cast to Component and the container to
 * ComponentMonitor.a; every other type casts the stored value to
 * LibraryVersionComponent.VersionExtractor and calls LibraryVersionComponent.a.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentCreator implements ComponentFactory {
    public final int type;
    public final String name;
    /**
     * The class this value needs depends on type; a mismatched pair fails with ClassCastException
     * when create runs.
     */
    public final Object value;

    public ComponentCreator(Object obj, int type, String str) {
        this.type = type;
        this.name = str;
        this.value = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        int type = this.type;
        Object obj = this.value;
        String str = this.name;
        switch (type) {
            case 0:
                return ComponentMonitor.a(str, (Component) obj, componentContainer);
            default:
                return LibraryVersionComponent.a(str, (LibraryVersionComponent.VersionExtractor) obj, componentContainer);
        }
    }
}
