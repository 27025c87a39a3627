/*
 * Holds a number-slot config, a Modifier and two ints so a Compose caller can invoke them later
 * with a Composer and an int. The mode chosen at construction sends everything to
 * GenericFormCardNumberSlotKt.n for 0, or to GenericFormCardNumberSlotKt.d for any other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotKt;

import kotlin.jvm.functions.Function2;

public final class GenericNumberSlotLambda implements Function2 {
    public final int switching_field;
    public final GenericFormCardNumberSlotConfig config;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The mode is the last parameter, after changed and defaults, so passing them in the wrong
     * order silently selects a different helper.
     */
    public GenericNumberSlotLambda(GenericFormCardNumberSlotConfig genericFormCardNumberSlotConfig, Modifier modifier, int i, int i2, int i3) {
        this.switching_field = i3;
        this.config = genericFormCardNumberSlotConfig;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                // The second argument is cast to Integer and passed on without unboxing, and the
                // Composer cast fails on any other type.
                return GenericFormCardNumberSlotKt.n(this.config, this.modifier, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
            default:
                return GenericFormCardNumberSlotKt.d(this.config, this.modifier, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
        }
    }
}
