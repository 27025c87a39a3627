/*
 * A no-argument action that passes a SeniorCareSpeechUiContext and a CoroutineScope to one of four
 * form-card functions, chosen by label: 0 calls the senior-care CareReportFormCardKt, 1 the
 * hospital CareReportFormCardKt, 2 WoundDevelopmentFormCardKt, and any other value
 * WoundParametersKt.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundParametersKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SeniorCareCardAction implements Function0 {
    public final int label;
    public final SeniorCareSpeechUiContext context;
    public final CoroutineScope scope;

    public SeniorCareCardAction(SeniorCareSpeechUiContext seniorCareSpeechUiContext, CoroutineScope coroutineScope, int label) {
        this.label = label;
        this.context = seniorCareSpeechUiContext;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.label) {
            case 0:
                return CareReportFormCardKt.h0(this.context, this.scope);
            case 1:
                // Written out in full because the imported CareReportFormCardKt is the senior-care
                // class with the same simple name.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.S(this.context, this.scope);
            case 2:
                return WoundDevelopmentFormCardKt.E(this.context, this.scope);
            default:
                return WoundParametersKt.d(this.context, this.scope);
        }
    }

    /**
     * Builds the same object as the first constructor; only the order of the scope and context
     * parameters is swapped.
     */
    public SeniorCareCardAction(CoroutineScope coroutineScope, SeniorCareSpeechUiContext seniorCareSpeechUiContext, int label) {
        this.label = label;
        this.scope = coroutineScope;
        this.context = seniorCareSpeechUiContext;
    }
}
