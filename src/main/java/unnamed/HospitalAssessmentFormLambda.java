/*
 * Holds an assessment form and its validation and, when invoked with a Compose Composer and a
 * boxed int, passes both plus the unboxed int to one of four functions. Variant 0 goes to the
 * complex form card content, 1 to the hospital content, 2 to the header, and any other value to
 * the footer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.HospitalComplexFormCardContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

public final class HospitalAssessmentFormLambda implements Function2 {
    public final int variant;
    public final HospitalForm.AssessmentForm form;
    public final HospitalFormValidation.AssessmentValidation validation;

    /**
     * The form and validation are stored as given and reach every branch in the same order, form
     * first.
     */
    public HospitalAssessmentFormLambda(HospitalForm.AssessmentForm assessmentForm, HospitalFormValidation.AssessmentValidation assessmentValidation, int variant) {
        this.variant = variant;
        this.form = assessmentForm;
        this.validation = assessmentValidation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Unboxing throws NullPointerException if the second argument is null.
        int intValue = ((Integer) changedObject).intValue();
        HospitalFormValidation.AssessmentValidation assessmentValidation = this.validation;
        HospitalForm.AssessmentForm assessmentForm = this.form;
        switch (this.variant) {
            case 0:
                return ComplexFormCardContentKt.renderComplexFormCardContent(assessmentForm, assessmentValidation, (Composer) composerObject, intValue);
            case 1:
                return HospitalComplexFormCardContentKt.renderAssessmentContent(assessmentForm, assessmentValidation, (Composer) composerObject, intValue);
            case 2:
                return HospitalComplexFormCardContentKt.renderAssessmentHeader(assessmentForm, assessmentValidation, (Composer) composerObject, intValue);
            // Variant 3 and any unlisted value, such as 7 or -1, call renderAssessmentFooter.
            default:
                return HospitalComplexFormCardContentKt.renderAssessmentFooter(assessmentForm, assessmentValidation, (Composer) composerObject, intValue);
        }
    }
}
