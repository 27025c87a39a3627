/*
 * Builds the slot layouts for the simple hospital documentation forms, filters form-matching
 * results by user choices and by measure claims, turns matched form instances into typed hospital
 * forms, and writes user edits back into slots. getPrimitiveFormConfig derives one
 * InternalFormConfig.Form per configured sub-config. state() combines five feature-flag flows with
 * that map into a Communication and State pair, which getLogicFormFilter and
 * shouldShowFallbackCareReport then read. getPrimitiveFormStates turns FormAI results into a flow
 * of validated form states and fetches body height through the shared cache for BMI. The
 * setXFeatureActive methods write the flags that state() combines, and they return false while
 * filling runs.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.Form
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.applyUserFormFilter
import de.daldaro.core.shared.forms.exclude
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.util.combineEmptySafe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.withForm
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getLocalDateTimeOrNull
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import kotlinx.coroutines.flow.combine
import de.daldaro.core.shared.forms.getDictionarySlotValue
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.hospital.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Observation
import de.daldaro.core.shared.forms.hospital.datamodel.stuhlgangOccurrenceFromId
import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.hospital.datamodel.Builder
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig.Form.Slot
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.hospital.datamodel.toStuhlgangId
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toFormSlotValueOrNull
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.hospital.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.asSlotId

/**
 * True when findRejectionOptionId finds an option. getPrimitiveFormStates and
 * setFluidIntakeRejectedFeatureActive use it to decide whether a rejected fluid intake stays
 * visible. With such an option, buildFluidIntakeFormFromFormInstance can store the rejection as
 * that option's fluid type.
 */
private fun HospitalFormConfig.FluidIntake.hasRejectionOption() =
    findRejectionOptionId() != null

/**
 * Returns the key of the first fluid-type option, in the option map's iteration order, whose label
 * contains "abgelehnt", or null when no label does. The test is a case-sensitive substring check,
 * so a label "Tee abgelehnt" matches and "Abgelehnt" does not.
 */
private fun HospitalFormConfig.FluidIntake.findRejectionOptionId(): String? {
    return fluidType.options.entries.firstOrNull { "abgelehnt" in it.value }?.key
}

/**
 * True when any positioning option label contains "abgelehnt" or "ablehnung" as a case-sensitive
 * substring. When true, getPrimitiveFormStates keeps rejected positioning forms and
 * setPositioningRejectedFeatureActive passes false to its flag.
 */
private fun HospitalFormConfig.Positioning.hasRejectionOption() =
    positioning.options.values.any { "abgelehnt" in it || "ablehnung" in it }

/**
 * True when a hygiene option label equals "kein stuhlgang" after lowercasing. "Kein Stuhlgang"
 * matches, but "Kein Stuhlgang." or a longer label containing the phrase does not. When true,
 * setNoDefecationFeatureActive passes false to its flag.
 */
private fun HospitalFormConfig.Hygiene.hasNegateDefecationOption() =
    hygieneType.options.values.any { it.lowercase() == "kein stuhlgang" }

/**
 * Merges the characteristic options of the given hygiene types into one key-to-label map. Types
 * missing from characteristics contribute nothing. When two types share a key, the type iterated
 * later wins, because associate keeps the last pair. The result is null only when characteristics
 * itself is null. An empty type list or unmatched types give an empty map, and callers then still
 * add a characteristic slot, only with no options.
 */
private fun HospitalFormConfig.Hygiene.getCharacteristicsForHygieneTypes(types: List<String>): Map<String, String>? =
    characteristics?.filterKeys { it in types }?.values?.flatMap { it.entries }?.associate { it.toPair() }

/**
 * Instance state is limited to five feature flags and the body-height cache; the builders, layouts
 * and value setters sit in the companion. getBodyHeightForResident is reached only through the
 * bodyHeight cache, which also receives the tracer and the coroutine scope.
 */
class PrimitiveFormLogic(
    getBodyHeightForResident: suspend (String) -> VitalValue.BodyHeight,
    tracer: Tracer,
    coroutineScope: CoroutineScope
) {
    /**
     * Starts false and is only read by state(), which passes its value through as
     * Communication.insertPainAssessmentFromConfig.
     */
    private val insertPainAssessmentFromConfigFeatureActive = MutableStateFlow(false)
    /**
     * Set by setNoDefecationFeatureActive. state() combines this flag and the three rejection
     * flags, so a change re-emits State even though the combine lambda does not use their values.
     */
    private val noDefecationFeatureActive = MutableStateFlow(false)
    /**
     * Set by setPositioningRejectedFeatureActive. It is true while some matched positioning form
     * is rejected and therefore hidden by getPrimitiveFormStates.
     */
    private val positioningRejectedFeatureActive = MutableStateFlow(false)
    /**
     * Set by setFluidIntakeRejectedFeatureActive, under the same conditions for which
     * getPrimitiveFormStates hides a rejected fluid intake.
     */
    private val fluidIntakeRejectedFeatureActive = MutableStateFlow(false)
    /**
     * Set by setWashingRejectedFeatureActive when any matched washing form has its rejected slot
     * set.
     */
    private val washingRejectedFeatureActive = MutableStateFlow(false)
    /**
     * Body height per resident, fetched through getBodyHeightForResident. It starts from
     * PatientFunctionCacheParams.Companion.initial with a null value. Its loader returns null
     * without calling out when the params carry no patientId. getPrimitiveFormStates reads it with
     * the current time and the selected resident to compute BMI for body weight forms.
     */
    val bodyHeight: FunctionCacheFlow<VitalValue.BodyHeight?, PatientFunctionCacheParams> =
        FunctionCacheFlow(
            PatientFunctionCacheParams.Companion.initial,
            null,
            tracer,
            coroutineScope,
            "bodyHeight",
            { params -> params.patientId?.let { getBodyHeightForResident(it) } }
        )
    /**
     * Maps each configured primitive form to its slot layout. Each non-null sub-config adds one
     * entry under its FormId, so a null sub-config means that form gets no layout, and buildMap
     * keeps insertion order. For hygiene, the washing, grooming and chore forms are added only in
     * fine-grained mode and only when their type list or chore type is set. The general hygiene
     * form is added whenever a hygiene config exists. now becomes the default documentation time
     * of every slot that has one.
     */
    internal fun getPrimitiveFormConfig(
        formConfig: HospitalFormConfig,
        exclusiveFormActive: Boolean,
        now: LocalDateTime
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
        // An active exclusive form suppresses all primitive forms. The empty map makes state()
        // report needCareReport = true, and it makes shouldShowFallbackCareReport return true,
        // because none over an empty key set is true.
        if (exclusiveFormActive) return emptyMap()

        return buildMap {
            formConfig.fluidIntake?.let { config ->
                put(FormId.fluidIntake, config.getFluidIntakeFormConfig(now))
            }

            formConfig.vomiting?.let { config ->
                put(FormId.vomiting, config.getVomitingFormConfig(now))
            }

            formConfig.defecation?.let { config ->
                put(FormId.defecation, config.getDefecationFormConfig(now))
            }

            formConfig.bloodLoss?.let { config ->
                put(FormId.bloodLoss, config.getBloodLossFormConfig(now))
            }

            formConfig.bloodPressure?.let { config ->
                put(FormId.bloodPressure, config.getBloodPressureFormConfig(now))
            }

            formConfig.bloodSugar?.let { config ->
                put(FormId.bloodSugar, config.getBloodSugarFormConfig(now))
            }

            formConfig.temperature?.let { config ->
                put(FormId.temperature, config.getBodyTemperatureFormConfig(now))
            }

            formConfig.bodyWeight?.let { config ->
                put(FormId.bodyWeight, config.getBodyWeightFormConfig(now))
            }

            formConfig.bodyHeight?.let { config ->
                put(FormId.bodyHeight, config.getBodyHeightFormConfig(now))
            }

            formConfig.urination?.let { config ->
                put(FormId.urination, config.getUrinationFormConfig(now))
            }

            formConfig.breathingFrequency?.let { config ->
                put(FormId.breathingFrequency, config.getBreathingFrequencyFormConfig(now))
            }

            formConfig.positioning?.let { config ->
                put(FormId.positioning, config.getPositioningFormConfig(now))
            }

            formConfig.oxygenSaturation?.let { config ->
                put(FormId.oxygenSaturation, config.getOxygenSaturationFormConfig(now))
            }

            formConfig.pulse?.let { config ->
                put(FormId.pulse, config.getPulseFormConfig(now))
            }

            // Incontinence and fingertest layouts take no time, because neither has a
            // documentation-time slot. Fingertest starts here with no default body regions.
            formConfig.incontinence?.let { config ->
                put(FormId.incontinence, config.getIncontinenceFormConfig())
            }

            formConfig.fingertest?.let { config ->
                put(FormId.fingertest, config.getFingertestFormConfig())
            }

            formConfig.hygiene?.let { config ->
                if (config.isFineGrainedHygieneEnabled) {
                    if (config.washingTypes.isNotEmpty()) {
                        put(FormId.washing, config.getWashingFormConfig(now))
                    }

                    if (config.groomingTypes.isNotEmpty()) {
                        put(FormId.grooming, config.getGroomingFormConfig(now))
                    }

                    if (config.choreType != null) {
                        put(FormId.chore, config.getChoreFormConfig(now))
                    }
                }

                // The general hygiene form is registered in both modes. getHygieneFormConfig
                // receives !isFineGrainedHygieneEnabled as a separate positional argument.
                put(FormId.hygiene, config.getHygieneFormConfig(now))
            }

            formConfig.absence?.let { config ->
                put(FormId.absence, config.getAbsenceFormConfig(now))
            }
        }
    }
  /**
   * Narrows form-matching results first by the user's per-instance filters, then by forms that
   * measures have claimed. Each step replaces only the list under one FormId through filterForm,
   * and later steps see the output of earlier ones. Identifiers and claims without a primitive
   * form pass through without effect.
   */
  fun getLogicFormFilter(
    state: State,
    formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
    defaultFocusPoint: FocusPoint,
  ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
    var results = formMatchingResults
    // Filters run in the map's iteration order. Several identifiers may target the same form, for
    // example FluidIntake(0) and FluidIntake(1), and each one filters the list the previous one
    // left, using its own index.
    for ((identifier, filter) in state.userFormFilters) {
      // Every identifier type is listed, including those without a primitive form, so a new
      // identifier type has to be given a branch here.
      when (identifier) {
        is FormIdentifier.BloodPressure -> results = results.filterForm(FormId.bloodPressure) {
          // Each branch pairs an identifier type with the FormId holding its results and delegates
          // to a private helper. Every helper runs applyUserFormFilter with the identifier's index
          // and the default focus point.
          filterBloodPressure(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.BloodSugar -> results = results.filterForm(FormId.bloodSugar) {
          filterBloodSugar(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.BodyHeight -> results = results.filterForm(FormId.bodyHeight) {
          filterBodyHeight(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.BodyWeight -> results = results.filterForm(FormId.bodyWeight) {
          filterBodyWeight(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.BreathingFrequency -> results = results.filterForm(FormId.breathingFrequency) {
          filterBreathingFrequency(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Fingertest -> results = results.filterForm(FormId.fingertest) {
          filterFingertest(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.FluidIntake -> results = results.filterForm(FormId.fluidIntake) {
          filterFluidIntake(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.BloodLoss -> results = results.filterForm(FormId.bloodLoss) {
          filterBloodLoss(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Hygiene -> results = results.filterForm(FormId.hygiene) {
          // The Hygiene identifier reaches only the general hygiene form. Washing, grooming and
          // chore instances are filtered through their own identifier types.
          filterHygiene(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Defecation -> results = results.filterForm(FormId.defecation) {
          filterDefecation(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Grooming -> results = results.filterForm(FormId.grooming) {
          filterGrooming(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Vomiting -> results = results.filterForm(FormId.vomiting) {
          filterVomiting(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Washing -> results = results.filterForm(FormId.washing) {
          filterWashing(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Chore -> results = results.filterForm(FormId.chore) {
          filterChore(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Incontinence -> results = results.filterForm(FormId.incontinence) {
          filterIncontinence(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.OxygenSaturation -> results = results.filterForm(FormId.oxygenSaturation) {
          filterOxygenSaturation(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Positioning -> results = results.filterForm(FormId.positioning) {
          filterPositioning(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Pulse -> results = results.filterForm(FormId.pulse) {
          filterPulse(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Temperature -> results = results.filterForm(FormId.temperature) {
          filterTemperature(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Urination -> results = results.filterForm(FormId.urination) {
          filterUrination(filter, identifier, defaultFocusPoint, it)
        }
        is FormIdentifier.Absence -> results = results.filterForm(FormId.absence) {
          filterAbsence(filter, identifier, defaultFocusPoint, it)
        }
        // These identifiers have no primitive form to filter
        is FormIdentifier.MeasureGroup,
        FormIdentifier.CareReport,
        FormIdentifier.Note,
        is FormIdentifier.Assessment,
        is FormIdentifier.WoundDevelopment,
        is FormIdentifier.Fixation,
        FormIdentifier.ActionSimpleIntent,
        FormIdentifier.VitalDependentMedication -> {}
      }
    }
    // Claims run after the user filters and see their output. Every claim branch sends that form's
    // list through excludeForms, the same call for each form.
    for (claim in state.claimedForms) {
      when (claim) {
        MeasureLogic.Communication.Claim.BloodPressure -> results = results.filterForm(FormId.bloodPressure) {
          filterClaimedBloodPressure(it)
        }
        MeasureLogic.Communication.Claim.BloodSugar -> results = results.filterForm(FormId.bloodSugar) {
          filterClaimedBloodSugar(it)
        }
        MeasureLogic.Communication.Claim.BodyHeight -> results = results.filterForm(FormId.bodyHeight) {
          filterClaimedBodyHeight(it)
        }
        MeasureLogic.Communication.Claim.BodyWeight -> results = results.filterForm(FormId.bodyWeight) {
          filterClaimedBodyWeight(it)
        }
        MeasureLogic.Communication.Claim.BreathingFrequency -> results = results.filterForm(FormId.breathingFrequency) {
          filterClaimedBreathingFrequency(it)
        }
        MeasureLogic.Communication.Claim.Defecation -> results = results.filterForm(FormId.defecation) {
          filterClaimedDefecation(it)
        }
        MeasureLogic.Communication.Claim.Fingertest -> results = results.filterForm(FormId.fingertest) {
          filterClaimedFingertest(it)
        }
        MeasureLogic.Communication.Claim.FluidIntake -> results = results.filterForm(FormId.fluidIntake) {
          filterClaimedFluidIntake(it)
        }
        MeasureLogic.Communication.Claim.Grooming -> results = results.filterForm(FormId.grooming) {
          filterClaimedGrooming(it)
        }
        MeasureLogic.Communication.Claim.Hygiene -> results = results.filterForm(FormId.hygiene) {
          filterClaimedHygiene(it)
        }
        MeasureLogic.Communication.Claim.Incontinence -> results = results.filterForm(FormId.incontinence) {
          filterClaimedIncontinence(it)
        }
        MeasureLogic.Communication.Claim.OxygenSaturation -> results = results.filterForm(FormId.oxygenSaturation) {
          filterClaimedOxygenSaturation(it)
        }
        MeasureLogic.Communication.Claim.Positioning -> results = results.filterForm(FormId.positioning) {
          filterClaimedPositioning(it)
        }
        MeasureLogic.Communication.Claim.Pulse -> results = results.filterForm(FormId.pulse) {
          filterClaimedPulse(it)
        }
        MeasureLogic.Communication.Claim.Temperature -> results = results.filterForm(FormId.temperature) {
          filterClaimedTemperature(it)
        }
        MeasureLogic.Communication.Claim.Urination -> results = results.filterForm(FormId.urination) {
          filterClaimedUrination(it)
        }
        MeasureLogic.Communication.Claim.Vomiting -> results = results.filterForm(FormId.vomiting) {
          filterClaimedVomiting(it)
        }
        MeasureLogic.Communication.Claim.Washing -> results = results.filterForm(FormId.washing) {
          filterClaimedWashing(it)
        }
        MeasureLogic.Communication.Claim.Chore -> results = results.filterForm(FormId.chore) {
          filterClaimedChore(it)
        }
        // These claims have no primitive form to filter
        MeasureLogic.Communication.Claim.CareReport,
        is MeasureLogic.Communication.Claim.Assessment,
        is MeasureLogic.Communication.Claim.WoundDevelopment,
        MeasureLogic.Communication.Claim.Fixation -> {}
      }
    }
    return results
  }
  companion object {

        /**
         * Converts each user-edited field to a slot Value and passes every listed slot to
         * setUserValue, even when the field is null. The shift-transition slot is passed even when
         * the layout omitted it because the config disabled that slot, and what happens then
         * depends on setUserValue. The other setXFormUserValue functions below follow the same
         * pattern.
         */
        suspend fun setOxygenSaturationFormUserValue(
            oxygenSaturationForm: UpdateUserState.UserOxygenSaturationForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            mapOf(
                SlotId.OxygenSaturation.saturation to oxygenSaturationForm.saturation.toNumberValueOrNull(),
                SlotId.OxygenSaturation.measurementType to oxygenSaturationForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to oxygenSaturationForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to oxygenSaturationForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to oxygenSaturationForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            ).forEach { (slotId, value) -> setUserValue(slotId, value) }
        }

        /**
         * Tools go through toFormSlotValueOrNull because the tools slot can be single or multiple
         * choice, as buildPositioningFormFromFormInstance shows. Body regions are always multiple
         * choice.
         */
        suspend fun setPositioningFormUserValue(
            positioningForm: UpdateUserState.UserPositioningForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            mapOf(
                SlotId.Positioning.positioning to positioningForm.positioning.toDictionaryValueOrNull(),
                SlotId.Positioning.tools to positioningForm.tools.toFormSlotValueOrNull(),
                SlotId.Positioning.fingertest to positioningForm.fingerTest.toDictionaryValueOrNull(),
                SlotId.Positioning.bodyRegions to positioningForm.bodyRegions.toMultiDictionaryValueOrNull(),
                SlotId.comment to positioningForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to positioningForm.documentedAt.toDateTimeValueOrNull(),
            ).forEach { (slotId, value) -> setUserValue(slotId, value) }
        }

        /**
         * Writes seven slots, more than any other setter here, including quality, rhythm and
         * measurement type, whose layout slots exist only when configured.
         */
        suspend fun setPulseFormUserValue(
            pulseForm: UpdateUserState.UserPulseForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            mapOf(
                SlotId.Pulse.pulse to pulseForm.pulse.toNumberValueOrNull(),
                SlotId.Pulse.quality to pulseForm.quality.toDictionaryValueOrNull(),
                SlotId.Pulse.rhythm to pulseForm.rhythm.toDictionaryValueOrNull(),
                SlotId.Pulse.measurementType to pulseForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to pulseForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to pulseForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to pulseForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            ).forEach { (slotId, value) -> setUserValue(slotId, value) }
        }

        /**
         * Same five slots as the oxygen saturation setter, with the temperature number and its
         * measurement type.
         */
        suspend fun setTemperatureFormUserValue(
            temperatureForm: UpdateUserState.UserTemperatureForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            mapOf(
                SlotId.Temperature.temperature to temperatureForm.temperature.toNumberValueOrNull(),
                SlotId.Temperature.measurementType to temperatureForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to temperatureForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to temperatureForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to temperatureForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            ).forEach { (slotId, value) -> setUserValue(slotId, value) }
        }

    private fun getExtraState(
      extraStates: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
      index: Int,
      formId: de.daldaro.core.shared.forms.FormId,
    ): UserStateManagement.FormState<ExtraValue>? {
      val state = extraStates.getValue(formId)[index]
      if (state != null) {
        return state
      }
      error("No extra state for $formId at index $index")
      return null
    }
    @JvmStatic
    fun bloodPressureFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.BloodPressure,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterBloodPressure(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )
    @JvmStatic
    fun vomitingFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.Vomiting,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterVomiting(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )
    @JvmStatic
    fun incontinenceFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.Incontinence,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterIncontinence(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )
    @JvmStatic
    fun washingFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.Washing,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterWashing(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )
    @JvmStatic
    fun groomingFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.Grooming,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterGrooming(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )
    @JvmStatic
    fun absenceFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.Absence,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterAbsence(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )
    @JvmStatic
    fun breathingFrequencyFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.BreathingFrequency,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterBreathingFrequency(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )
    @JvmStatic
    fun urinationFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.Urination,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterUrination(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )
    @JvmStatic
    fun oxygenSaturationFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.OxygenSaturation,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterOxygenSaturation(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )
    @JvmStatic
    fun fluidIntakeFilter(
      userFormFilter: UserFormFilter,
      formIdentifier: FormIdentifier.FluidIntake,
      focusPoint: FocusPoint,
      formMatchingResults: List<FormMatchingResult>,
    ): List<FormMatchingResult> =
      filterFluidIntake(
        userFormFilter = userFormFilter,
        formIdentifier = formIdentifier,
        focusPoint = focusPoint,
        formMatchingResults = formMatchingResults,
      )
    /**
     * Claim-filter wrapper. It goes through filterClaimedFluidIntake, which is the same result
     * getLogicFormFilter gives for a FluidIntake claim. The claim wrappers below repeat this for
     * their forms.
     */
    @JvmStatic
    fun fluidIntakeClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedFluidIntake(formMatchingResults)
    @JvmStatic
    fun bloodSugarClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedBloodSugar(formMatchingResults)
    @JvmStatic
    fun pulseClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedPulse(formMatchingResults)
    @JvmStatic
    fun incontinenceClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedIncontinence(formMatchingResults)
    @JvmStatic
    fun temperatureClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedTemperature(formMatchingResults)
    @JvmStatic
    fun defecationClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedDefecation(formMatchingResults)
    @JvmStatic
    fun fingertestClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedFingertest(formMatchingResults)
    @JvmStatic
    fun vomitingClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedVomiting(formMatchingResults)
    @JvmStatic
    fun oxygenSaturationClaimFilter(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
      filterClaimedOxygenSaturation(formMatchingResults)
  
        // Heights spoken in the wrong unit are corrected: meters above 20 are taken as centimeters,
        // centimeters below 3 as meters.
        private fun normalizeSpokenHeight(
            height: VitalValue.BodyHeight
        ): VitalValue.BodyHeight {
            // With a CM config, a spoken 1.75 gives Centimeters(1.75), which becomes Meters(1.75).
            // With an M config, a spoken 175 gives Meters(175.0), which becomes
            // Centimeters(175.0). Exactly 3 cm and exactly 20 m are kept. The number itself is
            // never rescaled, only relabelled.
            return when (height) {
                is VitalValue.BodyHeight.Centimeters ->
                    if (height.value < 3) VitalValue.BodyHeight.Meters(height.value) else height

                is VitalValue.BodyHeight.Meters ->
                    if (height.value > 20) VitalValue.BodyHeight.Centimeters(height.value) else height
            }
        }
        /**
         * Reads an absence instance back into a form. Each optional field is read only when the
         * config switch that made getAbsenceFormConfig add its slot is on, otherwise it is null,
         * so a slot that was never created is not looked up. startsAt uses the non-null getter
         * because its slot always exists with now as default. endsAt has no default and is read
         * nullable.
         */
        fun buildAbsenceFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Absence
        ) = with(SlotId.Absence) {
            HospitalForm.AbsenceForm(
                startsAt = formInstance.slots.getLocalDateTime(startsAt),
                endsAt = formInstance.slots.getLocalDateTimeOrNull(endsAt),
                status = formInstance.slots.getSingleDictionaryOrNull(status),
                location = when (formConfig.isLocationEnabled) {
                    true -> formInstance.slots.getText(location)
                    false -> null
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = when (formConfig.documentedAt != null) {
                    true -> formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    false -> null
                },
            )
        }
        /**
         * Blood loss has no optional slots. The amount may be empty. documentedAt is read
         * unconditionally because getBloodLossFormConfig always adds that slot.
         */
        fun buildBloodLossFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.BloodLoss
        ) = HospitalForm.BloodLossForm(
            amount = formInstance.slots.getNumberOrNull(SlotId.BloodLoss.amount),
            documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
        )
        /**
         * Systolic and diastolic are read separately as nullable numbers, so one value without the
         * other still yields a form, with the missing one null. Measurement type, comment,
         * documentation time and the shift-transition flag follow the config switches used by
         * getBloodPressureFormConfig.
         */
        fun buildBloodPressureFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.BloodPressure
        ) = with(SlotId.BloodPressure) {
            HospitalForm.BloodPressureForm(
                systolic = formInstance.slots.getNumberOrNull(systolic),
                diastolic = formInstance.slots.getNumberOrNull(diastolic),
                measurementType = when (formConfig.measurementType != null) {
                    true -> formInstance.slots.getSingleDictionaryOrNull(measurementType)
                    false -> null
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = when (formConfig.documentedAt != null) {
                    true -> formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    false -> null
                },
                isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                    true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    false -> null
                },
            )
        }
        /**
         * Same config-gated reading as blood pressure, with glucose as the single nullable number.
         */
        fun buildBloodSugarFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.BloodSugar
        ) = with(SlotId.BloodSugar) {
            HospitalForm.BloodSugarForm(
                glucose = formInstance.slots.getNumberOrNull(glucose),
                measurementType = when (formConfig.measurementType != null) {
                    true -> formInstance.slots.getSingleDictionaryOrNull(measurementType)
                    false -> null
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = when (formConfig.documentedAt != null) {
                    true -> formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    false -> null
                },
                isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                    true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    false -> null
                },
            )
        }
        /**
         * Reads the height number in the unit the config declares, then lets normalizeSpokenHeight
         * relabel implausible values. An empty slot gives a null height and skips normalization.
         * The unit here must match the one getBodyHeightFormConfig gave the slot; both switch on
         * bodyHeightUnit.
         */
        fun buildBodyHeightFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.BodyHeight
        ) = with(SlotId.BodyHeight) {
            HospitalForm.BodyHeightForm(
                height = formInstance.slots.getNumberOrNull(height)?.let {
                    normalizeSpokenHeight(
                        when (formConfig.bodyHeightUnit) {
                            HospitalFormConfig.BodyHeight.BodyHeightUnit.M -> VitalValue.BodyHeight.Meters(it.toDouble())
                            HospitalFormConfig.BodyHeight.BodyHeightUnit.CM -> VitalValue.BodyHeight.Centimeters(it.toDouble())
                        }
                    )
                },
                measurementType = when (formConfig.measurementType != null) {
                    true -> formInstance.slots.getSingleDictionaryOrNull(measurementType)
                    false -> null
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = when (formConfig.documentedAt != null) {
                    true -> formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    false -> null
                },
                isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                    true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    false -> null
                },
            )
        }
        /**
         * BMI is computed only when the config enables it and both the weight and the passed
         * height are known; otherwise bmi is null. In getPrimitiveFormStates the height is the
         * latest cached height of the selected resident when BMI is enabled, and null otherwise.
         */
        fun buildBodyWeightFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.BodyWeight,
            height: VitalValue.BodyHeight?
        ) = with(SlotId.BodyWeight) {
            // The weight argument here still resolves to SlotId.BodyWeight.weight, because a local
            // val is not in scope inside its own initializer. From the next statement on, weight
            // means the number just read.
            val weight = formInstance.slots.getNumberOrNull(weight)
            val bmi =
                if (formConfig.isBMIEnabled && weight != null && height != null) {
                    // The weight number is converted to Double before wrapping. calculateBMI
                    // receives the height in whichever unit it carries, meters or centimeters.
                    calculateBMI(VitalValue.BodyWeight(weight.toDouble()), height)
                } else {
                    null
                }

            HospitalForm.BodyWeightForm(
                weight = weight,
                measurementType = when (formConfig.measurementType != null) {
                    true -> formInstance.slots.getSingleDictionaryOrNull(measurementType)
                    false -> null
                },
                bmi = bmi,
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = when (formConfig.documentedAt != null) {
                    true -> formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    false -> null
                },
                isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                    true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    false -> null
                },
            )
        }
        /**
         * One nullable frequency number plus the config-gated optional fields shared with the
         * other vital signs.
         */
        fun buildBreathingFrequencyFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.BreathingFrequency
        ) = with(SlotId.BreathingFrequency) {
            HospitalForm.BreathingFrequencyForm(
                frequency = formInstance.slots.getNumberOrNull(frequency),
                measurementType = when (formConfig.measurementType != null) {
                    true -> formInstance.slots.getSingleDictionaryOrNull(measurementType)
                    false -> null
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = when (formConfig.documentedAt != null) {
                    true -> formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    false -> null
                },
                isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                    true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    false -> null
                },
            )
        }
    
        /**
         * Maps the stuhlgang dictionary id to an occurrence first. Amount and categories are read
         * only when that occurrence is Observation.Occurred and the config enables them. For any
         * other occurrence, or a disabled field, they stay null even if their slots hold values.
         * documentedAt is read unconditionally because
         * HospitalFormConfig.Defecation.getDefecationFormConfig always adds it.
         */
        fun buildDefecationFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Defecation
        ): HospitalForm.DefecationForm {
            val stuhlgang =
                stuhlgangOccurrenceFromId(formInstance.slots.getSingleDictionaryOrNull(SlotId.Defecation.stuhlgang))

            return HospitalForm.DefecationForm(
                occurrence = stuhlgang,
                amount = formConfig.amount
                    ?.takeIf { stuhlgang is Observation.Occurred }
                    ?.let { formInstance.slots.getNumberOrNull(SlotId.Defecation.amount) },
                categories = formConfig.categories
                    ?.takeIf { stuhlgang is Observation.Occurred }
                    ?.let { formInstance.slots.getMultiDictionary(SlotId.Defecation.categories) },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt)
            )
        }
        /**
         * Fingertest forms carry no documentation time. Body regions and result are read without
         * config checks, because getFingertestFormConfig always creates both slots.
         */
        fun buildFingertestFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Fingertest
        ): HospitalForm.FingertestForm {
            return HospitalForm.FingertestForm(
                bodyRegions = formInstance.slots.getMultiDictionary(SlotId.Fingertest.bodyRegions),
                result = formInstance.slots.getSingleDictionaryOrNull(SlotId.Fingertest.result),
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null
            )
        }
        /**
         * A rejected intake gets amount 0.0. When the config has a rejection option, the fluid
         * type is that option's key. Example: with options "w" to "Wasser" and "r" to "Tee
         * abgelehnt" and rejected = true, the result is amount 0.0 and fluidType "r". Without such
         * an option, the spoken fluid type is kept. The meal type is read only when configured.
         */
        fun buildFluidIntakeFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.FluidIntake
        ): HospitalForm.FluidIntakeForm {
            val rejected = formInstance.slots.getBoolean(SlotId.FluidIntake.rejected)
            val rejectedId = formConfig.findRejectionOptionId()
            return HospitalForm.FluidIntakeForm(
                amount = if (rejected) {
                    0.0
                } else {
                    formInstance.slots.getNumberOrNull(SlotId.FluidIntake.amount)
                },
                fluidType = if (rejected && rejectedId != null) {
                    rejectedId
                } else {
                    formInstance.slots.getSingleDictionaryOrNull(SlotId.FluidIntake.type)
                },
                wasRejected = rejected,
                mealType = formConfig.mealType
                    ?.let { formInstance.slots.getSingleDictionaryOrNull(SlotId.FluidIntake.mealType) },
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }
        /**
         * Chore forms have no type slot, so the hygiene type is the configured choreType. A
         * characteristic is kept only when it is among the options listed for choreType. A value
         * from another type, or a choreType without characteristics, gives null through orEmpty.
         */
        fun buildHygieneFormFromChoreFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Hygiene
        ): HospitalForm.HygieneForm {
            return HospitalForm.HygieneForm(
                hygieneType = formConfig.choreType,
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                fineGrainedType = HospitalForm.HygieneForm.FineGrainedType.CHORE,
                characteristic = formConfig.characteristics?.let { characteristics ->
                    formInstance.slots
                        .getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        .takeIf { characteristic ->
                            characteristic != null && characteristics[formConfig.choreType].orEmpty().containsKey(characteristic)
                        }
                },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }
        /**
         * The type comes from the form's own type slot, and the characteristic must belong to that
         * type. Example: with characteristics "a" to ("x" to "X"), type "a" and characteristic "x"
         * give "x", while type "b" gives null.
         */
        fun buildHygieneFormFromDefecationFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Hygiene
        ): HospitalForm.HygieneForm {
            val type = formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.type)
            return HospitalForm.HygieneForm(
                hygieneType = type,
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                fineGrainedType = HospitalForm.HygieneForm.FineGrainedType.DEFECATION,
                characteristic = formConfig.characteristics?.let { characteristics ->
                    formInstance.slots
                        .getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        .takeIf { characteristic ->
                            characteristic != null && characteristics[type].orEmpty().containsKey(characteristic)
                        }
                },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }
        /**
         * Unlike the fine-grained builders, this takes the characteristic as read whenever
         * characteristics are configured, without checking it against the chosen type. Its slot in
         * getHygieneFormConfig offers the characteristics of all hygiene types at once.
         */
        fun buildHygieneFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Hygiene
        ): HospitalForm.HygieneForm {
            return HospitalForm.HygieneForm(
                hygieneType = formInstance.slots
                    .getSingleDictionaryOrNull(SlotId.Hygiene.type),
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                fineGrainedType = HospitalForm.HygieneForm.FineGrainedType.HYGIENE,
                characteristic =
                    formConfig.characteristics?.let {
                        formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                    },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }
        /**
         * Grooming variant, with the type read from the slot and the characteristic checked
         * against it, as in the defecation variant.
         */
        fun buildHygieneFormFromGroomingFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Hygiene
        ): HospitalForm.HygieneForm {
            val type = formInstance.slots.getSingleDictionaryOrNull(SlotId.Hygiene.type)
            return HospitalForm.HygieneForm(
                hygieneType = type,
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                fineGrainedType = HospitalForm.HygieneForm.FineGrainedType.GROOMING,
                characteristic = formConfig.characteristics?.let { characteristics ->
                    formInstance.slots
                        .getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        .takeIf { characteristic ->
                            characteristic != null && characteristics[type].orEmpty().containsKey(characteristic)
                        }
                },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }
        /**
         * The type is fixed to the configured vomitingType, and the characteristic is checked
         * against that type. FormId.vomiting instances in getPrimitiveFormStates go through
         * buildVomitingFormFromFormInstance instead.
         */
        fun buildHygieneFormFromVomitingFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Hygiene
        ): HospitalForm.HygieneForm {
            return HospitalForm.HygieneForm(
                hygieneType = formConfig.vomitingType,
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                fineGrainedType = HospitalForm.HygieneForm.FineGrainedType.VOMITING,
                characteristic = formConfig.characteristics?.let { characteristics ->
                    formInstance.slots
                        .getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        .takeIf { characteristic ->
                            characteristic != null && characteristics[formConfig.vomitingType].orEmpty().containsKey(characteristic)
                        }
                },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }
        /**
         * The type slot is read twice: once for the result and once to check the characteristic
         * against it. In getPrimitiveFormStates, rejected washing instances are dropped before
         * this builder runs.
         */
        fun buildHygieneFormFromWashingFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Hygiene
        ): HospitalForm.HygieneForm {
            return HospitalForm.HygieneForm(
                hygieneType = formInstance.slots
                    .getSingleDictionaryOrNull(SlotId.Hygiene.type),
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                fineGrainedType = HospitalForm.HygieneForm.FineGrainedType.WASHING,
                characteristic = formConfig.characteristics?.let { characteristics ->
                    formInstance.slots
                        .getSingleDictionaryOrNull(SlotId.Hygiene.characteristic)
                        .takeIf { characteristic ->
                            characteristic != null && characteristics[formInstance.slots
                                .getSingleDictionaryOrNull(SlotId.Hygiene.type)].orEmpty().containsKey(characteristic)
                        }
                },
                documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
            )
        }
        /**
         * Incontinence has no documentation time. The product is read nullable, and the comment
         * only when comments are enabled.
         */
        fun buildIncontinenceFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Incontinence
        ): HospitalForm.IncontinenceForm {
            return HospitalForm.IncontinenceForm(
                product = formInstance.slots.getSingleDictionaryOrNull(SlotId.Incontinence.product),
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
            )
        }
        /**
         * Uses ?.let on the optional config parts instead of when, with the same effect: a null
         * config part yields a null field.
         */
        fun buildOxygenSaturationFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.OxygenSaturation,
        ): HospitalForm.OxygenSaturationForm {
            return HospitalForm.OxygenSaturationForm(
                saturation = formInstance.slots.getNumberOrNull(SlotId.OxygenSaturation.saturation),
                measurementType = formConfig.measurementType
                    ?.let { formInstance.slots.getSingleDictionaryOrNull(SlotId.OxygenSaturation.measurementType) },
                comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
                documentedAt = formConfig.documentedAt
                    ?.let { formInstance.slots.getLocalDateTime(SlotId.documentedAt) },
                isImportantForShiftTransition =
                    if (formConfig.isImportantForShiftTransitionEnabled) {
                        formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    } else {
                        null
                    },
            )
        }
        /**
         * Tools are read as single or multiple choice depending on whether the tools config is
         * DictionarySlotConfig.Single, so the read follows the same config the layout used. Body
         * regions require fingerTest.bodyRegions, not just fingerTest. The rejected slot is not
         * carried into the form; getPrimitiveFormStates uses it to decide whether the form is
         * shown.
         */
        fun buildPositioningFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Positioning
        ): HospitalForm.PositioningForm = HospitalForm.PositioningForm(
            positioning = formInstance.slots.getSingleDictionaryOrNull(SlotId.Positioning.positioning),
            tools = formConfig.tools?.let { config ->
                formInstance.slots.getDictionarySlotValue(
                    SlotId.Positioning.tools,
                    isSingle = config is DictionarySlotConfig.Single,
                )
            },
            fingerTest = formConfig.fingerTest
                ?.let { formInstance.slots.getSingleDictionaryOrNull(SlotId.Positioning.fingertest) },
            bodyRegions = formConfig.fingerTest?.bodyRegions
                ?.let { formInstance.slots.getMultiDictionary(SlotId.Positioning.bodyRegions) },
            comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
            documentedAt = formConfig.documentedAt
                ?.let { formInstance.slots.getLocalDateTime(SlotId.documentedAt) },
        )
    
    /**
     * Quality, rhythm and measurement type are read only when the config defines them, mirroring
     * getPulseFormConfig.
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
      isImportantForShiftTransition = if (formConfig.isImportantForShiftTransitionEnabled)
          formInstance.slots.getBoolean(SlotId.importantForShiftTransition) else null
    )
    /**
     * Same gating as pulse, without quality and rhythm.
     */
    fun buildTemperatureFormFromFormInstance(formInstance: FormState.Match, formConfig: HospitalFormConfig.Temperature):
        HospitalForm.TemperatureForm = HospitalForm.TemperatureForm(
      temperature = formInstance.slots.getNumberOrNull(SlotId.Temperature.temperature),
      measurementType = if (formConfig.measurementType != null)
          formInstance.slots.getSingleDictionaryOrNull(SlotId.Temperature.measurementType) else null,
      comment = if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null,
      documentedAt = if (formConfig.documentedAt != null) formInstance.slots.getLocalDateTime(
          SlotId.documentedAt) else null,
      isImportantForShiftTransition = if (formConfig.isImportantForShiftTransitionEnabled)
          formInstance.slots.getBoolean(SlotId.importantForShiftTransition) else null
    )
    /**
     * The fluid type is read from the type slot only when fluidType is configured. The amount is
     * always read as a nullable number.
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
     * The amount is nullable. documentedAt is read unconditionally because
     * HospitalFormConfig.Vomiting.getVomitingFormConfig always adds it.
     */
    fun buildVomitingFormFromFormInstance(formInstance: FormState.Match, formConfig: HospitalFormConfig.Vomiting):
        HospitalForm.VomitingForm =
        HospitalForm.VomitingForm(
      amount = formInstance.slots.getNumberOrNull(SlotId.Vomiting.amount),
      documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt)
    )
    /**
     * Free-text comment slot with an empty-text default. The caller picks the filling strategy:
     * fluid intake and chore pass NoopFillingStrategy, and the other layouts here pass
     * QAFillingStrategy.
     */
    fun commentSlot(fillingStrategy: FillingStrategy): Slot =
        Slot(prompt = "Bemerkung", fillingStrategy = fillingStrategy, config =
        Slot.Config.Text(defaultValue = Value.Text("")))
    /**
     * startsAt defaults to now and endsAt has no default; both take their allowed range from the
     * config. Status is a dictionary slot. Location, comment and documentation time exist only
     * when enabled. supportsMultipleInstances is false.
     */
    fun HospitalFormConfig.Absence.getAbsenceFormConfig(now: LocalDateTime): InternalFormConfig.Form =
        buildMap<de.daldaro.core.shared.forms.SlotId, Slot> {
      // The start, end, location and comment slots share QAFillingStrategy. Status uses whatever
      // Builder.singleDictionarySlot sets by default.
      val fillingStrategy: FillingStrategy = QAFillingStrategy

      put(SlotId.Absence.startsAt, Slot(prompt = "Beginn", fillingStrategy = fillingStrategy,
          config = Slot.Config.DateTime(defaultValue = Value.DateTime(now),
          range = startsAt.range)))

      put(SlotId.Absence.endsAt, Slot(prompt = "Ende", fillingStrategy = fillingStrategy,
          config = Slot.Config.DateTime(range = endsAt.range)))

      put(SlotId.Absence.status, Builder.singleDictionarySlot(name = "Status", config =
          statusOptions))

      if (isLocationEnabled) {
        put(SlotId.Absence.location, Slot(prompt = "Aufenthaltsort", fillingStrategy =
            fillingStrategy, config = Slot.Config.Text(defaultValue = Value.Text(""))))
      }

      if (isCommentEnabled) {
        put(SlotId.comment, commentSlot(fillingStrategy))
      }

      if (documentedAt != null) {
        put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
      }
    }.let { slots ->
      InternalFormConfig.Form(prompt = "Abwesenheit", slots = slots, supportsMultipleInstances = false)
    }
    /**
     * The amount is converted to ml with container volumes allowed, and documentedAt is always
     * present. This layout and fluid intake are the only ones here with supportsMultipleInstances
     * = true.
     */
    fun HospitalFormConfig.BloodLoss.getBloodLossFormConfig(now: LocalDateTime): InternalFormConfig.Form =
        buildMap<de.daldaro.core.shared.forms.SlotId, Slot> {
      put(SlotId.BloodLoss.amount, Builder.numberSlot(name = "Menge", config = amount,
          unitConfig = UnitConfig(type = UnitConfig.UnitType.VOLUME_WITH_CONTAINERS, target =
          UnitDE.VolumeWithContainers.ml)))
      put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
    }.let { slots ->
      InternalFormConfig.Form(prompt = "Blutverlust", slots = slots, supportsMultipleInstances = true)
    }
    /**
     * Both pressure values use the BLOOD_PRESSURE unit type with the same configured target unit.
     * The optional slots mirror buildBloodPressureFormFromFormInstance. The shift-transition flag
     * is added with filling disabled.
     */
    fun HospitalFormConfig.BloodPressure.getBloodPressureFormConfig(now: LocalDateTime): InternalFormConfig.Form =
        buildMap<de.daldaro.core.shared.forms.SlotId, Slot> {
      put(SlotId.BloodPressure.systolic, Builder.numberSlot(name = "Systole", config =
          systolic, unitConfig = UnitConfig(type = UnitConfig.UnitType.BLOOD_PRESSURE, target = bloodPressureUnit)))
      put(SlotId.BloodPressure.diastolic, Builder.numberSlot(name = "Diastole", config =
          diastolic, unitConfig = UnitConfig(type = UnitConfig.UnitType.BLOOD_PRESSURE,
          target = bloodPressureUnit)))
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
      if (isImportantForShiftTransitionEnabled) {
        put(SlotId.importantForShiftTransition, isImportantForShiftTransitionSlot(false))
      }
    }.let { slots ->
      InternalFormConfig.Form(prompt = "Blutdruck", slots = slots, supportsMultipleInstances = false)
    }
    /**
     * The glucose target unit follows glucoseUnit: MG_DL maps to mg/dl and MMOL_L to mmol/l. The
     * comment slot is built inline with the same values commentSlot(QAFillingStrategy) produces.
     */
    fun HospitalFormConfig.BloodSugar.getBloodSugarFormConfig(now: LocalDateTime): InternalFormConfig.Form =
        buildMap<de.daldaro.core.shared.forms.SlotId, Slot> {
      put(SlotId.BloodSugar.glucose, Builder.numberSlot(name = "Blutzucker", config = glucose,
          unitConfig = UnitConfig(type = UnitConfig.UnitType.CONCENTRATION, target =
          when (glucoseUnit) {
            HospitalFormConfig.BloodSugar.GlucoseUnit.MG_DL -> UnitDE.Concentration.mgdl
            HospitalFormConfig.BloodSugar.GlucoseUnit.MMOL_L -> UnitDE.Concentration.mmoll
          })))
      if (measurementType != null) {
        put(SlotId.BloodSugar.measurementType,
            Builder.singleDictionarySlot(name = "Messart", config = measurementType))
      }
      if (isCommentEnabled) {
        put(SlotId.comment, Slot(prompt = "Bemerkung", fillingStrategy =
            QAFillingStrategy, config = Slot.Config.Text(defaultValue = Value.Text(""))))
      }
      if (documentedAt != null) {
        put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
      }
      if (isImportantForShiftTransitionEnabled) {
        put(SlotId.importantForShiftTransition, isImportantForShiftTransitionSlot(false))
      }
    }.let { slots ->
      InternalFormConfig.Form(prompt = "Blutzucker", slots = slots, supportsMultipleInstances = false)
    }
    /**
     * The height target unit follows bodyHeightUnit. buildBodyHeightFormFromFormInstance uses the
     * same switch to label the number it reads.
     */
    fun HospitalFormConfig.BodyHeight.getBodyHeightFormConfig(now: LocalDateTime): InternalFormConfig.Form =
        buildMap<de.daldaro.core.shared.forms.SlotId, Slot> {
      put(SlotId.BodyHeight.height, Builder.numberSlot(name = "Körpergröße", config =
          bodyHeight, unitConfig = UnitConfig(type = UnitConfig.UnitType.DISTANCE, target =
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
      InternalFormConfig.Form(prompt = "Körpergröße", slots = slots, supportsMultipleInstances = false)
    }
  
        /**
         * Passes positional arguments to Builder.numberSlot (name, config, unit) and adds the same
         * optional slots as the other vital signs.
         */
        fun HospitalFormConfig.Temperature.getBodyTemperatureFormConfig(
            now: LocalDateTime,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                put(
                    SlotId.Temperature.temperature,
                    Builder.numberSlot(
                        "Körpertemperatur",
                        temperature,
                        UnitConfig(UnitConfig.UnitType.TEMPERATURE, temperatureUnit),
                    ),
                )
                measurementType?.let {
                    put(
                        SlotId.Temperature.measurementType,
                        Builder.singleDictionarySlot("Messart", it),
                    )
                }
                if (isCommentEnabled) put(SlotId.comment, commentSlot(QAFillingStrategy))
                documentedAt?.let { put(SlotId.documentedAt, it.toDocumentedAtSlot(now)) }
                if (isImportantForShiftTransitionEnabled) {
                    put(SlotId.importantForShiftTransition, isImportantForShiftTransitionSlot(false))
                }
            }

            return InternalFormConfig.Form(
                "Körpertemperatur",
                slots,
                supportsMultipleInstances = false,
            )
        }
        /**
         * Body weight has no BMI slot. The BMI is computed on read in
         * buildBodyWeightFormFromFormInstance.
         */
        fun HospitalFormConfig.BodyWeight.getBodyWeightFormConfig(
            now: LocalDateTime,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                put(
                    SlotId.BodyWeight.weight,
                    Builder.numberSlot(
                        "Körpergewicht",
                        bodyWeight,
                        UnitConfig(UnitConfig.UnitType.WEIGHT, bodyWeightUnit),
                    ),
                )
                measurementType?.let {
                    put(
                        SlotId.BodyWeight.measurementType,
                        Builder.singleDictionarySlot("Messart", it),
                    )
                }
                if (isCommentEnabled) put(SlotId.comment, commentSlot(QAFillingStrategy))
                documentedAt?.let { put(SlotId.documentedAt, it.toDocumentedAtSlot(now)) }
                if (isImportantForShiftTransitionEnabled) {
                    put(SlotId.importantForShiftTransition, isImportantForShiftTransitionSlot(false))
                }
            }

            return InternalFormConfig.Form(
                "Körpergewicht",
                slots,
                supportsMultipleInstances = false,
            )
        }
        /**
         * The frequency slot converts to the configured breathing frequency unit. The optional
         * slots match the other vital signs.
         */
        fun HospitalFormConfig.BreathingFrequency.getBreathingFrequencyFormConfig(
            now: LocalDateTime,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                put(
                    SlotId.BreathingFrequency.frequency,
                    Builder.numberSlot(
                        "Atemfrequenz",
                        breathingFrequency,
                        UnitConfig(UnitConfig.UnitType.FREQUENCY, breathingFrequencyUnit),
                    ),
                )
                measurementType?.let {
                    put(
                        SlotId.BreathingFrequency.measurementType,
                        Builder.singleDictionarySlot("Messart", it),
                    )
                }
                if (isCommentEnabled) put(SlotId.comment, commentSlot(QAFillingStrategy))
                documentedAt?.let { put(SlotId.documentedAt, it.toDocumentedAtSlot(now)) }
                if (isImportantForShiftTransitionEnabled) {
                    put(SlotId.importantForShiftTransition, isImportantForShiftTransitionSlot(false))
                }
            }

            return InternalFormConfig.Form(
                "Atemfrequenz",
                slots,
                supportsMultipleInstances = false,
            )
        }
        /**
         * No type slot, since the chore type is fixed in config. The characteristic slot uses the
         * characteristics of choreType. With a null choreType the list is empty, but the slot is
         * still added whenever characteristics exist; getPrimitiveFormConfig calls this only when
         * choreType is set. The comment uses NoopFillingStrategy, and documentedAt is always
         * added.
         */
        fun HospitalFormConfig.Hygiene.getChoreFormConfig(
            now: LocalDateTime,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                if (isCommentEnabled) put(SlotId.comment, commentSlot(NoopFillingStrategy))
                (this@getChoreFormConfig).getCharacteristicsForHygieneTypes(
                    listOfNotNull(choreType),
                )?.let {
                    put(
                        SlotId.Hygiene.characteristic,
                        Builder.singleDictionarySlot(
                            "Art",
                            DictionarySlotConfig.Single(it, null, false),
                            null,
                            NoopFillingStrategy,
                        ),
                    )
                }
                put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
            }

            return InternalFormConfig.Form(
                "Zimmerreinigung",
                slots,
                supportsMultipleInstances = false,
            )
        }
        /**
         * The type slot offers only defecationTypes. The config default survives only if it is one
         * of them, so it cannot preselect an option that is not shown, and defaultType overrides
         * it. hasDefecated starts true and is filled by similarity.
         */
        fun HospitalFormConfig.Hygiene.getDefecationFormConfig(
            now: LocalDateTime,
            defaultType: Value.SingleDictionary?,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                put(
                    SlotId.Hygiene.type,
                    Builder.singleDictionarySlot(
                        "Stuhlgangsart",
                        // Only the defecation types are offered, and only kept as default if one of them
                        hygieneType.copy(
                            options = hygieneType.options
                                .filterKeys { it in defecationTypes },
                            defaultValue = hygieneType.defaultValue?.takeIf { it in defecationTypes },
                        ),
                        defaultType,
                    ),
                )
                (this@getDefecationFormConfig).getCharacteristicsForHygieneTypes(
                    defecationTypes,
                )?.let {
                    put(
                        SlotId.Hygiene.characteristic,
                        Builder.singleDictionarySlot(
                            "Art",
                            DictionarySlotConfig.Single(it, null, false),
                            null,
                            NoopFillingStrategy,
                        ),
                    )
                }
                // This is the only layout that adds hasDefecated, so setNoDefecationFeatureActive
                // checks that the slot exists before reading it.
                put(
                    SlotId.hasDefecated,
                    InternalFormConfig.Form.Slot(
                        "Stuhlgang gehabt",
                        fillingStrategy = SimilarityFillingStrategy,
                        config = InternalFormConfig.Form.Slot.Config.Boolean(
                            Value.Boolean(true),
                        ),
                    ),
                )
                if (isCommentEnabled) {
                    put(SlotId.comment, commentSlot(QAFillingStrategy))
                }
                put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
            }

            return InternalFormConfig.Form(
                "Stuhlgang",
                slots,
                supportsMultipleInstances = false,
            )
        }
        /**
         * A result dictionary plus a multiple-choice body-region slot that starts from
         * defaultBodyRegions and uses NoopFillingStrategy. There is no documentation time.
         */
        fun HospitalFormConfig.Fingertest.getFingertestFormConfig(
            defaultBodyRegions: Value.MultiDictionary? = null,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                put(
                    SlotId.Fingertest.result,
                    Builder.singleDictionarySlot(
                        "Ergebnis",
                        resultOptions,
                    ),
                )
                put(
                    SlotId.Fingertest.bodyRegions,
                    Builder.multiDictionarySlot(
                        "Körperstellen",
                        bodyRegions,
                        defaultBodyRegions,
                        NoopFillingStrategy,
                    ),
                )
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(QAFillingStrategy),
                    )
                }
            }
            return InternalFormConfig.Form(
                "Fingertest",
                slots,
                supportsMultipleInstances = false,
            )
        }
        /**
         * The amount and type parameters override the defaults of their slots. The config's own
         * amount is reached through this@getFluidIntakeFormConfig, because the parameter shadows
         * it. rejected starts false, is filled by similarity, and later decides in
         * getPrimitiveFormStates whether the instance is shown. Multiple instances are allowed.
         */
        fun HospitalFormConfig.FluidIntake.getFluidIntakeFormConfig(
            now: LocalDateTime,
            amount: Value.Number? = null,
            type: Value.SingleDictionary? = null,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                put(
                    SlotId.FluidIntake.amount,
                    Builder.numberSlot(
                        "Flüssigkeitsmenge",
                        this@getFluidIntakeFormConfig.amount,
                        UnitConfig(UnitConfig.UnitType.VOLUME_WITH_CONTAINERS, UnitDE.VolumeWithContainers.ml),
                        amount,
                    ),
                )
                put(
                    SlotId.FluidIntake.type,
                    Builder.singleDictionarySlot(
                        "Flüssigkeitstyp",
                        fluidType,
                        type,
                    ),
                )
                put(
                    SlotId.FluidIntake.rejected,
                    InternalFormConfig.Form.Slot(
                        "Abgelehnt",
                        fillingStrategy = SimilarityFillingStrategy,
                        config = InternalFormConfig.Form.Slot.Config.Boolean(
                            Value.Boolean(false),
                        ),
                    ),
                )

                // Meal type and comment use NoopFillingStrategy. documentedAt is always added.
                mealType?.let {
                    put(
                        SlotId.FluidIntake.mealType,
                        Builder.singleDictionarySlot(
                            "Mahlzeit",
                            it,
                            null,
                            NoopFillingStrategy,
                        ),
                    )
                }
                if (isCommentEnabled) {
                    put(
                        SlotId.comment,
                        commentSlot(NoopFillingStrategy),
                    )
                }
                put(
                    SlotId.documentedAt,
                    documentedAt.toDocumentedAtSlot(now),
                )
            }
            return InternalFormConfig.Form(
                "Einfuhr",
                slots,
                supportsMultipleInstances = true,
            )
        }
        /**
         * The type slot is restricted to groomingTypes, with the same default rule as the
         * defecation layout. The characteristics of all grooming types are merged into one slot.
         */
        fun HospitalFormConfig.Hygiene.getGroomingFormConfig(
            now: LocalDateTime,
            defaultType: Value.SingleDictionary? = null,
        ): InternalFormConfig.Form {
            val slots = buildMap {
                put(
                    SlotId.Hygiene.type,
                    Builder.singleDictionarySlot(
                        "Körperpflegeart",
                        // Only the grooming types are offered, and only kept as default if one of them
                        hygieneType.copy(
                            options = hygieneType.options
                                .filterKeys { it in groomingTypes },
                            defaultValue = hygieneType.defaultValue?.takeIf { it in groomingTypes },
                        ),
                        defaultType,
                    ),
                )
                (this@getGroomingFormConfig).getCharacteristicsForHygieneTypes(
                    groomingTypes,
                )?.let {
                    put(
                        SlotId.Hygiene.characteristic,
                        Builder.singleDictionarySlot(
                            "Art",
                            DictionarySlotConfig.Single(it, null, false),
                            null,
                            NoopFillingStrategy,
                        ),
                    )
                }
                if (isCommentEnabled) put(SlotId.comment, commentSlot(QAFillingStrategy))
                put(SlotId.documentedAt, documentedAt.toDocumentedAtSlot(now))
            }

            return InternalFormConfig.Form(
                "Körperpflege",
                slots,
                supportsMultipleInstances = false,
            )
        }

    
        /**
         * The type slot offers every hygiene type, and the characteristic slot merges the
         * characteristics of all of them. Unlike the fine-grained layouts, the comment slot is
         * always present here, while buildHygieneFormFromFormInstance reads it only when comments
         * are enabled. listOfNotNull drops the characteristic pair when characteristics are null,
         * before toMap.
         */
        fun HospitalFormConfig.Hygiene.getHygieneFormConfig(
            now: LocalDateTime,
            category: Value.SingleDictionary? = null,
        ) = InternalFormConfig.Form(
            prompt = "Hygiene",
            slots = listOfNotNull(
                SlotId.Hygiene.type to Builder.singleDictionarySlot(
                    "Kategorie",
                    hygieneType,
                    category,
                ),
                getCharacteristicsForHygieneTypes(hygieneType.options.keys.toList())?.let {
                    SlotId.Hygiene.characteristic to Builder.singleDictionarySlot("Art", DictionarySlotConfig.Single(it, null, false), fillingStrategy = NoopFillingStrategy)
                },
                SlotId.comment to commentSlot(QAFillingStrategy),
                SlotId.documentedAt to documentedAt.toDocumentedAtSlot(now),
            ).toMap(),
            !isFineGrainedHygieneEnabled,
            supportsMultipleInstances = false,
        )
        /**
         * Types are filtered to washingTypes, and the default is kept only if it is listed. A true
         * washingRejected value makes getPrimitiveFormStates drop the instance and makes
         * setWashingRejectedFeatureActive raise its flag.
         */
        fun HospitalFormConfig.Hygiene.getWashingFormConfig(
            now: LocalDateTime,
            defaultType: Value.SingleDictionary? = null,
        ) = InternalFormConfig.Form(
            prompt = "Waschen",
            slots = listOfNotNull(
                SlotId.Hygiene.type to Builder.singleDictionarySlot("Waschart",
                    hygieneType.copy(
                        options = hygieneType.options.filter { washingTypes.contains(it.key) },
                        defaultValue = hygieneType.defaultValue?.takeIf(washingTypes::contains)),
                    defaultType,
                ),
                getCharacteristicsForHygieneTypes(washingTypes)?.let {
                    SlotId.Hygiene.characteristic to Builder.singleDictionarySlot(
                        "Art",
                        DictionarySlotConfig.Single(it, null, false),
                        fillingStrategy = NoopFillingStrategy)
                },
                SlotId.washingRejected to InternalFormConfig.Form.Slot(
                    prompt = "Abgelehnt",
                    fillingStrategy = SimilarityFillingStrategy,
                    config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                ),
                if (isCommentEnabled) SlotId.comment to commentSlot(QAFillingStrategy) else null,
                SlotId.documentedAt to documentedAt.toDocumentedAtSlot(now),
            ).toMap(),
            supportsMultipleInstances = false,
        )
        /**
         * Tools use Builder.dictionarySlot, and the builder reads them as single or multiple
         * choice depending on the tools config. The finger test value and its body regions are
         * separate slots; the body-region slot exists only when bodyRegions is configured.
         * rejected is always present and starts false.
         */
        fun HospitalFormConfig.Positioning.getPositioningFormConfig(
            now: LocalDateTime,
            positioningType: Value.SingleDictionary? = null,
        ) = InternalFormConfig.Form(
            prompt = "Bewegung",
            slots = listOfNotNull(
                SlotId.Positioning.positioning to Builder.singleDictionarySlot(
                    name = "Bewegung",
                    config = positioning,
                    overrideDefault = positioningType,
                ),
                tools?.let {
                    SlotId.Positioning.tools to Builder.dictionarySlot(
                        "Hilfsmittel",
                        "Hilfsmittel",
                        it)
                },
                fingerTest?.let {
                    SlotId.Positioning.fingertest to Builder.singleDictionarySlot(
                        "Fingertest",
                        it.fingerTest,
                    )
                },
                fingerTest?.bodyRegions?.let {
                    SlotId.Positioning.bodyRegions to Builder.multiDictionarySlot(
                        "Fingertest Körperstellen",
                        it,
                        fillingStrategy = NoopFillingStrategy)
                },
                SlotId.Positioning.rejected to InternalFormConfig.Form.Slot(
                    prompt = "Abgelehnt",
                    fillingStrategy = SimilarityFillingStrategy,
                    config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                ),
                if (isCommentEnabled) SlotId.comment to commentSlot(QAFillingStrategy) else null,
                documentedAt?.let { SlotId.documentedAt to it.toDocumentedAtSlot(now) },
            ).toMap(),
            supportsMultipleInstances = false,
        )
        /**
         * The amount uses plain VOLUME in ml, unlike fluid intake and blood loss, which allow
         * container volumes. this.amount is the config, and amount is the overriding default.
         */
        fun HospitalFormConfig.Urination.getUrinationFormConfig(
            now: LocalDateTime,
            amount: Value.Number? = null,
            type: Value.SingleDictionary? = null,
        ) = InternalFormConfig.Form(
            prompt = "Ausfuhr",
            slots = listOfNotNull(
                SlotId.Urination.amount to Builder.numberSlot(
                    name = "Menge",
                    config = this.amount,
                    overrideDefault = amount,
                    unitConfig = UnitConfig(UnitConfig.UnitType.VOLUME, UnitDE.Volume.ml),
                ),
                fluidType?.let {
                    SlotId.Urination.type to Builder.singleDictionarySlot(
                        name = "Flüssigkeit",
                        config = it,
                        overrideDefault = type
                    )
                },
                if (isCommentEnabled) SlotId.comment to commentSlot(QAFillingStrategy) else null,
                documentedAt?.let { SlotId.documentedAt to it.toDocumentedAtSlot(now) },
            ).toMap(),
            supportsMultipleInstances = false,
        )
        /**
         * Contains only a characteristic slot for vomitingType, plus the optional comment and the
         * documentation time.
         */
        fun HospitalFormConfig.Hygiene.getVomitingFormConfig(
            now: LocalDateTime,
        ) = InternalFormConfig.Form(
            prompt = "Erbrechen",
            slots = listOfNotNull(
                getCharacteristicsForHygieneTypes(listOfNotNull(vomitingType))?.let {
                    SlotId.Hygiene.characteristic to Builder.singleDictionarySlot("Art", DictionarySlotConfig.Single(it, null, false), fillingStrategy = NoopFillingStrategy)
                },
                if (isCommentEnabled) SlotId.comment to commentSlot(QAFillingStrategy) else null,
                SlotId.documentedAt to documentedAt.toDocumentedAtSlot(now),
            ).toMap(),
            supportsMultipleInstances = false,
        )
        /**
         * this.product is the configured dictionary and product an optional override, and the
         * product slot uses NoopFillingStrategy. The positional false goes to the same parameter
         * that getHygieneFormConfig fills with !isFineGrainedHygieneEnabled.
         */
        fun HospitalFormConfig.Incontinence.getIncontinenceFormConfig(
            product: Value.SingleDictionary? = null,
        ) = InternalFormConfig.Form(
            prompt = "Inkontinenzversorgung",
            slots = listOfNotNull(
                SlotId.Incontinence.product to Builder.singleDictionarySlot(
                    "Inkontinenzprodukt",
                    this.product,
                    product,
                    NoopFillingStrategy),
                when (isCommentEnabled) {
                    false -> null
                    true -> SlotId.comment to commentSlot(QAFillingStrategy)
                },
            ).toMap(),
            false,
            supportsMultipleInstances = false,
        )
        /**
         * Boolean slot defaulting to false, filled by similarity only when isFillingEnabled. Every
         * layout in this file passes false, so the slot uses NoopFillingStrategy everywhere here.
         */
        fun isImportantForShiftTransitionSlot(isFillingEnabled: Boolean) = InternalFormConfig.Form.Slot(
            prompt = "Wichtig für Schichtübergabe",
            fillingStrategy = if (isFillingEnabled) SimilarityFillingStrategy else NoopFillingStrategy,
            config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
        )
        /**
         * takeIf { it }?.let turns a Boolean switch into an optional pair, which listOfNotNull
         * drops when the switch is false.
         */
        fun HospitalFormConfig.OxygenSaturation.getOxygenSaturationFormConfig(
            now: LocalDateTime
        ) = InternalFormConfig.Form(
            prompt = "Blutsauerstoff",
            slots = listOfNotNull(
                SlotId.OxygenSaturation.saturation to Builder.numberSlot(
                    name = "Blutsauerstoff",
                    config = oxygenSaturation,
                    unitConfig = UnitConfig(UnitConfig.UnitType.PERCENTAGE,
                        oxygenSaturationUnit)
                ),
                measurementType?.let {
                    SlotId.OxygenSaturation.measurementType to Builder.singleDictionarySlot(
                        "Messart",
                        it,
                    )
                },
                isCommentEnabled.takeIf { it }?.let { SlotId.comment to commentSlot(QAFillingStrategy) },
                documentedAt?.let { SlotId.documentedAt to it.toDocumentedAtSlot(now) },
                isImportantForShiftTransitionEnabled.takeIf { it }?.let { SlotId.importantForShiftTransition to isImportantForShiftTransitionSlot(false) },
            ).toMap(),
            supportsMultipleInstances = false,
        )
        /**
         * Quality and rhythm use NoopFillingStrategy. Measurement type uses the builder default.
         */
        fun HospitalFormConfig.Pulse.getPulseFormConfig(
            now: LocalDateTime
        ) = InternalFormConfig.Form(
            prompt = "Puls",
            slots = listOfNotNull(
                SlotId.Pulse.pulse to Builder.numberSlot(
                    name = "Puls",
                    config = pulse,
                    unitConfig = UnitConfig(UnitConfig.UnitType.FREQUENCY,
                        pulseUnit)
                ),
                quality?.let {
                    SlotId.Pulse.quality to Builder.singleDictionarySlot("Qualität", it, fillingStrategy = NoopFillingStrategy)
                },
                rhythm?.let {
                    SlotId.Pulse.rhythm to Builder.singleDictionarySlot("Rhythmus", it, fillingStrategy = NoopFillingStrategy)
                },
                measurementType?.let {
                    SlotId.Pulse.measurementType to Builder.singleDictionarySlot(
                        "Messart",
                        it,
                    )
                },
                isCommentEnabled.takeIf { it }?.let { SlotId.comment to commentSlot(QAFillingStrategy) },
                documentedAt?.let { SlotId.documentedAt to it.toDocumentedAtSlot(now) },
                isImportantForShiftTransitionEnabled.takeIf { it }?.let { SlotId.importantForShiftTransition to isImportantForShiftTransitionSlot(false) },
            ).toMap(),
            supportsMultipleInstances = false,
        )

    
        //region USER STATE -> FORM VALUES
        suspend fun setBloodSugarFormUserValue(
            bloodSugarForm: UpdateUserState.UserBloodSugarForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            // Building the map first fixes the call order, since mapOf keeps insertion order.
            // forEach then awaits each suspending setUserValue before the next.
            val valuesToSet = mapOf(
                SlotId.BloodSugar.glucose to bloodSugarForm.glucose.toNumberValueOrNull(),
                SlotId.BloodSugar.measurementType to bloodSugarForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bloodSugarForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bloodSugarForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bloodSugarForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            )
            valuesToSet.forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
        /**
         * Systolic and diastolic are written as two separate number slots.
         */
        suspend fun setBloodPressureFormUserValue(
            bloodPressureForm: UpdateUserState.UserBloodPressureForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            val valuesToSet = mapOf(
                SlotId.BloodPressure.systolic to bloodPressureForm.systolic.toNumberValueOrNull(),
                SlotId.BloodPressure.diastolic to bloodPressureForm.diastolic.toNumberValueOrNull(),
                SlotId.BloodPressure.measurementType to bloodPressureForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bloodPressureForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bloodPressureForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bloodPressureForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            )
            valuesToSet.forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
        /**
         * Only amount and documentation time are written, matching the two-slot layout.
         */
        suspend fun setBloodLossFormUserValue(
            bloodLossForm: UpdateUserState.UserBloodLossForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            val valuesToSet = mapOf(
                SlotId.BloodLoss.amount to bloodLossForm.amount.toNumberValueOrNull(),
                SlotId.documentedAt to bloodLossForm.documentedAt.toDateTimeValueOrNull(),
            )
            valuesToSet.forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
        /**
         * Location and comment are passed even when the layout omitted them because the config
         * disabled them.
         */
        suspend fun setAbsenceFormUserValue(
            absenceForm: UpdateUserState.UserAbsenceForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            val valuesToSet = mapOf(
                SlotId.Absence.startsAt to absenceForm.startsAt.toDateTimeValueOrNull(),
                SlotId.Absence.endsAt to absenceForm.endsAt.toDateTimeValueOrNull(),
                SlotId.Absence.status to absenceForm.status.toDictionaryValueOrNull(),
                SlotId.Absence.location to absenceForm.location.toTextValueOrNull(),
                SlotId.comment to absenceForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to absenceForm.documentedAt.toDateTimeValueOrNull(),
            )
            valuesToSet.forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
        /**
         * The height is written as given. normalizeSpokenHeight applies only when a form is read
         * back.
         */
        suspend fun setBodyHeightFormUserValue(
            bodyHeightForm: UpdateUserState.UserBodyHeightForm,
            setUserValue: suspend (location: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit
        ) {
            mapOf(
                SlotId.BodyHeight.height to bodyHeightForm.height.toNumberValueOrNull(),
                SlotId.BodyHeight.measurementType to bodyHeightForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bodyHeightForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bodyHeightForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bodyHeightForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            ).forEach { (dataLocation, value) ->
                setUserValue(
                    dataLocation,
                    value
                )
            }
        }
        /**
         * No BMI is written, because it has no slot.
         */
        suspend fun setBodyWeightFormUserValue(
            bodyWeightForm: UpdateUserState.UserBodyWeightForm,
            setUserValue: suspend (location: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit
        ) {
            mapOf(
                SlotId.BodyWeight.weight to bodyWeightForm.weight.toNumberValueOrNull(),
                SlotId.BodyWeight.measurementType to bodyWeightForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bodyWeightForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bodyWeightForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bodyWeightForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            ).forEach { (dataLocation, value) ->
                setUserValue(
                    dataLocation,
                    value
                )
            }
        }
        /**
         * Same five slots as body weight, with frequency in place of weight.
         */
        suspend fun setBreathingFrequencyFormUserValue(
            breathingFrequencyForm: UpdateUserState.UserBreathingFrequencyForm,
            setUserValue: suspend (location: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit
        ) {
            mapOf(
                SlotId.BreathingFrequency.frequency to breathingFrequencyForm.frequency.toNumberValueOrNull(),
                SlotId.BreathingFrequency.measurementType to breathingFrequencyForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to breathingFrequencyForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to breathingFrequencyForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to breathingFrequencyForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            ).forEach { (dataLocation, value) ->
                setUserValue(
                    dataLocation,
                    value
                )
            }
        }
        /**
         * The occurrence is converted back to a stuhlgang id with toStuhlgangId. A null occurrence
         * skips that call through ?. and passes null to toDictionaryValueOrNull.
         */
        suspend fun setDefecationFormUserValue(
            defecationForm: UpdateUserState.UserDefecationForm,
            setUserValue: suspend (location: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit
        ) {
            mapOf(
                SlotId.Defecation.stuhlgang to defecationForm.occurrence?.toStuhlgangId().toDictionaryValueOrNull(),
                SlotId.Defecation.amount to defecationForm.amount.toNumberValueOrNull(),
                SlotId.Defecation.categories to defecationForm.categories.toMultiDictionaryValueOrNull(),
                SlotId.documentedAt to defecationForm.documentedAt.toDateTimeValueOrNull(),
            ).forEach { (dataLocation, value) ->
                setUserValue(
                    dataLocation,
                    value
                )
            }
        }
    
        // Each setter hands the form's values to setUserValue one slot at a time, in map order.
        suspend fun setFingertestFormUserValue(
            fingertestForm: UpdateUserState.UserFingertestForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // with(SlotId.Fingertest) lets bodyRegions and result name the fingertest slots, while
            // the shared comment slot needs its full SlotId prefix.
            with(SlotId.Fingertest) {
                mapOf(
                    bodyRegions to fingertestForm.bodyRegions.toMultiDictionaryValueOrNull(),
                    result to fingertestForm.result.toDictionaryValueOrNull(),
                    SlotId.comment to fingertestForm.comment.toTextValueOrNull(),
                ).forEach { (valueId, value) -> setUserValue(valueId, value) }
            }
        }
        /**
         * wasRejected goes into the rejected slot. buildFluidIntakeFormFromFormInstance reads that
         * slot back to zero the amount.
         */
        suspend fun setFluidIntakeFormUserValue(
            fluidIntakeForm: UpdateUserState.UserFluidIntakeForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            with(SlotId.FluidIntake) {
                mapOf(
                    amount to fluidIntakeForm.amount.toNumberValueOrNull(),
                    type to fluidIntakeForm.fluidType.toDictionaryValueOrNull(),
                    rejected to fluidIntakeForm.wasRejected.toBooleanValueOrNull(),
                    mealType to fluidIntakeForm.mealType.toDictionaryValueOrNull(),
                    SlotId.comment to fluidIntakeForm.comment.toTextValueOrNull(),
                    SlotId.documentedAt to fluidIntakeForm.documentedAt.toDateTimeValueOrNull(),
                ).forEach { (valueId, value) -> setUserValue(valueId, value) }
            }
        }
        /**
         * All hygiene variants share these slot ids, so this one setter serves every fine-grained
         * form. setUserState picks the FormId from the form's fineGrainedType.
         */
        suspend fun setHygieneFormUserValue(
            hygieneForm: UpdateUserState.UserHygieneForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            with(SlotId.Hygiene) {
                mapOf(
                    type to hygieneForm.hygieneType.toDictionaryValueOrNull(),
                    characteristic to hygieneForm.characteristic.toDictionaryValueOrNull(),
                    SlotId.comment to hygieneForm.comment.toTextValueOrNull(),
                    SlotId.documentedAt to hygieneForm.documentedAt.toDateTimeValueOrNull(),
                ).forEach { (valueId, value) -> setUserValue(valueId, value) }
            }
        }
        /**
         * Writes only the product and the comment, since incontinence forms have no documentation
         * time.
         */
        suspend fun setIncontinenceFormUserValue(
            incontinenceForm: UpdateUserState.UserIncontinenceForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            mapOf(
                SlotId.Incontinence.product to incontinenceForm.product.toDictionaryValueOrNull(),
                SlotId.comment to incontinenceForm.comment.toTextValueOrNull(),
            ).forEach { (valueId, value) -> setUserValue(valueId, value) }
        }
    
        /**
         * The form's fluidType goes into the type slot.
         */
        suspend fun setUrinationFormUserValue(
            urinationForm: UpdateUserState.UserUrinationForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit
        ) {
            mapOf(
                SlotId.Urination.amount to urinationForm.amount.toNumberValueOrNull(),
                SlotId.Urination.type to urinationForm.fluidType.toDictionaryValueOrNull(),
                SlotId.comment to urinationForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to urinationForm.documentedAt.toDateTimeValueOrNull()
            ).forEach { (slotId, value) -> setUserValue(slotId, value) }
        }
        /**
         * Writes only the amount and the documentation time, matching the vomiting layout.
         */
        suspend fun setVomitingFormUserValue(
            vomitingForm: UpdateUserState.UserVomitingForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit
        ) {
            mapOf(
                SlotId.Vomiting.amount to vomitingForm.amount.toNumberValueOrNull(),
                SlotId.documentedAt to vomitingForm.documentedAt.toDateTimeValueOrNull()
            ).forEach { (slotId, value) -> setUserValue(slotId, value) }
        }
        /**
         * Documentation-time slot shared by the layouts. It defaults to now, takes its allowed
         * range from the config, and uses QAFillingStrategy only when isModelFillingEnabled.
         */
        fun DateTimeSlotConfig.toDocumentedAtSlot(now: LocalDateTime) = InternalFormConfig.Form.Slot(
            prompt = "Dokumentationszeitpunkt",
            fillingStrategy = if (isModelFillingEnabled) {
                QAFillingStrategy
            } else {
                NoopFillingStrategy
            },
            config = InternalFormConfig.Form.Slot.Config.DateTime(
                defaultValue = Value.DateTime(now),
                range = range
            )
        )
        /**
         * This vomiting layout is separate from the Hygiene-based one, and getPrimitiveFormConfig
         * uses this one. The amount is in ml with containers, and the documentation time is always
         * present.
         */
        fun HospitalFormConfig.Vomiting.getVomitingFormConfig(now: LocalDateTime) = InternalFormConfig.Form(
            prompt = "Erbrechen",
            slots = buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                put(
                    SlotId.Vomiting.amount,
                    Builder.numberSlot(
                        "Menge",
                        amount,
                        UnitConfig(UnitConfig.UnitType.VOLUME_WITH_CONTAINERS, target = UnitDE.VolumeWithContainers.ml)
                    )
                )
                put(
                    SlotId.documentedAt,
                    documentedAt.toDocumentedAtSlot(now)
                )
            },
            supportsMultipleInstances = false
        )
        /**
         * getPrimitiveFormConfig uses this layout for FormId.defecation. Amount and categories
         * appear only when configured, matching the gating in buildDefecationFormFromFormInstance.
         */
        fun HospitalFormConfig.Defecation.getDefecationFormConfig(now: LocalDateTime) = InternalFormConfig.Form(
            prompt = "Stuhlgang",
            slots = buildMap<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> {
                // This slot always exists, is required and starts at "ja", so the value is set up
                // front rather than left empty.
                put(
                    SlotId.Defecation.stuhlgang,
                    Builder.singleDictionarySlot(
                        "Stuhlgang",
                        DictionarySlotConfig.Single(
                            options = mapOf(
                                "ja" to "Ja",
                                "nein" to "Nein",
                                "unbekannt" to "Unbekannt",
                            ),
                            defaultValue = "ja",
                            isRequired = true
                        )
                    )
                )
                // The amount is converted to grams.
                amount?.let {
                    put(
                        SlotId.Defecation.amount,
                        Builder.numberSlot(
                            "Menge in Gramm",
                            it,
                            UnitConfig(UnitConfig.UnitType.WEIGHT, target = UnitDE.Weight.g)
                        )
                    )
                }
                // Consistency categories form a multiple-choice slot, which the builder reads back
                // with getMultiDictionary.
                if (categories != null) {
                    put(
                        SlotId.Defecation.categories,
                        Builder.multiDictionarySlot("Beschaffenheit", categories)
                    )
                }
                put(
                    SlotId.documentedAt,
                    documentedAt.toDocumentedAtSlot(now)
                )
            },
            supportsMultipleInstances = false
        )
    
    }
    /**
     * Turns consistent FormAI results into a flow of displayable form states. Each instance
     * becomes one flow: suggestions and excluded instances give null, and matches are built by the
     * builder for their FormId, validated against formConfig, the resident and now, and wrapped.
     * For each form the nulls are dropped, and the lists are flattened in the order of
     * formAIState.forms. Only BMI-enabled body weight yields a flow that can emit more than once.
     */
    fun getPrimitiveFormStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: HospitalFormConfig,
        extraUserState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>?>,
        primitiveState: State,
        selectedResidentId: String?,
        now: LocalDateTime
    ): Flow<List<HospitalFormAI.HospitalFormState>> {
        // One flow per form id, each emitting that form's visible states.
        val resultStates = mutableListOf<Flow<List<HospitalFormAI.HospitalFormState>>>()
        formAIState.forms.forEach { (formId, formList) ->
            val formInstanceStates = mutableListOf<Flow<HospitalFormAI.HospitalFormState?>>().apply {
                // index is the position in the form's full instance list, with suggestions and
                // excluded instances counted. It is the same index FormIdentifier uses in
                // userFormFilters, so the indices in the output can have gaps.
                formList.forEachIndexed { index, formInstance ->
                    when (val state = formInstance.state) {
                        is FormState.Suggestion -> add(flowOf(null))
                        is FormState.Match -> {
                            // Every branch below dereferences its sub-config with !!, so a Match
                            // under a form id whose config is null throws. Fingertest yields null
                            // instead, as do form ids without a branch. Fluid intake example: a
                            // rejected instance with no user filter (null is not INCLUDE), no
                            // rejection option and showOnRejected off yields null. The same
                            // instance with INCLUDE is built with amount 0.0.
                            add(
                            when (formId) {
                                // A rejected fluid intake is hidden unless the user included it
                                // or the config can show rejections.
                                FormId.fluidIntake -> flowOf(
                                    if (primitiveState.userFormFilters[FormIdentifier.FluidIntake(index)] != UserFormFilter.INCLUDE &&
                                        state.slots.getBoolean(SlotId.FluidIntake.rejected) &&
                                        !formConfig.fluidIntake!!.hasRejectionOption() &&
                                        !formConfig.fluidIntake.showOnRejected
                                    ) null else buildFluidIntakeFormFromFormInstance(
                                        state,
                                        formConfig.fluidIntake!!
                                    )
                                )
                                FormId.urination -> flowOf(buildUrinationFormFromFormInstance(
                                    state,
                                    formConfig.urination!!
                                ))
                                FormId.pulse -> flowOf(buildPulseFormFromFormInstance(
                                    state,
                                    formConfig.pulse!!
                                ))
                                FormId.bloodPressure -> flowOf(buildBloodPressureFormFromFormInstance(
                                    state,
                                    formConfig.bloodPressure!!
                                ))
                                FormId.bloodSugar -> flowOf(buildBloodSugarFormFromFormInstance(
                                    state,
                                    formConfig.bloodSugar!!
                                ))
                                FormId.oxygenSaturation -> flowOf(buildOxygenSaturationFormFromFormInstance(
                                    state,
                                    formConfig.oxygenSaturation!!
                                ))
                                FormId.temperature -> flowOf(buildTemperatureFormFromFormInstance(
                                    state,
                                    formConfig.temperature!!
                                ))
                                // With BMI enabled, the form is rebuilt each time the cached
                                // height of this resident is emitted. The cache key uses now
                                // converted with the system default time zone. Without BMI, the
                                // form is built once with no height.
                                FormId.bodyWeight -> if (formConfig.bodyWeight!!.isBMIEnabled) {
                                    // With a null selectedResidentId, the cache loader returns
                                    // null, so the BMI stays null.
                                    bodyHeight.get(
                                        PatientFunctionCacheParams(
                                            now = now.toInstant(TimeZone.currentSystemDefault()),
                                            patientId = selectedResidentId,
                                        )
                                    )
                                        .map { latestHeight ->
                                            buildBodyWeightFormFromFormInstance(
                                                state,
                                                formConfig.bodyWeight,
                                                latestHeight.value
                                            )
                                        }
                                } else {
                                    buildBodyWeightFormFromFormInstance(
                                        state,
                                        formConfig.bodyWeight,
                                        null
                                    ).let { flowOf(it) }
                                }
                                FormId.bodyHeight -> flowOf(buildBodyHeightFormFromFormInstance(
                                    state,
                                    formConfig.bodyHeight!!
                                ))
                                FormId.breathingFrequency -> flowOf(buildBreathingFrequencyFormFromFormInstance(
                                    state,
                                    formConfig.breathingFrequency!!
                                ))
                                // A rejected positioning is hidden unless the user included it
                                // or the config has a rejection option.
                                FormId.positioning -> flowOf(
                                    if (primitiveState.userFormFilters[FormIdentifier.Positioning(index)] != UserFormFilter.INCLUDE &&
                                        state.slots.getBoolean(SlotId.Positioning.rejected) &&
                                        !formConfig.positioning!!.hasRejectionOption()
                                    ) null else buildPositioningFormFromFormInstance(
                                        state,
                                        formConfig.positioning!!
                                    )
                                )
                                // Fingertest instances appear only when a fingertest config exists
                                // and standalone matching is enabled.
                                FormId.fingertest -> flowOf(if (formConfig.fingertest != null && formConfig.fingertest.isStandaloneMatchingEnabled) buildFingertestFormFromFormInstance(
                                    state,
                                    formConfig.fingertest
                                ) else null)
                                FormId.hygiene -> flowOf(buildHygieneFormFromFormInstance(
                                    state,
                                    formConfig.hygiene!!
                                ))
                                FormId.vomiting -> flowOf(buildVomitingFormFromFormInstance(
                                    state,
                                    formConfig.vomiting!!
                                ))
                                FormId.defecation -> flowOf(buildDefecationFormFromFormInstance(
                                    state,
                                    formConfig.defecation!!
                                ))
                                FormId.bloodLoss -> flowOf(buildBloodLossFormFromFormInstance(
                                    state,
                                    formConfig.bloodLoss!!
                                ))
                                // Rejected washing is dropped regardless of user filters or
                                // config, unlike fluid intake and positioning.
                                FormId.washing -> flowOf(if (state.slots.getBoolean(SlotId.washingRejected)) null else buildHygieneFormFromWashingFormInstance(
                                    state,
                                    formConfig.hygiene!!
                                ))
                                FormId.grooming -> flowOf(buildHygieneFormFromGroomingFormInstance(
                                    state,
                                    formConfig.hygiene!!
                                ))
                                FormId.chore -> flowOf(buildHygieneFormFromChoreFormInstance(
                                    state,
                                    formConfig.hygiene!!
                                ))
                                FormId.absence -> flowOf(buildAbsenceFormFromFormInstance(
                                    state,
                                    formConfig.absence!!
                                ))
                                else -> flowOf(null)
                            }.map { form ->
                                form?.let {
                                    // The built form is validated here against formConfig, the
                                    // resident and now. The filling status, instance index and
                                    // focus point come from the match.
                                    HospitalFormAI.HospitalFormState(
                                        it,
                                        it.validate(formConfig, selectedResidentId, now),
                                        state.isFilling,
                                        index,
                                        state.focusPoint,
                                        false
                                    )
                                }
                            }
                        )
                        }
                        FormState.Exclude -> add(flowOf(null))
                    }
                }
            }
            // For each form, combines the instance flows and drops the null entries, so hidden,
            // suggested and excluded instances do not appear.
            resultStates.add(
                combineEmptySafe(formInstanceStates) {
                    it.filterNotNull()
                }
            )
        }
        // Combines all per-form flows and flattens them, keeping the form order and the instance
        // order within each form.
        return combineEmptySafe(resultStates) {
            it.toList().flatten()
        }
    }
    fun getPrimitiveSuggestionStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: HospitalFormConfig
    ): List<HospitalFormAI.HospitalSuggestionState> {
        return formAIState.forms.map { (_, formList) ->
            formList.mapIndexedNotNull { _, form ->
                when (form.state) {
                    is FormState.Suggestion -> null
                    is FormState.Match -> null
                    FormState.Exclude -> null
                }
            }
        }.flatten()
    }
    /**
     * Updates the fluid-intake rejection flag and returns what setNextRoundState returns. The
     * computed value is true exactly when getPrimitiveFormStates hides at least one rejected fluid
     * intake: there is no rejection option, showOnRejected is off, and some match has rejected set
     * without the user including it.
     */
    fun setFluidIntakeRejectedFeatureActive(
        formAIState: FormAI.ConsistentResult<*>,
        primitiveFormState: State,
        formConfig: HospitalFormConfig
    ): Boolean {
        // While filling is running, the flag is not touched and false is returned, so the flag
        // keeps its previous value until filling ends.
        if (formAIState.isFillingRunning) return false
        return fluidIntakeRejectedFeatureActive.setNextRoundState(
            when {
                formConfig.fluidIntake?.hasRejectionOption() == true -> false
                formConfig.fluidIntake?.showOnRejected == true -> false
                else -> {
                    // A missing fluid-intake entry counts as no instances and gives false.
                    val fluidIntakeStates = formAIState.forms.getOrElse(FormId.fluidIntake) { emptyList() }
                        .map { form -> form.state }
                    // Iterating over indices keeps the position aligned with
                    // FormIdentifier.FluidIntake(index), which is used for the user-filter lookup.
                    fluidIntakeStates.indices.any {
                        when (val state = fluidIntakeStates[it]) {
                            FormState.Exclude -> false
                            is FormState.Match -> {
                                state.slots.getBoolean(SlotId.FluidIntake.rejected) &&
                                        primitiveFormState.userFormFilters[
                                            FormIdentifier.FluidIntake(it)
                                        ] != UserFormFilter.INCLUDE
                            }
                            is FormState.Suggestion -> false
                        }
                    }
                }
            }
        )
    }
    /**
     * Updates the no-defecation flag. It is false when the hygiene options already contain "kein
     * stuhlgang". Otherwise it is true when some matched defecation instance has a hasDefecated
     * slot set to false. A null hygiene config falls through to the instance check through ?:
     * false.
     */
    fun setNoDefecationFeatureActive(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: HospitalFormConfig
    ): Boolean {
        if (formAIState.isFillingRunning) return false
        return noDefecationFeatureActive.setNextRoundState(
            when {
                formConfig.hygiene?.hasNegateDefecationOption() ?: false -> false
                else -> {
                    val defecationStates = formAIState.forms.getOrElse(FormId.defecation) { emptyList() }
                        .map { form -> form.state }
                    // Only matches count; suggestions and excluded instances are ignored.
                    val matches = defecationStates.filterIsInstance<FormState.Match>()
                    when {
                        // The empty case is spelled out, but it gives the same false that any
                        // gives on an empty list.
                        matches.isEmpty() -> false
                        else -> matches.any { match ->
                            SlotId.hasDefecated in match.slots &&
                                    !match.slots.getBoolean(SlotId.hasDefecated)
                        }
                    }
                }
            }
        )
    }
    /**
     * Updates [positioningRejectedFeatureActive] with whether a positioning form is
     * [FormState.Match] with [SlotId.Positioning.rejected] set to true and a [UserFormFilter]
     * other than [UserFormFilter.INCLUDE]. Forms are only checked when the positioning config
     * has no rejection option.
     *
     * Returns false while filling is running or when a positioning form is in an unexpected state.
     */
    fun setPositioningRejectedFeatureActive(
        formAIState: FormAI.ConsistentResult<*>,
        primitiveFormState: State,
        formConfig: HospitalFormConfig,
    ): Boolean {
        if (formAIState.isFillingRunning) {
            return false
        }
        // A positioning option that itself marks a rejection disables the check, matching the
        // hiding rule in getPrimitiveFormStates.
        val isPositioningRejectionOptionUsed = formConfig.positioning?.hasRejectionOption() == true
        // The states are paired with their indices so the user filter is looked up with
        // FormIdentifier.Positioning(index), the same index getPrimitiveFormStates uses. any stops
        // at the first hit.
        val isPositioningRejectionFormFound = !isPositioningRejectionOptionUsed &&
            (formAIState.forms[FormId.positioning] ?: emptyList())
                .map { it.state }
                .asSequence()
                .mapIndexed { positioningForm, formState -> positioningForm to formState }
                .any { (i, formState) ->
                    when (formState) {
                        FormState.Exclude,
                        is FormState.Suggestion,
                        -> {
                            // Excluded and suggested forms never count as rejected.
                            false
                        }
                        is FormState.Match -> {
                            // Example: a rejected instance 1 with no user filter counts, since
                            // null is not INCLUDE. The same instance with INCLUDE does not count.
                            formState.slots.getBoolean(SlotId.Positioning.rejected) &&
                                    primitiveFormState.userFormFilters[FormIdentifier.Positioning(i)] != UserFormFilter.INCLUDE
                        }
                        else -> {
                            throw NoWhenBranchMatchedException()
                            return false
                        }
                    }
                }
        // The shared flag is written only here, after the filling check.
        return positioningRejectedFeatureActive.setNextRoundState(
            isPositioningRejectionFormFound,
        )
    }
    /**
     * Pushes every non-null form in userState into slots, binding setUserValue to that form's id
     * with withForm. The forms are written in the fixed order below.
     */
    suspend fun setUserState(
        userState: UpdateUserState,
        setUserValue: suspend (formId: de.daldaro.core.shared.forms.FormId, slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        setExtraUserValue: suspend (formId: de.daldaro.core.shared.forms.FormId, slotId: de.daldaro.core.shared.forms.SlotId, extraValue: ExtraValue?) -> Unit,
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
        // A hygiene form is routed by its fineGrainedType. For example, DEFECATION writes into
        // FormId.defecation and VOMITING into FormId.vomiting, using the Hygiene slot ids in both
        // cases. These writes come after the defecation and vomiting setters, including on the
        // shared documentedAt slot.
        userState.hygieneForm?.let {
            val formId = when (it.fineGrainedType) {
                HospitalForm.HygieneForm.FineGrainedType.HYGIENE -> FormId.hygiene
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
    /**
     * Flags handed out next to State. needCareReport is true when no primitive form is configured,
     * and insertPainAssessmentFromConfig passes its feature flag through. StateCombiner fills both
     * fields from its own inputs instead.
     */
    data class Communication(
        val needCareReport: Boolean,
        val insertPainAssessmentFromConfig: Boolean,
    )
    // Active when any matched washing form has its "rejected" slot set; nothing changes while filling runs.
    fun setWashingRejectedFeatureActive(formAIState: FormAI.ConsistentResult<*>): Boolean {
        if (formAIState.isFillingRunning) return false
        /**
         * Ignores user filters, in line with getPrimitiveFormStates, which drops every rejected
         * washing instance.
         */
        val activeState = (formAIState.forms[FormId.washing] ?: emptyList())
            .map { it.state }
            .filterIsInstance<FormState.Match>()
            .any { it.slots.getBoolean(SlotId.washingRejected) }
        return washingRejectedFeatureActive.setNextRoundState(activeState)
    }
    /**
     * True when none of the configured primitive forms has a Match result. Forms in
     * formMatchingResults without a config entry are ignored, and an empty config gives true.
     * Example: with config for pulse only, pulse results without a Match and a washing Match give
     * true, because washing is not configured.
     */
    fun shouldShowFallbackCareReport(
        state: State,
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
    ): Boolean {
        return state.primitiveFormConfig.keys.none { formId ->
            (formMatchingResults[formId] ?: emptyList())
                .any { it.result is FormMatchingResult.Result.Match }
        }
    }
    /**
     * Emits a new Communication and State whenever one of the five flags changes. The other inputs
     * are fixed for this flow, so getPrimitiveFormConfig is recomputed on each emission with the
     * same now.
     */
    fun state(
        exclusiveFormActive: Boolean,
        claimedForms: List<MeasureLogic.Communication.Claim>,
        formConfig: HospitalFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        now: LocalDateTime,
    ): Flow<Pair<Communication, State>> = combine(
        insertPainAssessmentFromConfigFeatureActive,
        noDefecationFeatureActive,
        positioningRejectedFeatureActive,
        fluidIntakeRejectedFeatureActive,
        washingRejectedFeatureActive,
    ) { insertPainAssessmentFromConfig, noDefecation, positioningRejected, fluidIntakeRejected, washingRejected ->
        val state = State(
            exclusiveFormActive = exclusiveFormActive,
            claimedForms = claimedForms,
            userFormFilters = userFormFilters,
            primitiveFormConfig = getPrimitiveFormConfig(formConfig, exclusiveFormActive, now),
        )
        // needCareReport follows from an empty config map, as with an active exclusive form or no
        // sub-config set.
        Communication(
            needCareReport = state.primitiveFormConfig.isEmpty(),
            insertPainAssessmentFromConfig = insertPainAssessmentFromConfig,
        ) to state
    }
    /**
     * String ids of the primitive forms, used as keys in FormAI results, in config maps and for
     * filters. Inside this class the name shadows the imported FormId type, so signatures spell
     * out the full package for the type.
     */
    object FormId {
        val fluidIntake = ("fluidIntake").asFormId()
        val bloodPressure = ("bloodPressure").asFormId()
        val bloodSugar = ("bloodSugar").asFormId()
        val temperature = ("temperature").asFormId()
        val bodyHeight = ("bodyHeight").asFormId()
        val bodyWeight = ("bodyWeight").asFormId()
        val urination = ("urination").asFormId()
        val breathingFrequency = ("breathingFrequency").asFormId()
        val positioning = ("positioning").asFormId()

        /**
         * getPrimitiveFormConfig still registers it for every hygiene config, fine-grained or not.
         */
        @Deprecated("use fine-grained hygiene forms instead")
        val hygiene = ("hygiene").asFormId()

        val vomiting = ("vomiting").asFormId()
        val washing = ("washing").asFormId()
        val grooming = ("grooming").asFormId()
        val defecation = ("defecation").asFormId()
        val bloodLoss = ("bloodLoss").asFormId()
        val chore = ("chore").asFormId()
        val incontinence = ("incontinence").asFormId()
        val oxygenSaturation = ("oxygenSaturation").asFormId()
        val fingertest = ("fingertest").asFormId()
        val pulse = ("pulse").asFormId()
        val absence = ("absence").asFormId()
    }
	// Slot identifiers used by the primitive forms, grouped per form type.
	object SlotId {
		/**
		 * Present only in the Hygiene-based defecation layout.
		 */
		val hasDefecated = ("hasDefecated").asSlotId()
		/**
		 * Same id string as FluidIntake.rejected and Positioning.rejected. Ids only need to be
		 * unique within one form's slot map.
		 */
		val washingRejected = ("rejected").asSlotId()
		/**
		 * comment, documentedAt and importantForShiftTransition are shared by many forms, so one
		 * setter or builder line serves them all.
		 */
		val comment = ("comment").asSlotId()
		val documentedAt = ("documentedAt").asSlotId()
		val importantForShiftTransition = ("importantForShiftTransition").asSlotId()

		/**
		 * The nested objects group ids per form. Names such as measurementType and amount repeat
		 * with equal strings, and each form keeps them apart in its own slot map.
		 */
		data object BodyHeight {
			val height = ("height").asSlotId()
			val measurementType = ("measurementType").asSlotId()
		}
		data object BodyWeight {
			val weight = ("weight").asSlotId()
			val measurementType = ("measurementType").asSlotId()
		}
		data object BloodSugar {
			val glucose = ("glucose").asSlotId()
			val measurementType = ("measurementType").asSlotId()
		}
		data object BloodPressure {
			val systolic = ("systolic").asSlotId()
			val diastolic = ("diastolic").asSlotId()
			val measurementType = ("measurementType").asSlotId()
		}
		data object Temperature {
			val temperature = ("temperature").asSlotId()
			val measurementType = ("measurementType").asSlotId()
		}
		data object Pulse {
			val pulse = ("pulse").asSlotId()
			val quality = ("quality").asSlotId()
			val rhythm = ("rhythm").asSlotId()
			val measurementType = ("measurementType").asSlotId()
		}
		data object Urination {
			val amount = ("amount").asSlotId()
			val type = ("type").asSlotId()
		}
		data object Incontinence {
			val product = ("product").asSlotId()
		}
		data object Defecation {
			/**
			 * Holds one of the ids "ja", "nein" or "unbekannt" offered by the Defecation layout.
			 */
			val stuhlgang = ("stuhlgang").asSlotId()
			val amount = ("amount").asSlotId()
			val categories = ("categories").asSlotId()
		}
		data object Fingertest {
			val result = ("result").asSlotId()
			val bodyRegions = ("bodyRegions").asSlotId()
		}

		data object Hygiene {
			val type = ("type").asSlotId()
			val characteristic = ("characteristic").asSlotId()
		}
		data object Vomiting {
			val amount = ("amount").asSlotId()
		}

		data object OxygenSaturation {
			val saturation = ("saturation").asSlotId()
			val measurementType = ("measurementType").asSlotId()
		}
		data object BreathingFrequency {
			val frequency = ("frequency").asSlotId()
			val measurementType = ("measurementType").asSlotId()
		}
		data object BloodLoss {
			val amount = ("amount").asSlotId()
		}

		data object FluidIntake {
			val amount = ("amount").asSlotId()
			val type = ("type").asSlotId()
			val mealType = ("mealType").asSlotId()
			val rejected = ("rejected").asSlotId()
		}

		data object Positioning {
			val positioning = ("positioning").asSlotId()
			val tools = ("tools").asSlotId()
			val fingertest = ("fingertest").asSlotId()
			val bodyRegions = ("bodyRegions").asSlotId()
			val rejected = ("rejected").asSlotId()
		}

		data object Absence {
			val startsAt = ("startsAt").asSlotId()
			val endsAt = ("endsAt").asSlotId()
			val status = ("status").asSlotId()
			val location = ("location").asSlotId()
		}
	}
	/**
	 * Snapshot built by state() and StateCombiner. getLogicFormFilter reads userFormFilters and
	 * claimedForms. getPrimitiveFormStates reads userFormFilters as primitiveState to decide
	 * visibility. primitiveFormConfig is the map from getPrimitiveFormConfig.
	 */
	data class State(
		val exclusiveFormActive: Boolean,
		val claimedForms: List<MeasureLogic.Communication.Claim>,
		val userFormFilters: Map<FormIdentifier, UserFormFilter>,
		val primitiveFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
	)
}

/**
 * File-level filters apply applyUserFormFilter with the identifier's index and focus point to one
 * form's matching results. They differ only in the identifier type they accept.
 */
private fun filterBloodPressure(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.BloodPressure,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterBloodSugar(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.BloodSugar,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterGrooming(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Grooming,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterVomiting(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Vomiting,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterWashing(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Washing,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterChore(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Chore,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterIncontinence(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Incontinence,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterOxygenSaturation(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.OxygenSaturation,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterPositioning(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Positioning,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterPulse(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Pulse,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterTemperature(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Temperature,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterUrination(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Urination,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterBodyHeight(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.BodyHeight,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterAbsence(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Absence,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterBodyWeight(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.BodyWeight,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterBreathingFrequency(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.BreathingFrequency,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterFingertest(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Fingertest,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterFluidIntake(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.FluidIntake,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterBloodLoss(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.BloodLoss,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterHygiene(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Hygiene,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
private fun filterDefecation(
    userFormFilter: UserFormFilter,
    formIdentifier: FormIdentifier.Defecation,
    focusPoint: FocusPoint,
    formMatchingResults: List<FormMatchingResult>,
) = formMatchingResults.applyUserFormFilter(userFormFilter, formIdentifier.index, focusPoint)
/**
 * Every claim filter below delegates here, so all claimed forms are excluded with the same call
 * and argument.
 */
private fun excludeForms(formMatchingResults: List<FormMatchingResult>) = formMatchingResults.exclude(0)

/**
 * A form claimed by a measure is documented inside that measure, so its standalone instance is
 * excluded.
 */
private fun filterClaimedBloodPressure(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedBloodSugar(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedBodyHeight(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedBodyWeight(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedBreathingFrequency(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedChore(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedDefecation(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedFingertest(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedFluidIntake(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedGrooming(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedHygiene(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedIncontinence(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedOxygenSaturation(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedPositioning(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedPulse(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedTemperature(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedUrination(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedVomiting(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
private fun filterClaimedWashing(formMatchingResults: List<FormMatchingResult>): List<FormMatchingResult> =
    excludeForms(formMatchingResults)
