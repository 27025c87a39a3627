/*
 * Binds a callback and a HygieneForm to a one-argument function whose argument type depends on
 * switchIndex: index 0 expects a LocalDateTime and every other index a String. Each case hands
 * onSelect, the form and that value to a different HygieneFormCardKt function.
 */
package unnamed;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.HygieneFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class HygieneFormLambda implements Function1 {

    public final int switchIndex;
    public final SeniorCareForm.HygieneForm form;
    public final Function1 onSelect;

    public HygieneFormLambda(Function1 onSelect, SeniorCareForm.HygieneForm form, int i) {
        this.switchIndex = i;
        this.onSelect = onSelect;
        this.form = form;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switchIndex;
        SeniorCareForm.HygieneForm form = this.form;
        Function1 onSelect = this.onSelect;
        // Passing the wrong argument type for the chosen index throws ClassCastException before
        // the target runs.
        switch (i) {
            case 0:
                return HygieneFormCardKt.a(onSelect, form, (LocalDateTime) obj);
            case 1:
                return HygieneFormCardKt.l(onSelect, form, (String) obj);
            case 2:
                return HygieneFormCardKt.h(onSelect, form, (String) obj);
            default:
                return HygieneFormCardKt.m(onSelect, form, (String) obj);
        }
    }
}
