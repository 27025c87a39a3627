/*
 * Binds a MultiProcessCoordinator to one of three static calls on it as a no-argument function, so
 * the call is chosen at construction and run later on each invoke.
 */
package unnamed;

import androidx.datastore.core.MultiProcessCoordinator;

import kotlin.jvm.functions.Function0;

public final class MultiProcessCoordinatorInvoker implements Function0 {
    public final int kind;
    public final MultiProcessCoordinator coordinator;

    public MultiProcessCoordinatorInvoker(MultiProcessCoordinator coordinator, int kind) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        MultiProcessCoordinator coordinator = this.coordinator;
        // kind 0 selects a and kind 1 selects c. Any other value falls through to b.
        switch (this.kind) {
            case 0:
                return MultiProcessCoordinator.a(coordinator);
            case 1:
                return MultiProcessCoordinator.c(coordinator);
            default:
                return MultiProcessCoordinator.b(coordinator);
        }
    }
}
