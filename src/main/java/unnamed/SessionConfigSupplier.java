/*
 * Produces a value from a captured camera2 SessionConfigAdapter by calling one of its five static
 * functions, chosen by mode. Each invoke makes a fresh call and keeps no result.
 */
package unnamed;

import androidx.camera.camera2.adapter.SessionConfigAdapter;

import kotlin.jvm.functions.Function0;

public final class SessionConfigSupplier implements Function0 {
    public final SessionConfigAdapter adapter;
    /**
     * Modes 0 to 3 select e, c, b and d. Any other value selects a.
     */
    public final int mode;

    public SessionConfigSupplier(SessionConfigAdapter adapter, int i) {
        this.mode = i;
        this.adapter = adapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SessionConfigAdapter.e(this.adapter);
            case 1:
                return SessionConfigAdapter.c(this.adapter);
            case 2:
                return SessionConfigAdapter.b(this.adapter);
            case 3:
                return SessionConfigAdapter.d(this.adapter);
            default:
                return SessionConfigAdapter.a(this.adapter);
        }
    }
}
