/*
 * Captures a boolean flag and a changed mask as a two-argument function. Given the composer and an
 * int, it forwards them to one of two composables picked by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.settings.PropertyRowKt;
import de.daldaro.core.mobile.ui.speechui.views.ExtendingIconPillKt;

import kotlin.jvm.functions.Function2;

public final class ComposableFlagLambda implements Function2 {
    // selects which composable is invoked
    public final int kind;
    public final boolean flag;
    public final int changed;

    /**
     * The arguments come in the order flag, changed, kind; kind 0 selects ExtendingIconPillKt.h
     * and any other value selects PropertyRowKt.k.
     */
    public ComposableFlagLambda(boolean z, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean z = this.flag;
        switch (i) {
            case 0:
                return ExtendingIconPillKt.h(z, this.changed, composer, intValue);
            default:
                return PropertyRowKt.k(z, this.changed, composer, intValue);
        }
    }
}
