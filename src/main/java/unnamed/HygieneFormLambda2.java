/*
 * Implements a one-argument Kotlin function that handles a change to one hygiene form field. It
 * captures a change callback and the current hygiene form value. Each invocation passes both of
 * these, followed by the new value, to one of four static functions chosen by the variant.
 * Variants 0 to 2 expect a String argument and any other variant expects a LocalDateTime.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.HygieneFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class HygieneFormLambda2 implements Function1 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final Function1 onCustomValueChange;
    public final HospitalForm.HygieneForm value;

    @Override
    public final Object invoke(Object p1) {
        int variant = this.variant;
        HospitalForm.HygieneForm value = this.value;
        Function1 onCustomValueChange = this.onCustomValueChange;
        // Values other than 0, 1 and 2, including negative ones, reach the date branch, so passing
        // a String there throws a ClassCastException.
        switch (variant) {
            case 0:
                return HygieneFormCardKt.a(onCustomValueChange, value, (String) p1);
            case 1:
                return HygieneFormCardKt.c(onCustomValueChange, value, (String) p1);
            case 2:
                return HygieneFormCardKt.f(onCustomValueChange, value, (String) p1);
            default:
                return HygieneFormCardKt.b(onCustomValueChange, value, (LocalDateTime) p1);
        }
    }

    public HygieneFormLambda2(Function1 onCustomValueChange, HospitalForm.HygieneForm value, int variant) {
        this.variant = variant;
        this.onCustomValueChange = onCustomValueChange;
        this.value = value;
    }
}
