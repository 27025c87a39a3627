/*
 * Supplies a fling velocity limit from a ViewConfiguration on demand, boxed as an Integer. Variant
 * 0 yields the scaled maximum and any other value yields the scaled minimum.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier implements Supplier {
    public final int variant;
    public final ViewConfiguration configuration;

    public FlingVelocitySupplier(ViewConfiguration viewConfiguration, int i) {
        this.variant = i;
        this.configuration = viewConfiguration;
    }

    @Override // androidx.core.util.Supplier
    public final Object get() {
        // The value is read from the configuration on each get call, not stored.
        int i = this.variant;
        ViewConfiguration viewConfiguration = this.configuration;
        switch (i) {
            case 0:
                return Integer.valueOf(viewConfiguration.getScaledMaximumFlingVelocity());
            default:
                return Integer.valueOf(viewConfiguration.getScaledMinimumFlingVelocity());
        }
    }
}
