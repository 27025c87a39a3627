package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.withForm

class PrimitiveFormLogic {
    /**
     * Calls run one after another in the order below, each awaited before the next.
     */
    suspend fun setUserState(
        userState: UpdateUserState,
        setUserValue: suspend (formId: de.daldaro.core.shared.forms.FormId, slotId: de.daldaro.core.shared.forms.SlotId, value: Value) -> Unit,
        setExtraUserValue: suspend (formId: de.daldaro.core.shared.forms.FormId, slotId: de.daldaro.core.shared.forms.SlotId, extraValue: ExtraValue) -> Unit,
    ) {
        // Set user values for each form that is present
        userState.fluidIntakeForm?.let { setFluidIntakeFormUserValue(it, setUserValue.withForm(FormId.fluidIntake)) }
        userState.vomitingForm?.let { setVomitingFormUserValue(it, setUserValue.withForm(FormId.vomiting)) }
        userState.defecationForm?.let { setDefecationFormUserValue(it, setUserValue.withForm(FormId.defecation)) }
        userState.bloodLossForm?.let {
            setBloodLossFormUserValue(it, setUserValue.withForm(FormId.bloodLoss))
        }
        userState.bloodPressureForm?.let {
            setBloodPressureFormUserValue(it, setUserValue.withForm(FormId.bloodPressure))
        }
        userState.bloodSugarForm?.let {
            setBloodSugarFormUserValue(it, setUserValue.withForm(FormId.bloodSugar))
        }
        userState.pulseForm?.let { setPulseFormUserValue(it, setUserValue.withForm(FormId.pulse)) }
        userState.incontinenceForm?.let {
            setIncontinenceFormUserValue(
                it,
                setUserValue.withForm(FormId.incontinence)
            )
        }
        userState.oxygenSaturationForm?.let {
            setOxygenSaturationFormUserValue(
                it,
                setUserValue.withForm(FormId.oxygenSaturation)
            )
        }
        userState.temperatureForm?.let { setTemperatureFormUserValue(it, setUserValue.withForm(FormId.temperature)) }
        userState.bodyWeightForm?.let { setBodyWeightFormUserValue(it, setUserValue.withForm(FormId.bodyWeight)) }
        userState.bodyHeightForm?.let { setBodyHeightFormUserValue(it, setUserValue.withForm(FormId.bodyHeight)) }
        userState.urinationForm?.let { setUrinationFormUserValue(it, setUserValue.withForm(FormId.urination)) }
        userState.breathingFrequencyForm?.let {
            setBreathingFrequencyFormUserValue(
                it,
                setUserValue.withForm(FormId.breathingFrequency)
            )
        }
        userState.positioningForm?.let { setPositioningFormUserValue(it, setUserValue.withForm(FormId.positioning)) }
        userState.hygieneForm?.let {
            // The hygiene form has no id of its own, so its fine-grained type picks the target
            // form. The when has no else branch, so a new FineGrainedType will not compile until
            // it is mapped here.
            val formId = when (it.fineGrainedType) {
                HospitalForm.HygieneForm.FineGrainedType.HYGIENE -> FormId.hygiene
                // DEFECATION and VOMITING reuse the ids of the defecation and vomiting forms,
                // which are written earlier. For a slot that both set, the hygiene value is the
                // last one passed to setUserValue.
                HospitalForm.HygieneForm.FineGrainedType.DEFECATION -> FormId.defecation
                HospitalForm.HygieneForm.FineGrainedType.WASHING -> FormId.washing
                HospitalForm.HygieneForm.FineGrainedType.GROOMING -> FormId.grooming
                HospitalForm.HygieneForm.FineGrainedType.VOMITING -> FormId.vomiting
                HospitalForm.HygieneForm.FineGrainedType.CHORE -> FormId.chore
            }
            setHygieneFormUserValue(it, setUserValue.withForm(formId))
        }
        userState.fingertestForm?.let {
            setFingertestFormUserValue(
                it,
                setUserValue.withForm(FormId.fingertest)
            )
        }
        userState.absenceForm?.let { setAbsenceFormUserValue(it, setUserValue.withForm(FormId.absence)) }
    }
}
