/*
 * Wraps a date-time slot config as a Kotlin three-argument function taking a RowScope, a Composer
 * and a boxed Integer. Variant 0 forwards them to VitalFormCardKt.h in the hospital package, and
 * every other variant to VitalFormCardKt.n in the seniorcare package.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig;

import kotlin.jvm.functions.Function3;

public final class VitalFormCardSlotLambda implements Function3 {
    public final int variant;
    /**
     * Both variants receive the same config; only the function called changes.
     */
    public final GenericFormCardDateTimeSlotConfig config;

    /**
     * Config comes first and variant second; any variant other than 0 selects the seniorcare call.
     */
    public VitalFormCardSlotLambda(GenericFormCardDateTimeSlotConfig genericFormCardDateTimeSlotConfig, int variant) {
        this.variant = variant;
        this.config = genericFormCardDateTimeSlotConfig;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                RowScope content = (RowScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return VitalFormCardKt.h(this.config, content, composer, intValue);
            }
            default: {
                RowScope formCardDateTimeSlot = (RowScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt.n(this.config, formCardDateTimeSlot, composer, intValue);
            }
        }
    }
}
