/*
 * Defers a call on an assessment form and a one-argument callback until invoke runs, in the shape
 * of a no-argument Kotlin function. The captured variant picks the target. Variant 0 goes to
 * AssessmentFormCardKt and any other value goes to CareAssessmentFormCardContentKt, and both get
 * the same form and callback.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AssessmentFormCardLambda4 implements Function0 {
    public final int variant;
    public final HospitalForm.AssessmentForm form;
    public final Function1 callback;

    public AssessmentFormCardLambda4(HospitalForm.AssessmentForm assessmentForm, Function1 function1, int variant) {
        this.variant = variant;
        this.form = assessmentForm;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Function1 function1 = this.callback;
        HospitalForm.AssessmentForm assessmentForm = this.form;
        // Every value other than 0 falls to the default branch, so no variant is rejected.
        switch (variant) {
            case 0:
                return AssessmentFormCardKt.I(assessmentForm, function1);
            default:
                return CareAssessmentFormCardContentKt.d(assessmentForm, function1);
        }
    }
}
