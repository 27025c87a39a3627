/*
 * Captures four MutableState holders and a preview callbacks object, so a composable call can be
 * rerun through Function2.invoke with a Composer and an int. kind 0 passes them to one static
 * function of FixationFormCardKt, and any other kind passes them to a second one, always in the
 * same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt$FixationFormCardPreview$callbacks$1$1;

import kotlin.jvm.functions.Function2;

public final class FixationFormCardInvoker implements Function2 {
    /**
     * 0 selects the first target; every other value selects the second.
     */
    public final int kind;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final FixationFormCardKt$FixationFormCardPreview$callbacks$1$1 callbacks;

    public FixationFormCardInvoker(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, FixationFormCardKt$FixationFormCardPreview$callbacks$1$1 fixationFormCardKt$FixationFormCardPreview$callbacks$1$1, int i) {
        this.kind = i;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
        this.callbacks = fixationFormCardKt$FixationFormCardPreview$callbacks$1$1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The states go in constructor order, so swapping constructor arguments changes
                // which parameter receives which state.
                return FixationFormCardKt.k(this.state1, this.state2, this.state3, this.state4, this.callbacks, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return FixationFormCardKt.l(this.state1, this.state2, this.state3, this.state4, this.callbacks, composer2, intValue2);
        }
    }
}
