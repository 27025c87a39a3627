/*
 * Adapts a Composer and an Integer into one of two static calls chosen by index: 0 goes to
 * BackHandlerKt.a and any other value goes to BackHandler_androidKt.b. The boolean, Function0 and
 * two ints captured at construction are forwarded unchanged on every invoke.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackHandlerContent implements Function2 {
    public final int index;
    public final boolean enabled;
    public final Function0 onBack;
    public final int changed;
    public final int defaults;

    /**
     * The third int becomes index, and the first and second become changed and defaults, so
     * callers must pass them in that order.
     */
    public BackHandlerContent(int i, int i2, int i3, Function0 function0, boolean z) {
        this.index = i3;
        this.enabled = z;
        this.onBack = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;
        boolean z = this.enabled;
        Function0 function0 = this.onBack;
        int i = this.changed;
        int i2 = this.defaults;
        Composer composer = (Composer) obj;
        switch (this.index) {
            case 0:
                return BackHandlerKt.a(z, function0, i, i2, composer, intValue);
            default:
                return BackHandler_androidKt.b(z, function0, i, i2, composer, intValue);
        }
    }
}
