/*
 * Supplies a float on demand to Material 3 code. The result depends on the mode alone, since
 * nothing else is captured: mode 0 reads DefaultTwoRowsTopAppBarOverride.e and any other value
 * reads NavigationDrawerKt.i.
 */
package unnamed;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;

public final class FloatValueProducer implements FloatProducer {
    public final int mode;

    public FloatValueProducer(int mode) {
        this.mode = mode;
    }

    @Override
    public final float invoke() {
        return switch (this.mode) {
            default -> NavigationDrawerKt.i();
            case 0 -> DefaultTwoRowsTopAppBarOverride.e();
        };
    }
}
