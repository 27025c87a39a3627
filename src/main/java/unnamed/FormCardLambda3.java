/*
 * Turns a typed user form update into a FormCardKt update call that also receives the held
 * callback and form state. Kind picks which form type the incoming object is cast to and which
 * helper runs: 0 to 24 cover care report, nutrition, vital signs, wounds, positioning, assessments
 * and similar forms, and 25 or any other value handles the hygiene form. The callback and state
 * captured at construction are reused on every call.
 */
package unnamed;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardKt;
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;

import kotlin.jvm.functions.Function1;

public final class FormCardLambda3 implements Function1 {
    public final int kind;
    public final Function1 callback;
    /**
     * Passed to every helper together with the incoming form; the reference is final, so a helper
     * only sees later changes if they are made to this same object.
     */
    public final SeniorCareFormAI.SeniorCareFormState state;

    public FormCardLambda3(Function1 function1, SeniorCareFormAI.SeniorCareFormState seniorCareFormState, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = seniorCareFormState;
    }

	@Override
	public final Object invoke(Object form) {
		// The argument must be the UpdateUserState subtype matching the kind or the cast throws
		// ClassCastException before any helper runs; a null passes every cast and reaches the
		// helper as null.
		switch (this.kind) {
			case 0:
                return FormCardKt.careReportFormUpdate(this.callback, this.state, (UpdateUserState.UserCareReportForm) form);
            case 1:
                return FormCardKt.nutritionFormUpdate(this.callback, this.state, (UpdateUserState.UserNutritionForm) form);
            case 2:
                return FormCardKt.pulseFormUpdate(this.callback, this.state, (UpdateUserState.UserPulseForm) form);
            case 3:
                return FormCardKt.fluidIntakeFormUpdate(this.callback, this.state, (UpdateUserState.UserFluidIntakeForm) form);
            case 4:
                return FormCardKt.fixationFormUpdate(this.callback, this.state, (UpdateUserState.UserFixationForm) form);
            case 5:
                return FormCardKt.woundCreationFormUpdate(this.callback, this.state, (UpdateUserState.UserWoundCreationForm) form);
            case 6:
                return FormCardKt.woundDevelopmentFormUpdate(this.callback, this.state, (UpdateUserState.UserWoundDevelopmentForm) form);
            case 7:
                return FormCardKt.medifoxDanExcretionFormUpdate(this.callback, this.state, (UpdateUserState.UserMedifoxDanExcretionForm) form);
            case 8:
                return FormCardKt.actionFormUpdate(this.callback, this.state, (UpdateUserState.UserActionForm) form);
            case 9:
                // AdlGGForm is the only form type here without the User prefix.
                return FormCardKt.adlGGFormUpdate(this.callback, this.state, (UpdateUserState.AdlGGForm) form);
            case 10:
                return FormCardKt.focusedChartingFormUpdate(this.callback, this.state, (UpdateUserState.UserFocusedChartingForm) form);
            case 11:
                return FormCardKt.positioningFormUpdate(this.callback, this.state, (UpdateUserState.UserPositioningForm) form);
            case 12:
                return FormCardKt.assessmentFormUpdate(this.callback, this.state, (UpdateUserState.UserAssessmentForm) form);
            case 13:
                return FormCardKt.bloodSugarFormUpdate(this.callback, this.state, (UpdateUserState.UserBloodSugarForm) form);
            case 14:
                return FormCardKt.bloodPressureFormUpdate(this.callback, this.state, (UpdateUserState.UserBloodPressureForm) form);
            case 15:
                return FormCardKt.bodyHeightFormUpdate(this.callback, this.state, (UpdateUserState.UserBodyHeightForm) form);
            case 16:
                return FormCardKt.oxygenSaturationFormUpdate(this.callback, this.state, (UpdateUserState.UserOxygenSaturationForm) form);
            case 17:
                return FormCardKt.breathingFrequencyFormUpdate(this.callback, this.state, (UpdateUserState.UserBreathingFrequencyForm) form);
            case 18:
                return FormCardKt.bodyWeightFormUpdate(this.callback, this.state, (UpdateUserState.UserBodyWeightForm) form);
            case 19:
                return FormCardKt.temperatureFormUpdate(this.callback, this.state, (UpdateUserState.UserTemperatureForm) form);
            case 20:
                return FormCardKt.absenceFormUpdate(this.callback, this.state, (UpdateUserState.UserAbsenceForm) form);
            case 21:
                return FormCardKt.painFormUpdate(this.callback, this.state, (UpdateUserState.UserPainForm) form);
            case 22:
                return FormCardKt.fingertestFormUpdate(this.callback, this.state, (UpdateUserState.UserFingertestForm) form);
            case 23:
                return FormCardKt.urinationFormUpdate(this.callback, this.state, (UpdateUserState.UserUrinationForm) form);
            case 24:
                return FormCardKt.incontinenceFormUpdate(this.callback, this.state, (UpdateUserState.UserIncontinenceForm) form);
            default:
                // Kind 25 and every value above 24 or below 0 land here, so a new form type needs
                // its own case before this default.
                return FormCardKt.hygieneFormUpdate(this.callback, this.state, (UpdateUserState.UserHygieneForm) form);

		}
    }
}
