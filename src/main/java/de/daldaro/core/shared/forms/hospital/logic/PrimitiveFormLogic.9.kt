package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.hospital.datamodel.Builder
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig.Form.Slot
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import kotlinx.datetime.LocalDateTime

class PrimitiveFormLogic {
  companion object {
    /**
     * An optional field is read only when its config entry is set or its flag is on. Otherwise it
     * stays null, even if the slot holds a value. Pulse itself is always read and is null when its
     * slot has no number.
     */
    fun buildPulseFormFromFormInstance(formInstance: FormState.Match, formConfig: HospitalFormConfig.Pulse):
        HospitalForm.PulseForm = HospitalForm.PulseForm(
      pulse = formInstance.slots.getNumberOrNull(SlotId.Pulse.pulse),
      quality = if (formConfig.quality != null)
          formInstance.slots.getSingleDictionaryOrNull(SlotId.Pulse.quality) else null,
      rhythm = if (formConfig.rhythm != null)
          formInstance.slots.getSingleDictionaryOrNull(SlotId.Pulse.rhythm) else null,
      measurementType = if (formConfig.measurementType != null)
          formInstance.slots.getSingleDictionaryOrNull(SlotId.Pulse.measurementType) else null,
      comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
      documentedAt = if (formConfig.documentedAt != null)
          formInstance.slots.getLocalDateTime(SlotId.documentedAt) else null,
      importantForShiftTransition = if (formConfig.isImportantForShiftTransitionEnabled)
          formInstance.slots.getBoolean(SlotId.importantForShiftTransition) else null
    )

    fun buildTemperatureFormFromFormInstance(formInstance: FormState.Match, formConfig: HospitalFormConfig.Temperature):
        HospitalForm.TemperatureForm = HospitalForm.TemperatureForm(
      temperature = formInstance.slots.getNumberOrNull(SlotId.Temperature.temperature),
      measurementType = if (formConfig.measurementType != null)
          formInstance.slots.getSingleDictionaryOrNull(SlotId.Temperature.measurementType) else null,
      comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
      documentedAt = if (formConfig.documentedAt != null) formInstance.slots.getLocalDateTime(
          SlotId.documentedAt) else null,
      importantForShiftTransition = if (formConfig.isImportantForShiftTransitionEnabled)
          formInstance.slots.getBoolean(SlotId.importantForShiftTransition) else null
    )

    /**
     * fluidType is filled from the slot SlotId.Urination.type, so renaming either side breaks this
     * mapping.
     */
    fun buildUrinationFormFromFormInstance(formInstance: FormState.Match, formConfig: HospitalFormConfig.Urination):
        HospitalForm.UrinationForm = HospitalForm.UrinationForm(
      amount = formInstance.slots.getNumberOrNull(SlotId.Urination.amount),
      fluidType = if (formConfig.fluidType != null)
          formInstance.slots.getSingleDictionaryOrNull(SlotId.Urination.type) else null,
      comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
      documentedAt = if (formConfig.documentedAt != null)
          formInstance.slots.getLocalDateTime(SlotId.documentedAt) else null
    )

    /**
     * Unlike the other builders, no config flag is checked here: documentedAt is always read, and
     * only amount and documentedAt are carried into the form.
     */
    fun buildVomitingFormFromFormInstance(formInstance: FormState.Match, formConfig: HospitalFormConfig.Vomiting):
        HospitalForm.VomitingForm =
        HospitalForm.VomitingForm(
      amount = formInstance.slots.getNumberOrNull(SlotId.Vomiting.amount),
      documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt)
    )

    /**
     * The empty-text default lets an unfilled comment read as an empty string rather than as a
     * missing value.
     */
    fun commentSlot(fillingStrategy: FillingStrategy): Slot =
        Slot(name = "Bemerkung", fillingStrategy = fillingStrategy, config =
        Slot.Config.Text(defaultValue = Value.Text("")))

    fun HospitalFormConfig.Absence.getAbsenceFormConfig(now: LocalDateTime): InternalFormConfig.Form =
        buildMap<de.daldaro.core.shared.forms.SlotId, Slot> {
      val fillingStrategy: FillingStrategy = QAFillingStrategy

      // Start defaults to the current time and is limited to the configured range. End gets no
      // default, so it stays empty until filled.
      put(SlotId.Absence.startsAt, Slot(name = "Beginn", fillingStrategy = fillingStrategy,
          config = Slot.Config.DateTime(defaultValue = Value.DateTime(now),
          timeRange = startsAt.range)))

      put(SlotId.Absence.endsAt, Slot(name = "Ende", fillingStrategy = fillingStrategy,
          config = Slot.Config.DateTime(timeRange = endsAt.range)))

      // Status is always present. Location, comment and documentedAt are added only when the
      // config enables them.
      put(SlotId.Absence.status, Builder.singleDictionarySlot(name = "Status", config =
          statusOptions))

      if (isLocationEnabled) {
        put(SlotId.Absence.location, Slot(name = "Aufenthaltsort", fillingStrategy =
            fillingStrategy, config = Slot.Config.Text(defaultValue = Value.Text(""))))
      }

      if (isCommentEnabled) {
        put(SlotId.comment, commentSlot(fillingStrategy))
      }

      if (documentedAt != null) {
        put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
      }
    }.let { slots ->
      InternalFormConfig.Form(name = "Abwesenheit", slots = slots, embedGeneratedSummary = false)
    }

    /**
     * This is the only form built here with embedGeneratedSummary = true. The form holds just
     * amount and documentedAt, with amount in millilitres.
     */
    fun HospitalFormConfig.BloodLoss.getBloodLossFormConfig(now: LocalDateTime): InternalFormConfig.Form =
        buildMap<de.daldaro.core.shared.forms.SlotId, Slot> {
      put(SlotId.BloodLoss.amount, Builder.numberSlot(name = "Menge", config = amount,
          unitConfig = UnitConfig(unitType = UnitConfig.UnitType.VOLUME_WITH_CONTAINERS, unit =
          UnitDE.VolumeWithContainers.ml)))
      // documentedAt is added unconditionally here, unlike the other forms, which first check it
      // for null.
      put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
    }.let { slots ->
      InternalFormConfig.Form(name = "Blutverlust", slots = slots, embedGeneratedSummary = true)
    }

    fun HospitalFormConfig.BloodPressure.getBloodPressureFormConfig(now: LocalDateTime): InternalFormConfig.Form =
        buildMap<de.daldaro.core.shared.forms.SlotId, Slot> {
      // Systolic and diastolic share the single configured bloodPressureUnit, so both values are
      // always in the same unit.
      put(SlotId.BloodPressure.systolic, Builder.numberSlot(name = "Systole", config =
          systolic, unitConfig = UnitConfig(unitType = UnitConfig.UnitType.BLOOD_PRESSURE, unit
          = bloodPressureUnit)))
      put(SlotId.BloodPressure.diastolic, Builder.numberSlot(name = "Diastole", config =
          diastolic, unitConfig = UnitConfig(unitType = UnitConfig.UnitType.BLOOD_PRESSURE,
          unit = bloodPressureUnit)))
      if (measurementType != null) {
        put(SlotId.BloodPressure.measurementType,
            Builder.singleDictionarySlot(name = "Messart", config = measurementType))
      }
      if (isCommentEnabled) {
        put(SlotId.comment, commentSlot(fillingStrategy = QAFillingStrategy))
      }
      if (documentedAt != null) {
        put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
      }
      // The shift-transition slot is added with false, and it exists only when the config flag is
      // on.
      if (isImportantForShiftTransitionEnabled) {
        put(SlotId.importantForShiftTransition, isImportantForShiftTransitionSlot(false))
      }
    }.let { slots ->
      InternalFormConfig.Form(name = "Blutdruck", slots = slots, embedGeneratedSummary = false)
    }

    fun HospitalFormConfig.BloodSugar.getBloodSugarFormConfig(now: LocalDateTime): InternalFormConfig.Form =
        buildMap<de.daldaro.core.shared.forms.SlotId, Slot> {
      put(SlotId.BloodSugar.glucose, Builder.numberSlot(name = "Blutzucker", config = glucose,
          unitConfig = UnitConfig(unitType = UnitConfig.UnitType.CONCENTRATION, unit =
          when (glucoseUnit) {
            HospitalFormConfig.BloodSugar.GlucoseUnit.MG_DL -> UnitDE.Concentration.mgdl
            HospitalFormConfig.BloodSugar.GlucoseUnit.MMOL_L -> UnitDE.Concentration.mmoll
          })))
      if (measurementType != null) {
        put(SlotId.BloodSugar.measurementType,
            Builder.singleDictionarySlot(name = "Messart", config = measurementType))
      }
      if (isCommentEnabled) {
        // This builds the same slot that commentSlot(QAFillingStrategy) returns.
        put(SlotId.comment, Slot(name = "Bemerkung", fillingStrategy =
            QAFillingStrategy, config = Slot.Config.Text(defaultValue = Value.Text(""))))
      }
      if (documentedAt != null) {
        put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
      }
      if (isImportantForShiftTransitionEnabled) {
        put(SlotId.importantForShiftTransition, isImportantForShiftTransitionSlot(false))
      }
    }.let { slots ->
      InternalFormConfig.Form(name = "Blutzucker", slots = slots, embedGeneratedSummary = false)
    }

    fun HospitalFormConfig.BodyHeight.getBodyHeightFormConfig(now: LocalDateTime): InternalFormConfig.Form =
        buildMap<de.daldaro.core.shared.forms.SlotId, Slot> {
      put(SlotId.BodyHeight.height, Builder.numberSlot(name = "Körpergröße", config =
          bodyHeight, unitConfig = UnitConfig(unitType = UnitConfig.UnitType.DISTANCE, unit =
          when (bodyHeightUnit) {
            HospitalFormConfig.BodyHeight.BodyHeightUnit.M -> UnitDE.Distance.m
            HospitalFormConfig.BodyHeight.BodyHeightUnit.CM -> UnitDE.Distance.cm
          })))
      if (measurementType != null) {
        put(SlotId.BodyHeight.measurementType,
            Builder.singleDictionarySlot(name = "Messart", config = measurementType))
      }
      if (isCommentEnabled) {
        put(SlotId.comment, commentSlot(fillingStrategy = QAFillingStrategy))
      }
      if (documentedAt != null) {
        put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
      }
      if (isImportantForShiftTransitionEnabled) {
        put(SlotId.importantForShiftTransition, isImportantForShiftTransitionSlot(false))
      }
    }.let { slots ->
      InternalFormConfig.Form(name = "Körpergröße", slots = slots, embedGeneratedSummary = false)
    }
  }
}
