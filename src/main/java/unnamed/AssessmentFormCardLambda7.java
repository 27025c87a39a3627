/*
 * Adapts two assessment-card composables to a two-argument function, so one class serves both. The
 * index chosen at construction picks which one invoke calls. The enabled flag, form and validation
 * captured in the constructor are passed to it, together with the Composer and int that invoke
 * receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormCardContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

public final class AssessmentFormCardLambda7 implements Function2 {
    public final int index;
    public final boolean enabled;
    public final HospitalForm.AssessmentForm form;
    public final HospitalFormValidation.AssessmentValidation validation;

    public AssessmentFormCardLambda7(boolean enabled, HospitalForm.AssessmentForm form,
            HospitalFormValidation.AssessmentValidation validation, int i) {
        this.index = i;
        this.enabled = enabled;
        this.form = form;
        this.validation = validation;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = (Integer) changedValue;
        // Index 0 selects the card itself; every other value, not just 1, falls through to the
        // content variant.
        switch (this.index) {
            case 0:
                return ComplexFormCardContentKt.restartAssessmentFormCard(enabled, form, validation, composer, intValue);
            default:
                return ComplexFormCardContentKt.restartAssessmentFormCardContent(enabled, form, validation, composer, intValue);
        }
    }
}
