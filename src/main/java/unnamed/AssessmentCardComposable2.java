/*
 * Adapts a captured assessment form, its validation result and its config into a two-argument
 * callback that takes a Composer and an int. Each call unboxes the int and passes all five values
 * to one of six static functions in CareAssessmentFormCardContentKt, then returns whatever that
 * function returns. The $kind fixed at construction picks the function, so one class serves six
 * call sites.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

public final class AssessmentCardComposable2 implements Function2 {
    /**
     * Read on every invoke: 0 to 4 pick the first five targets, and any other value, negative ones
     * included, falls to the footer call.
     */
    public final int $kind;
    public final HospitalForm.AssessmentForm form;
    public final HospitalFormValidation.AssessmentValidation validation;
    public final HospitalFormConfig.Assessment assessment;

    public AssessmentCardComposable2(HospitalForm.AssessmentForm form, HospitalFormValidation.AssessmentValidation validation, HospitalFormConfig.Assessment assessment, int kind) {
        this.$kind = kind;
        this.form = form;
        this.validation = validation;
        this.assessment = assessment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.$kind;
        HospitalFormConfig.Assessment assessment = this.assessment;
        HospitalFormValidation.AssessmentValidation validation = this.validation;
        HospitalForm.AssessmentForm form = this.form;
        Composer composer = (Composer) p0;
        // p1 must be a boxed Integer: a null here throws NullPointerException on unboxing, and
        // another type throws ClassCastException.
        int changed = ((Integer) p1).intValue();
        switch (kind) {
            case 0:
                return CareAssessmentFormCardContentKt.recomposeAssessmentHeader(form, validation, assessment, composer, changed);
            case 1:
                return CareAssessmentFormCardContentKt.recomposeAssessmentBody(form, validation, assessment, composer, changed);
            case 2:
                return CareAssessmentFormCardContentKt.recomposeAssessmentSection(form, validation, assessment, composer, changed);
            case 3:
                return CareAssessmentFormCardContentKt.recomposeAssessmentScores(form, validation, assessment, composer, changed);
            case 4:
                return CareAssessmentFormCardContentKt.recomposeAssessmentNotes(form, validation, assessment, composer, changed);
            default:
                return CareAssessmentFormCardContentKt.recomposeAssessmentFooter(form, validation, assessment, composer, changed);
        }
    }
}
