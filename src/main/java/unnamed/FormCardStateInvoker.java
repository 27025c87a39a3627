/*
 * Routes a Compose call for one of seventeen form card lambdas to a static function in the vital,
 * pain or wound form card classes of the hospital or senior care packages. Every target receives
 * the same MutableState captured at construction. invoke unboxes the second argument to an int
 * once, before the switch, and passes it along with the Composer and the state. The selector fixed
 * at construction is the only thing that changes which target runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;

import kotlin.jvm.functions.Function2;

public final class FormCardStateInvoker implements Function2 {
    public final int selector;
    /**
     * Held by reference and handed to whichever target runs, so any writes the target makes are
     * visible to the code that created the state.
     */
    public final MutableState state;

    public FormCardStateInvoker(MutableState mutableState, int selector) {
        this.selector = selector;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException whatever the selector is, and a non-Integer throws
        // ClassCastException.
        int intValue = (Integer) object2;
        // Selector mapping: 0 is the senior care vital card and 1 to 5 the hospital vital card. 6
        // and 7 are the pain card, 8 to 10 wound creation, 11 to 13 hospital wound development,
        // and 14 upward senior care wound development. The short names VitalFormCardKt and
        // WoundDevelopmentFormCardKt refer to the imported packages; the others are written in
        // full.
        switch (this.selector) {
            case 0:
                return VitalFormCardKt.p(this.state, (Composer) object, intValue);
            case 1:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt.k(this.state, (Composer) object, intValue);
            case 2:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt.b(this.state, (Composer) object, intValue);
            case 3:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt.g(this.state, (Composer) object, intValue);
            case 4:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt.c(this.state, (Composer) object, intValue);
            case 5:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt.f(this.state, (Composer) object, intValue);
            case 6:
                return VivendiPainFormCardContentKt.t(this.state, (Composer) object, intValue);
            case 7:
                return VivendiPainFormCardContentKt.e(this.state, (Composer) object, intValue);
            case 8:
                return WoundCreationFormCardKt.e(this.state, (Composer) object, intValue);
            case 9:
                return WoundCreationFormCardKt.n(this.state, (Composer) object, intValue);
            case 10:
                return WoundCreationFormCardKt.u(this.state, (Composer) object, intValue);
            case 11:
                return WoundDevelopmentFormCardKt.Q(this.state, (Composer) object, intValue);
            case 12:
                return WoundDevelopmentFormCardKt.v(this.state, (Composer) object, intValue);
            case 13:
                return WoundDevelopmentFormCardKt.B(this.state, (Composer) object, intValue);
            case 14:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt.c(this.state, (Composer) object, intValue);
            case 15:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt.u(this.state, (Composer) object, intValue);
            // Selectors of 16 and above, and any negative selector, all end up here.
            default:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt.i(this.state, (Composer) object, intValue);
        }
    }
}
