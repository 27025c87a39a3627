package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.withForm
import de.daldaro.core.shared.forms.hospital.datamodel.withFormPrefix
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull

class MeasureLogic(
  private val assessmentFormLogic: AssessmentFormLogic,
  private val woundLogic: WoundLogic,
  private val fixationLogic: FixationLogic,
) {
  /**
   * These slot ids are used only for the measureGroup form.
   */
  companion object {
    private val MEASURE_GROUP_ACTION_SLOT_ID = "action".asSlotId()
    private val MEASURE_GROUP_ACTIVE_MEASURE_SLOT_ID = "activeMeasure".asSlotId()
  }

  /**
   * These slot ids are public and reused across the done, deviation, notDone and postponement
   * forms. A slot is told apart by its form id, not by its name.
   */
  object SlotId {
    val dosage: de.daldaro.core.shared.forms.SlotId = "dosage".asSlotId()
    val excludedSubMeasureIds: de.daldaro.core.shared.forms.SlotId = "excludedSubMeasureIds".asSlotId()
    val duration: de.daldaro.core.shared.forms.SlotId = "duration".asSlotId()
    val remark: de.daldaro.core.shared.forms.SlotId = "remark".asSlotId()
    val postponedTo: de.daldaro.core.shared.forms.SlotId = "postponedTo".asSlotId()
  }

  // Writes the user state of a measure group into the form and extra values,
  // with every form id prefixed by the group's id.
  suspend fun setUserState(
    userState: UpdateUserState,
    setFormUserValue: suspend (
      formId: de.daldaro.core.shared.forms.FormId,
      slotId: de.daldaro.core.shared.forms.SlotId,
      value: Value?,
    ) -> Unit,
    setExtraUserValue: suspend (
      formId: de.daldaro.core.shared.forms.FormId,
      slotId: de.daldaro.core.shared.forms.SlotId,
      value: ExtraValue?,
    ) -> Unit,
  ) {
    // Nothing is written unless the measure group form is present. The lambda parameter shadows
    // the outer userState, so below this line userState is the group form state.
    userState.measureGroupForm?.let { userState ->
      val formIdPrefix = userState.groupId.toMeasureGroupFormIdPrefix()
      val formValue = setFormUserValue.withFormPrefix(formIdPrefix)
      val extraValue = setExtraUserValue.withFormPrefix(formIdPrefix)

      userState.group?.let { groupState ->
        val action =
          when (groupState.action) {
            MeasureAction.DONE -> "done"
            MeasureAction.DEVIATION -> "deviation"
            MeasureAction.NOT_DONE -> "notDone"
            MeasureAction.POSTPONEMENT -> "postponement"
            // A missing action is still passed on to the action slot rather than skipped, as is a
            // missing active measure id.
            null -> null
          }
        formValue(FormId.measureGroup, MEASURE_GROUP_ACTION_SLOT_ID, action.toDictionaryValueOrNull())
        formValue(
          FormId.measureGroup,
          MEASURE_GROUP_ACTIVE_MEASURE_SLOT_ID,
          groupState.activeMeasureId.toDictionaryValueOrNull(),
        )
      }

      // The shadowed userState is the subform state here. Each subform field is optional and
      // handled on its own, so several subforms can be written in one call, each under its own
      // form id.
      userState.subform?.let { userState ->
        userState.careReportForm?.let { careReportForm ->
          CareReportLogic.setCareReportFormUserValue(
            userState = careReportForm,
            setFormUserValue = formValue.withForm(FormId.careReport),
            setExtraUserValue = extraValue.withForm(FormId.careReport),
          )
        }
        userState.careReportForm?.let { careReportForm ->
          CareReportLogic.setCareReportFormUserValue(
            userState = careReportForm,
            setFormUserValue = formValue.withForm(FormId.careReport),
            setExtraUserValue = extraValue.withForm(FormId.careReport),
          )
        }
        userState.fluidIntakeForm?.let { fluidIntakeForm ->
          PrimitiveFormLogic.setFluidIntakeFormUserValue(
            userState = fluidIntakeForm,
            setFormUserValue = formValue.withForm(FormId.fluidIntake),
          )
        }
        userState.bloodPressureForm?.let { bloodPressureForm ->
          PrimitiveFormLogic.setBloodPressureFormUserValue(
            userState = bloodPressureForm,
            setFormUserValue = formValue.withForm(FormId.bloodPressure),
          )
        }
        userState.bloodSugarForm?.let { bloodSugarForm ->
          PrimitiveFormLogic.setBloodSugarFormUserValue(
            userState = bloodSugarForm,
            setFormUserValue = formValue.withForm(FormId.bloodSugar),
          )
        }
        userState.pulseForm?.let { pulseForm ->
          PrimitiveFormLogic.setPulseFormUserValue(
            userState = pulseForm,
            setFormUserValue = formValue.withForm(FormId.pulse),
          )
        }
        userState.incontinenceForm?.let { incontinenceForm ->
          PrimitiveFormLogic.setIncontinenceFormUserValue(
            userState = incontinenceForm,
            setFormUserValue = formValue.withForm(FormId.incontinence),
          )
        }
        userState.oxygenSaturationForm?.let { oxygenSaturationForm ->
          PrimitiveFormLogic.setOxygenSaturationFormUserValue(
            userState = oxygenSaturationForm,
            setFormUserValue = formValue.withForm(FormId.oxygenSaturation),
          )
        }
        userState.temperatureForm?.let { temperatureForm ->
          PrimitiveFormLogic.setTemperatureFormUserValue(
            userState = temperatureForm,
            setFormUserValue = formValue.withForm(FormId.temperature),
          )
        }
        userState.bodyWeightForm?.let { bodyWeightForm ->
          PrimitiveFormLogic.setBodyWeightFormUserValue(
            userState = bodyWeightForm,
            setFormUserValue = formValue.withForm(FormId.bodyWeight),
          )
        }
        userState.bodyHeightForm?.let { bodyHeightForm ->
          PrimitiveFormLogic.setBodyHeightFormUserValue(
            userState = bodyHeightForm,
            setFormUserValue = formValue.withForm(FormId.bodyHeight),
          )
        }
        userState.urinationForm?.let { urinationForm ->
          PrimitiveFormLogic.setUrinationFormUserValue(
            userState = urinationForm,
            setFormUserValue = formValue.withForm(FormId.urination),
          )
        }
        userState.breathingFrequencyForm?.let { breathingFrequencyForm ->
          PrimitiveFormLogic.setBreathingFrequencyFormUserValue(
            userState = breathingFrequencyForm,
            setFormUserValue = formValue.withForm(FormId.breathingFrequency),
          )
        }
        userState.positioningForm?.let { positioningForm ->
          PrimitiveFormLogic.setPositioningFormUserValue(
            userState = positioningForm,
            setFormUserValue = formValue.withForm(FormId.positioning),
          )
        }
        // One setter serves all hygiene variants, and only the target form id differs. As a when
        // expression, it must cover every FineGrainedType.
        userState.hygieneForm?.let { hygieneForm ->
          val formId =
            when (hygieneForm.fineGrainedType) {
              HospitalForm.HygieneForm.FineGrainedType.HYGIENE -> FormId.hygiene
              HospitalForm.HygieneForm.FineGrainedType.DEFECATION -> FormId.defecation
              HospitalForm.HygieneForm.FineGrainedType.WASHING -> FormId.washing
              HospitalForm.HygieneForm.FineGrainedType.GROOMING -> FormId.grooming
              HospitalForm.HygieneForm.FineGrainedType.VOMITING -> FormId.vomiting
              HospitalForm.HygieneForm.FineGrainedType.CHORE -> FormId.chore
            }
          PrimitiveFormLogic.setHygieneFormUserValue(
            userState = hygieneForm,
            setFormUserValue = formValue.withForm(formId),
          )
        }
        userState.fingertestForm?.let { fingertestForm ->
          PrimitiveFormLogic.setFingertestFormUserValue(
            userState = fingertestForm,
            setFormUserValue = formValue.withForm(FormId.fingertest),
          )
        }
        // Assessment, wound and fixation go through the injected logic instances, while the
        // primitive forms use PrimitiveFormLogic directly.
        userState.assessmentForm?.let { assessmentForm ->
          assessmentFormLogic.setAssessmentFormUserState(
            userState = assessmentForm,
            setFormUserValue = formValue.withForm(FormId.assessment),
            setExtraUserValue = extraValue.withForm(FormId.assessment),
          )
        }
        userState.woundDevelopmentForm?.let { woundDevelopmentForm ->
          woundLogic.setWoundUserState(
            userState = woundDevelopmentForm,
            setFormUserValue = formValue.withForm(FormId.woundDevelopment),
            setExtraUserValue = extraValue.withForm(FormId.woundDevelopment),
          )
        }
        userState.fixationForm?.let { fixationForm ->
          fixationLogic.setFixationFormUserState(
            userState = fixationForm,
            setFormUserValue = formValue.withForm(FormId.fixation),
          )
        }
        // This calls the member setMedicationUserState of this class, not a shared logic object.
        userState.vitalDependentMedicationForm?.let { vitalDependentMedicationForm ->
          setMedicationUserState(
            medication = vitalDependentMedicationForm,
            setFormUserValue = formValue.withForm(FormId.vitalDependentMedication),
            setExtraUserValue = extraValue.withForm(FormId.vitalDependentMedication),
          )
        }
      }

      // The done, deviation, notDone and postponement parts are independent and are each written
      // only when present. More than one can be written in the same call.
      userState.done?.let { doneState ->
        formValue(
          FormId.measureDone,
          SlotId.excludedSubMeasureIds,
          doneState.excludedSubMeasureIds.toMultiDictionaryValueOrNull(),
        )
        formValue(FormId.measureDone, SlotId.duration, doneState.duration.toNumberValueOrNull())
        formValue(FormId.measureDone, SlotId.remark, doneState.remark.toTextValueOrNull())
      }

      // This care report is written under the measureDeviation form id, not careReport, so it
      // stays apart from any care report subform above.
      userState.deviation?.let { deviationState ->
        deviationState.careReportForm?.let { careReportForm ->
          CareReportLogic.setCareReportFormUserValue(
            userState = careReportForm,
            setFormUserValue = formValue.withForm(FormId.measureDeviation),
            setExtraUserValue = extraValue.withForm(FormId.measureDeviation),
          )
        }
        // Deviation writes the same excludedSubMeasureIds and duration slots as done, but under
        // its own form id and without a remark.
        formValue(
          FormId.measureDeviation,
          SlotId.excludedSubMeasureIds,
          deviationState.excludedSubMeasureIds.toMultiDictionaryValueOrNull(),
        )
        formValue(
          FormId.measureDeviation,
          SlotId.duration,
          deviationState.duration.toNumberValueOrNull(),
        )
      }

      userState.notDone?.let { notDoneState ->
        formValue(FormId.measureNotDone, SlotId.remark, notDoneState.remark.toTextValueOrNull())
      }

      // This care report is written under measurePostponement, so it is kept apart from the
      // deviation and subform care reports.
      userState.postponement?.let { postponementState ->
        postponementState.careReportForm?.let { careReportForm ->
          CareReportLogic.setCareReportFormUserValue(
            userState = careReportForm,
            setFormUserValue = formValue.withForm(FormId.measurePostponement),
            setExtraUserValue = extraValue.withForm(FormId.measurePostponement),
          )
        }
        formValue(
          FormId.measurePostponement,
          SlotId.postponedTo,
          postponementState.postponedTo.toDateTimeValueOrNull(),
        )
      }
    }
  }

}
