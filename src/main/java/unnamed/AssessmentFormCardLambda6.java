/*
 * Captures two mutable states, a form config, an assessment form, its validation result and a
 * date-time, and later replays them as a two-argument function that takes a Composer and an int.
 * The int field kind is fixed at construction and picks which of two static functions in
 * AssessmentFormCardKt receives the captured values. Kind 0 selects one of them, and every other
 * value selects the other.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class AssessmentFormCardLambda6 implements Function2 {
    public final int kind;
    public final MutableState stateA;
    public final MutableState stateB;
    public final SeniorCareFormConfig config;
    public final SeniorCareForm.AssessmentForm form;
    public final SeniorCareFormValidation.AssessmentValidation validation;
    public final LocalDateTime time;

    public AssessmentFormCardLambda6(MutableState mutableState, MutableState mutableState2, SeniorCareFormConfig seniorCareFormConfig, SeniorCareForm.AssessmentForm assessmentForm, SeniorCareFormValidation.AssessmentValidation assessmentValidation, LocalDateTime localDateTime, int kind) {
        this.kind = kind;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.config = seniorCareFormConfig;
        this.form = assessmentForm;
        this.validation = assessmentValidation;
        this.time = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast without checks. obj must be a Composer and obj2 a boxed Integer, or
        // the call throws ClassCastException, or NullPointerException when unboxing null. Any kind
        // other than 0, including negatives, falls to the default branch.
        switch (this.kind) {
            case 0:
                return AssessmentFormCardKt.I(this.stateA, this.stateB, this.config, this.form, this.validation, this.time, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AssessmentFormCardKt.o(this.stateA, this.stateB, this.config, this.form, this.validation, this.time, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
