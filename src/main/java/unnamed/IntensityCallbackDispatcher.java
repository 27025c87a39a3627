/*
 * Function1 that receives an intensity as a Double and forwards it, with a stored callback and NRS
 * value, to one of two VivendiPainFormCardContentKt helpers selected at construction.
 */
package unnamed;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function1;

public final class IntensityCallbackDispatcher implements Function1 {
    public final int variant;
    public final Function1 function;
    /**
     * Passed unchanged to both helpers alongside the number.
     */
    public final SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.NRS nrs;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.NRS nrs = this.nrs;
        Function1 function1 = this.function;
        // Unboxing happens before the switch, so both branches need a non-null Double; a null or
        // another type throws before any helper runs.
        double doubleValue = ((Double) obj).doubleValue();
        switch (i) {
            case 0:
                return VivendiPainFormCardContentKt.E(function1, nrs, doubleValue);
            default:
                return VivendiPainFormCardContentKt.b(function1, nrs, doubleValue);
        }
    }

    public IntensityCallbackDispatcher(Function1 function1, SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.NRS nrs, int i) {
        this.variant = i;
        this.function = function1;
        this.nrs = nrs;
    }
}
