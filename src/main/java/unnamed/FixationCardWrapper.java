/*
 * Defers a fixation form card call until a Composer and an int arrive. invoke forwards the
 * callbacks object and three mutable states with identical arguments: to FixationFormCardKt.u when
 * kind is 0, and to FixationFormCardKt.a for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt$FixationFormCardPreview$callbacks$1$1;

import kotlin.jvm.functions.Function2;

public final class FixationCardWrapper implements Function2 {
    public final int kind;
    public final FixationFormCardKt$FixationFormCardPreview$callbacks$1$1 callbacks;
    /**
     * The three states are passed on in constructor order, so swapping them at a call site swaps
     * them in the card call as well.
     */
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;

    public FixationCardWrapper(FixationFormCardKt$FixationFormCardPreview$callbacks$1$1 callbacks, MutableState state1, MutableState state2, MutableState state3, int i) {
        this.kind = i;
        this.callbacks = callbacks;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int iIntValue = (Integer) obj2;
                    return FixationFormCardKt.u(this.callbacks, this.state1, this.state2, this.state3, composer, iIntValue);
                }
            default:
                {
                    // Covers every kind except 0.
                    Composer composer2 = (Composer) obj;
                    int iIntValue2 = (Integer) obj2;
                    return FixationFormCardKt.a(this.callbacks, this.state1, this.state2, this.state3, composer2, iIntValue2);
                }
        }
    }
}
