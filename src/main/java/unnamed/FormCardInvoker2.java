/*
 * Holds a callback and a hospital form state as a one-argument function that routes a user update
 * to the matching FormCardKt update method, chosen by the mode fixed at construction. Modes 0 to
 * 21 each have their own form type, and every other mode, negatives included, goes to the
 * incontinence update. The argument's runtime type must match the form type that mode expects;
 * otherwise the cast throws ClassCastException before any update runs.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardKt;
import de.daldaro.core.shared.forms.hospital.HospitalFormAI;
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState;

import kotlin.jvm.functions.Function1;

public final class FormCardInvoker2 implements Function1 {
    public final Function1 callback;
    public final HospitalFormAI.HospitalFormState formState;
    public final int mode;

    /**
     * Callback and state are final and passed unchanged to every branch, so the mode alone decides
     * which form an instance updates.
     */
    public FormCardInvoker2(Function1 callback, HospitalFormAI.HospitalFormState hospitalFormState, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.formState = hospitalFormState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The fields are read into locals once, and every branch passes them the same way:
        // callback, state, then the cast update.
        int mode = this.mode;
        HospitalFormAI.HospitalFormState state = this.formState;
        Function1 callback = this.callback;
        // For example, mode 12 with a UserBloodSugarForm calls updateBloodSugarForm, while mode 12
        // with a UserPulseForm throws ClassCastException at the cast.
        switch (mode) {
            case 0:
                return FormCardKt.updateCareReportForm(callback, state, (UpdateUserState.UserCareReportForm) obj);
            case 1:
				return FormCardKt.updateHygieneForm(callback, state, (UpdateUserState.UserHygieneForm) obj);
            case 2:
                return FormCardKt.updateFluidIntakeForm(callback, state, (UpdateUserState.UserFluidIntakeForm) obj);
            case 3:
				return FormCardKt.updateFixationForm(callback, state, (UpdateUserState.UserFixationForm) obj);
            case 4:
				return FormCardKt.updateWoundDevelopmentForm(callback, state, (UpdateUserState.UserWoundDevelopmentForm) obj);
			case 5:
				return FormCardKt.updateActionForm(callback, state, (UpdateUserState.UserActionForm) obj);
			case 6:
				return FormCardKt.updateVomitingForm(callback, state, (UpdateUserState.UserVomitingForm) obj);
			case 7:
				return FormCardKt.updateDefecationForm(callback, state, (UpdateUserState.UserDefecationForm) obj);
			case 8:
				return FormCardKt.updateBloodLossForm(callback, state, (UpdateUserState.UserBloodLossForm) obj);
			case 9:
				return FormCardKt.updateOxygenSaturationForm(callback, state, (UpdateUserState.UserOxygenSaturationForm) obj);
			case 10:
				return FormCardKt.updatePositioningForm(callback, state, (UpdateUserState.UserPositioningForm) obj);
			case 11:
				return FormCardKt.updateAssessmentForm(callback, state, (UpdateUserState.UserAssessmentForm) obj);
			case 12:
				return FormCardKt.updateBloodSugarForm(callback, state, (UpdateUserState.UserBloodSugarForm) obj);
			case 13:
				return FormCardKt.updateBloodPressureForm(callback, state, (UpdateUserState.UserBloodPressureForm) obj);
			case 14:
				return FormCardKt.updateBodyHeightForm(callback, state, (UpdateUserState.UserBodyHeightForm) obj);
			case 15:
				return FormCardKt.updateBreathingFrequencyForm(callback, state, (UpdateUserState.UserBreathingFrequencyForm) obj);
			case 16:
				return FormCardKt.updateBodyWeightForm(callback, state, (UpdateUserState.UserBodyWeightForm) obj);
            case 17:
				return FormCardKt.updatePulseForm(callback, state, (UpdateUserState.UserPulseForm) obj);
			case 18:
				return FormCardKt.updateTemperatureForm(callback, state, (UpdateUserState.UserTemperatureForm) obj);
			case 19:
				return FormCardKt.updateAbsenceForm(callback, state, (UpdateUserState.UserAbsenceForm) obj);
			case 20:
				return FormCardKt.updateFingertestForm(callback, state, (UpdateUserState.UserFingertestForm) obj);
			case 21:
				return FormCardKt.updateUrinationForm(callback, state, (UpdateUserState.UserUrinationForm) obj);
            // Mode 22 and any value outside 0 to 21 land here, so an unexpected mode updates the
            // incontinence form, provided the argument is that type.
            default:
				return FormCardKt.updateIncontinenceForm(callback, state, (UpdateUserState.UserIncontinenceForm) obj);
        }
    }
}
