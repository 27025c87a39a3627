/*
 * Binds a click handler, modifier, enabled flag and two ints into a composable callback that takes
 * a Composer and a boxed Integer. The callback forwards everything to one of five button or
 * form-card functions picked by kind. The three constructors differ only in parameter order, and
 * the first one fixes kind at 3.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.HandsfreeButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.speechbutton.SpeechButtonIndicatorKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtonsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableButtonLambda implements Function2 {
    public final boolean enabled;
    public final int intArgA;
    public final int intArgB;
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * This constructor always sets kind 3, so instances built through it always route to
     * SpeechUiResultButtonsKt.o.
     */
    public ComposableButtonLambda(Function0 function0, boolean z, Modifier modifier, int i, int i2) {
        this.kind = 3;
        this.onClick = function0;
        this.enabled = z;
        this.modifier = modifier;
        this.intArgA = i;
        this.intArgB = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kinds 0 to 3 each map to one function, and any other value falls to
        // SpeechUiResultButtonsKt.b. Every target receives the fields in the same order, whichever
        // constructor filled them.
        switch (i) {
            case 0:
                return CareReportFormCardKt.R(this.onClick, this.modifier, this.enabled, this.intArgA, this.intArgB, composer, intValue);
            case 1:
                return HandsfreeButtonKt.e(this.onClick, this.modifier, this.enabled, this.intArgA, this.intArgB, composer, intValue);
            case 2:
                return SpeechButtonIndicatorKt.h(this.onClick, this.modifier, this.enabled, this.intArgA, this.intArgB, composer, intValue);
            case 3:
                return SpeechUiResultButtonsKt.o(this.onClick, this.modifier, this.enabled, this.intArgA, this.intArgB, composer, intValue);
            default:
                return SpeechUiResultButtonsKt.b(this.onClick, this.modifier, this.enabled, this.intArgA, this.intArgB, composer, intValue);
        }
    }

    /**
     * Kind comes from the last argument. Here the boolean follows the modifier, while in the next
     * constructor it comes before the function.
     */
    public ComposableButtonLambda(Function0 function0, Modifier modifier, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.intArgA = i;
        this.intArgB = i2;
    }

    /**
     * Same fields as above, but the enabled flag is taken first, so a call must match this exact
     * parameter order to pick this overload.
     */
    public ComposableButtonLambda(boolean z, Function0 function0, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.intArgA = i;
        this.intArgB = i2;
    }
}
