/*
 * Captures five MutableState holders and a callbacks object for a vital form card and acts as a
 * Compose (Composer, changed) function. It forwards them, with the composer and the unboxed
 * changed int, to VitalFormCardKt.i when variant is 0 or to VitalFormCardKt.e for any other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt$VitalFormCardPreview$callbacks$1$1;

import kotlin.jvm.functions.Function2;

public final class VitalFormCardComposable implements Function2 {
    public final int variant;
    /**
     * The holders themselves are passed, not their values, so whatever they contain at invoke time
     * is what the callee sees.
     */
    public final MutableState valueState;
    public final MutableState unitState;
    public final MutableState dateState;
    public final MutableState commentState;
    public final MutableState flagState;
    public final VitalFormCardKt$VitalFormCardPreview$callbacks$1$1 callbacks;

    public VitalFormCardComposable(MutableState valueState, MutableState unitState, MutableState dateState, MutableState commentState, MutableState flagState,
            VitalFormCardKt$VitalFormCardPreview$callbacks$1$1 callbacks, int variant) {
        this.variant = variant;
        this.valueState = valueState;
        this.unitState = unitState;
        this.dateState = dateState;
        this.commentState = commentState;
        this.flagState = flagState;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Both branches pass the same six captured objects in the same order; only the target
        // function differs.
        switch (variant) {
            case 0: {
                Composer it = (Composer) $composer;
                int n = (Integer) $changed;
                return VitalFormCardKt.i(valueState, unitState, dateState, commentState, flagState, callbacks, it, n);
            }
            default: {
                Composer it = (Composer) $composer;
                int n = (Integer) $changed;
                return VitalFormCardKt.e(valueState, unitState, dateState, commentState, flagState, callbacks, it, n);
            }
        }
    }
}
