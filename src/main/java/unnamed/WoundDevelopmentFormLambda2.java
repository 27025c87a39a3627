/*
 * Captures a wound development form, a text, a time and a mutable state so that one of two
 * WoundDevelopmentFormCardKt functions can be called later with a Composer and an int. Variant 0
 * forwards to G and any other variant to H, both with the same captured values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class WoundDevelopmentFormLambda2 implements Function2 {
    public final int variant;
    public final HospitalForm.WoundDevelopmentForm form;
    public final String text;
    public final LocalDateTime time;
    public final MutableState state;

    public WoundDevelopmentFormLambda2(HospitalForm.WoundDevelopmentForm form, String text, LocalDateTime time, MutableState state, int variant) {
        this.variant = variant;
        this.form = form;
        this.text = text;
        this.time = time;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, since it is unboxed before forwarding.
        // The MutableState is held by reference, so instances built from the same state read and
        // write the same value.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return WoundDevelopmentFormCardKt.G(this.form, this.text, this.time, this.state, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return WoundDevelopmentFormCardKt.H(this.form, this.text, this.time, this.state, composer2, intValue2);
        }
    }
}
