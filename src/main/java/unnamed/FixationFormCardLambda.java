/*
 * Holds a preview callbacks object and three MutableState holders so that a fixation form card
 * preview can be run later as a Function2 of a Composer and an int. With variant 0, invoke calls
 * FixationFormCardKt.access$previewFixationContent; any other variant calls
 * FixationFormCardPreview$lambda$1. Both calls get the callbacks, then the fixation, value and
 * error states in that order, then the composer and the unboxed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt$FixationFormCardPreview$callbacks$1$1;

import kotlin.jvm.functions.Function2;

public final class FixationFormCardLambda implements Function2 {
    public final int variant;


    public final MutableState errorState;
    public final MutableState fixationState;
    public final FixationFormCardKt$FixationFormCardPreview$callbacks$1$1 previewCallbacks;
    public final MutableState valueState;

    /**
     * The three states are positional: the first becomes fixationState, the second valueState and
     * the third errorState, and the int variant comes last.
     */
    public FixationFormCardLambda(FixationFormCardKt$FixationFormCardPreview$callbacks$1$1 fixationFormCardKt$FixationFormCardPreview$callbacks$1$1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.variant = i;
        this.previewCallbacks = fixationFormCardKt$FixationFormCardPreview$callbacks$1$1;
        this.fixationState = mutableState;
        this.valueState = mutableState2;
        this.errorState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return FixationFormCardKt.access$previewFixationContent(this.previewCallbacks, this.fixationState, this.valueState, this.errorState, composer, intValue);
            }
            // Any variant other than 0 lands here, so only 0 reaches the content call above.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return FixationFormCardKt.FixationFormCardPreview$lambda$1(this.previewCallbacks, this.fixationState, this.valueState, this.errorState, composer, intValue);
            }
        }
    }
}
