/*
 * Bundles a callback and a VRS pain intensity value so that a lambda taking a String can pass
 * them, together with that string, to one of two VivendiPainFormCardContentKt functions.
 */
package unnamed;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function1;

public final class PainIntensityCallback implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int index;
    public final Function1 callback;
    public final SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS intensity;

    /**
     * Index 0 routes to r; every other value, negatives included, routes to a.
     */
    public PainIntensityCallback(Function1 function1, SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS vrs, int i) {
        this.index = i;
        this.callback = function1;
        this.intensity = vrs;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS vrs = this.intensity;
        Function1 function1 = this.callback;
        // The argument is cast to String before the switch, so a non-String argument throws
        // ClassCastException for either index.
        String it = (String) obj;
        switch (i) {
            case 0:
                return VivendiPainFormCardContentKt.r(function1, vrs, it);
            default:
                return VivendiPainFormCardContentKt.a(function1, vrs, it);
        }
    }
}
