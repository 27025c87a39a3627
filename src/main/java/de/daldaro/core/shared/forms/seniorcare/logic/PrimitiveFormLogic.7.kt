package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.withForm

/**
 * This class holds no state of its own. Each form type has a setter, and every write goes through
 * the caller's callbacks after the form ID is bound with `withForm`.
 */
class PrimitiveFormLogic(
) {

    // sets the user state of all datapoints for this form corresponding to user state
    suspend fun setUserState(
        userState: UpdateUserState,
        setUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value) -> Unit,
        setExtraUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, ExtraValue) -> Unit
    ) {
        // Each form is handled in its own block, so any mix of forms can be set in one call. A
        // null form is skipped, and an all-null state writes nothing. The suspend writers run one
        // after another in the order written, and each waits for the previous one to finish. The
        // nutrition block writes its plain values to the nutrition form but its extra values to
        // the fluid-intake form. Both use the same form ID that the fluid-intake block writes to.
        when {
            (userState.nutritionForm != null) -> PrimitiveFormLogic.Companion.setNutritionFormUserValue(
                userState.nutritionForm,
                setUserValue.withForm(FormId.nutrition),
                setExtraUserValue.withForm(FormId.fluidIntake)
            )
        }

        when {
            (userState.fluidIntakeForm != null) -> PrimitiveFormLogic.Companion.setFluidIntakeFormUserValue(
                userState.fluidIntakeForm,
                setUserValue.withForm(FormId.fluidIntake)
            )
        }

        when {
            (userState.bloodPressureForm != null) -> PrimitiveFormLogic.Companion.setBloodPressureFormUserValue(
                userState.bloodPressureForm,
                setUserValue.withForm(FormId.bloodPressure)
            )
        }

        when {
            (userState.bloodSugarForm != null) -> PrimitiveFormLogic.Companion.setBloodSugarFormUserValue(
                userState.bloodSugarForm,
                setUserValue.withForm(FormId.bloodSugar)
            )
        }

        when {
            (userState.pulseForm != null) -> PrimitiveFormLogic.Companion.setPulseFormUserValue(
                userState.pulseForm,
                setUserValue.withForm(FormId.pulse)
            )
        }

        when {
            (userState.incontinenceForm != null) -> PrimitiveFormLogic.Companion.setIncontinenceFormUserValue(
                userState.incontinenceForm,
                setUserValue.withForm(FormId.incontinence)
            )
        }

        when {
            (userState.oxygenSaturationForm != null) -> PrimitiveFormLogic.Companion.setOxygenSaturationFormUserValue(
                userState.oxygenSaturationForm,
                setUserValue.withForm(FormId.oxygenSaturation)
            )
        }

        when {
            (userState.temperatureForm != null) -> PrimitiveFormLogic.Companion.setTemperatureFormUserValue(
                userState.temperatureForm,
                setUserValue.withForm(FormId.temperature)
            )
        }

        when {
            (userState.bodyWeightForm != null) -> PrimitiveFormLogic.Companion.setBodyWeightFormUserValue(
                userState.bodyWeightForm,
                setUserValue.withForm(FormId.bodyWeight)
            )
        }

        when {
            (userState.bodyHeightForm != null) -> PrimitiveFormLogic.Companion.setBodyHeightFormUserValue(
                userState.bodyHeightForm,
                setUserValue.withForm(FormId.bodyHeight)
            )
        }

        when {
            (userState.urinationForm != null) -> PrimitiveFormLogic.Companion.setUrinationFormUserValue(
                userState.urinationForm,
                setUserValue.withForm(FormId.urination)
            )
        }

        when {
            (userState.breathingFrequencyForm != null) -> PrimitiveFormLogic.Companion.setBreathingFrequencyFormUserValue(
                userState.breathingFrequencyForm,
                setUserValue.withForm(FormId.breathingFrequency)
            )
        }

        when {
            (userState.positioningForm != null) -> PrimitiveFormLogic.Companion.setPositioningFormUserValue(
                userState.positioningForm,
                setUserValue.withForm(FormId.positioning)
            )
        }

        when {
            (userState.hygieneForm != null) -> PrimitiveFormLogic.Companion.setHygieneFormUserValue(
                userState.hygieneForm,
                setUserValue.withForm(
                    when (userState.hygieneForm.fineGrainedType) {
                        // The target form ID comes from the hygiene form's fine-grained type, so
                        // one hygiene state can land in any of six forms. This `when` has no
                        // `else` branch, so adding a new enum constant stops compilation here
                        // until it is mapped.
                        SeniorCareForm.HygieneForm.FineGrainedType.HYGIENE -> FormId.hygiene
                        SeniorCareForm.HygieneForm.FineGrainedType.DEFECATION -> FormId.defecation
                        SeniorCareForm.HygieneForm.FineGrainedType.WASHING -> FormId.washing
                        SeniorCareForm.HygieneForm.FineGrainedType.GROOMING -> FormId.grooming
                        SeniorCareForm.HygieneForm.FineGrainedType.VOMITING -> FormId.vomiting
                        SeniorCareForm.HygieneForm.FineGrainedType.CHORE -> FormId.chore
                    }
                )
            )
        }

        when {
            (userState.fingertestForm != null) -> PrimitiveFormLogic.Companion.setFingertestFormUserValue(
                userState.fingertestForm,
                setUserValue.withForm(FormId.fingertest)
            )
        }

        when {
            (userState.absenceForm != null) -> PrimitiveFormLogic.Companion.setAbsenceFormUserValue(
                userState.absenceForm,
                setUserValue.withForm(FormId.absence)
            )
        }

        when {
            (userState.medifoxDanExcretionForm != null) -> PrimitiveFormLogic.Companion.setMedifoxDanExcretionFormUserValue(
                userState.medifoxDanExcretionForm,
                setUserValue.withForm(FormId.medifoxDanExcretion)
            )
        }
    }
}
