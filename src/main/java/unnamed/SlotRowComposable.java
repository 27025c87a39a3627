/*
 * Two-argument Compose callback that unboxes the change int. It passes that int, with the captured
 * pressed flag, row modifier, content lambda and two captured bit masks, to
 * GenericFormCardSlotRowKt.recomposeSlotRow when $kind is 0 and to
 * PatientGateKt.recomposePatientGate otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRowKt;
import de.daldaro.sdk.hospital.ui.components.gate.PatientGateKt;

import kotlin.jvm.functions.Function2;

public final class SlotRowComposable implements Function2 {
    public final int $kind;
    public final boolean $pressed;
    public final Modifier $rowModifier;
    public final Function2 $content;
    /**
     * Captured at construction and passed unchanged on every call, separately from the int that
     * arrives as p1.
     */
    public final int $$changed;
    public final int $$default;

    public SlotRowComposable(boolean isPressed, Modifier rowModifier, Function2 content, int changed, int defaults, int kind) {
        this.$kind = kind;
        this.$pressed = isPressed;
        this.$rowModifier = rowModifier;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.$kind;
        if (kind == 0) {
            Composer composer = (Composer) p0;
            // p1 must be a boxed Integer; a null throws NullPointerException on unboxing.
            int changed = ((Integer) p1).intValue();
            return GenericFormCardSlotRowKt.recomposeSlotRow(this.$pressed, this.$rowModifier, this.$content, this.$$changed, this.$$default, composer, changed);
        }
        Composer composer2 = (Composer) p0;
        int changed2 = ((Integer) p1).intValue();
        return PatientGateKt.recomposePatientGate(this.$pressed, this.$rowModifier, this.$content, this.$$changed, this.$$default, composer2, changed2);
    }
}
