/*
 * Defers one of two Compose calls for the fixation form card preview until Compose invokes it with
 * a Composer and a changed int. Both calls receive the same four MutableState values and the same
 * callbacks object in the same order, so branch only decides which target function runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt$FixationFormCardPreview$callbacks$1$1;

import kotlin.jvm.functions.Function2;

public final class FixationPreviewLambda implements Function2 {
    public final int branch;
    public final FixationFormCardKt$FixationFormCardPreview$callbacks$1$1 callbacks;
    public final MutableState state0;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;

    /**
     * The constructor takes the four states before the callbacks and branch, and invoke passes
     * them on in this same order.
     */
    public FixationPreviewLambda(MutableState state0, MutableState state1, MutableState state2, MutableState state3, FixationFormCardKt$FixationFormCardPreview$callbacks$1$1 callbacks, int branch) {
        this.branch = branch;
        this.state0 = state0;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Branch 0 falls out of the switch to FixationFormCardKt.j. Any other value, not just 1,
        // takes the default and calls FixationFormCardKt.v.
        switch (this.branch) {
            default: {
                return FixationFormCardKt.v(this.state0, this.state1, this.state2, this.state3, this.callbacks, (Composer) composer, ((Integer) changed).intValue());
            }
            case 0: 
        }
        // The changed argument must be a non-null Integer because it is unboxed here and in the
        // default case.
        return FixationFormCardKt.j(this.state0, this.state1, this.state2, this.state3, this.callbacks, (Composer) composer, ((Integer) changed).intValue());
    }
}
