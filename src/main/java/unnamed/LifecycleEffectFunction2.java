/*
 * Captures a target value, a LifecycleOwner, an effect callback and two int flags. As a
 * two-argument Compose function, it passes them with the incoming Composer and Integer to one of
 * two LifecycleEffectKt functions: n for classId 0, s for any other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectFunction2 implements Function2 {
    public final int classId;
    public final Object target;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 effect;
    public final int changed;
    public final int defaults;

    /**
     * The two ints before the selector are stored as changed and defaults and reach the called
     * function unchanged, in that order.
     */
    public LifecycleEffectFunction2(Object target, LifecycleOwner lifecycleOwner, Function1 function1, int i, int i2, int i3) {
        this.classId = i3;
        this.target = target;
        this.lifecycleOwner = lifecycleOwner;
        this.effect = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return LifecycleEffectKt.n(this.target, this.lifecycleOwner, this.effect, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return LifecycleEffectKt.s(this.target, this.lifecycleOwner, this.effect, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
