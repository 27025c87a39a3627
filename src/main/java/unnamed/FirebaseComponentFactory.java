/*
 * Serves as a Firebase component factory. Its create method is routed by kind to one of three
 * static functions, and each receives the stored object and the component container.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class FirebaseComponentFactory implements ComponentFactory {
    // Selects which registrar creates the component.
    public final int kind;
    /**
     * The expected type depends on kind: a Qualified for 0 and 1, and a CrashlyticsRegistrar for
     * any other value. A mismatch only fails with ClassCastException when create runs.
     */
    public final Object widgets;

    public FirebaseComponentFactory(Object widgets, int kind) {
        this.kind = kind;
        this.widgets = widgets;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                return DefaultHeartBeatController.c((Qualified) widgets, container);
            case 1:
                return FirebaseMessagingRegistrar.a((Qualified) widgets, container);
            default:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) widgets, container);
        }
    }
}
