/*
 * Defers building a form card until invoke runs: the constructor stores a
 * SeniorCareSpeechUiContext and a kind, and invoke passes that context to one of six form-card
 * functions chosen by kind.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;

import kotlin.jvm.functions.Function0;

public final class FormCardSupplier implements Function0 {
    public final int kind;
    public final SeniorCareSpeechUiContext context;

    public FormCardSupplier(SeniorCareSpeechUiContext seniorCareSpeechUiContext, int i) {
        this.kind = i;
        this.context = seniorCareSpeechUiContext;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 call into the senior-care AssessmentFormCardKt, the hospital
        // AssessmentFormCardKt, CareAssessmentFormCardContentKt, ComplexFormCardContentKt and
        // GroupOfferingFormCardKt; any other kind, negative ones included, goes to
        // WoundCreationFormCardKt.
        switch (this.kind) {
            case 0:
                return AssessmentFormCardKt.d(this.context);
            case 1:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt.c(this.context);
            case 2:
                return CareAssessmentFormCardContentKt.v(this.context);
            case 3:
                return ComplexFormCardContentKt.o(this.context);
            case 4:
                return GroupOfferingFormCardKt.v(this.context);
            default:
                return WoundCreationFormCardKt.p(this.context);
        }
    }
}
