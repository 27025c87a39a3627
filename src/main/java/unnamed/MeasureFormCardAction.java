/*
 * Binds a senior-care measure group form and a callback into a no-argument Function0, so a UI
 * element can trigger one of two card actions later without holding either value itself. Selector
 * 0 forwards both to the deviation content helper, and any other value sends them to the done
 * content helper. Each helper gets the form first and the callback second.
 */
package unnamed;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MeasureFormCardAction implements Function0 {
    public final Function1 callback;
    public final SeniorCareForm.MeasureGroupForm form;
    public final int selector;

    public MeasureFormCardAction(Function1 function1, SeniorCareForm.MeasureGroupForm measureGroupForm, int i) {
        this.selector = i;
        this.callback = function1;
        this.form = measureGroupForm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return MeasureFormCardDeviationContentKt.q(this.form, this.callback);
            default:
                return MeasureFormCardDoneContentKt.u(this.form, this.callback);
        }
    }
}
