/*
 * Turns a patient's scheduled care measures into voice-filled forms and reads those forms back.
 * Measures are loaded per patient through a cached flow and grouped by groupMatchableMeasures.
 * Each round, matchAndSetActiveMeasure chooses the active groups from five sources: the initial
 * selection, matched sub-form topics, the speech slot, included suggestions, and user exclusions.
 * It publishes the choice into matchedMeasureGroups, which state() follows with flatMapLatest. For
 * the active groups, measureFormConfig builds form configs under a per-group form id prefix, and
 * getLogicFormFilter narrows the matching results to them. getMeasureFormStates and setUserState
 * then read and write the same prefixed ids, so all four must agree on ids and on the hygiene
 * category rules.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.core.shared.util.pullUpFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getTextOrNull
import de.daldaro.core.shared.forms.ContextualClassifierFillingStrategy
import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.hospital.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.core.shared.forms.ResultValue
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalSuggestion
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.toComputedNumberValueOrNull
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.getSingleDictionary
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.hospital.datamodel.withForm
import de.daldaro.core.shared.forms.hospital.datamodel.withFormPrefix
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFollowUpAction
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.hospital.datamodel.getNumberOrNull
import de.daldaro.core.shared.util.sha256
import de.daldaro.core.shared.util.toBase64
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import de.daldaro.core.shared.forms.asFormId

/**
 * The loader lambda is called only by the measures cache below. The four sub-logics build and
 * write the addition forms. Tracer and scope are passed only to that cache.
 */
class MeasureLogic(
    private val getMatchableMeasuresForPatient: suspend (patientId: String) -> List<MeasureConfig>,
    private val assessmentFormLogic: AssessmentFormLogic,
    private val woundLogic: WoundLogic,
    private val fixationLogic: FixationLogic,
    private val primitiveFormLogic: PrimitiveFormLogic,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val persistentConfig: PersistentConfig,
    tracer: Tracer,
    coroutineScope: CoroutineScope,
) {
    /**
     * Slot ids shared by the done, deviation, not-done, postponement and medication forms. Each id
     * is used three times: measureFormConfig declares the slot, getMeasure*FromResult reads it,
     * and setUserState writes it. Renaming one here changes all three at once.
     */
    object SlotId {
        val dosage = "dosage".asSlotId()
        val excludedSubMeasureIds = "excludedSubMeasureIds".asSlotId()
        val duration = "duration".asSlotId()
        val remark = "remark".asSlotId()
        val postponedTo = "postponedTo".asSlotId()
    
    }
    /**
     * Helpers that read only their arguments and never this instance's flows or device properties.
     * They can be called from the static-like builders and from tests.
     */
    companion object {
        /**
         * Zero decimal places and a range of 0 to 120 for measure durations. These are the same
         * figures the duration slots of the done and deviation forms are built with.
         */
        const val MEASURE_DURATION_DECIMAL_PLACES = 0
        const val MEASURE_DURATION_RANGE_FROM = 0.0
        const val MEASURE_DURATION_RANGE_TO = 120.0
        private const val MEASURE_GROUP_ACTION_SLOT_PROMPT = "Action"
        private const val MEASURE_GROUP_ACTIVE_MEASURE_PROMPT = "Zeitraum"
        private const val MEASURE_GROUP_FORM_PROMPT = "Maßnahme"
        private const val MEASURE_SPEECH_FORM_PROMPT = "Maßnahme"
        private const val MEASURE_SPEECH_SLOT_PROMPT = "Name"
        /**
         * The speech slot holds a multi-dictionary of semantic names. The action slot holds one of
         * the four option ids. The activeMeasure slot holds a measureId of the group.
         */
        private val MEASURE_SLOT_ID = "measure".asSlotId()
        private val MEASURE_GROUP_ACTION_SLOT_ID = "action".asSlotId()
        private val MEASURE_GROUP_ACTIVE_MEASURE_SLOT_ID = "activeMeasure".asSlotId()
    
        /**
         * getValue throws NoSuchElementException when the id with the group prefix applied has no
         * entry. A missing index throws IllegalStateException naming the id and the index. The
         * extra state must therefore have been registered under exactly the prefix used when the
         * forms were configured.
         */
        private fun findExtraState(
            formStates: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
            prefix: String,
            topicIndex: Int,
            id: de.daldaro.core.shared.forms.FormId,
        ): UserStateManagement.FormState<ExtraValue> =
            formStates.getValue(id.withPrefix(prefix))[topicIndex]
                ?: error("No extra state for $id at index $topicIndex")
        /**
         * The map lookup throws when the prefixed id is absent from the form AI result. Picking
         * the instance at the index is delegated to getFormMatchAtIndexOrThrow.
         */
        private fun findFormInstance(
            result: FormAI.ConsistentResult<*>,
            prefix: String,
            topicIndex: Int,
            id: de.daldaro.core.shared.forms.FormId,
        ): FormState.Match =
            result.forms.getValue(id.withPrefix(prefix)).getFormMatchAtIndexOrThrow(topicIndex)
        /**
         * A plain membership test on the matched topics. matchMeasureAddition passes topic names
         * such as "Blutdruck" or "Puls" to decide whether a sub-form matched this round.
         */
        internal fun hasMatchedFormWithTopic(
            result: FormAI.ConsistentResult<*>,
            topicId: String,
        ): Boolean = result.matchedTopics.contains(topicId)
        /**
         * A wound is active only when matchedWounds is non-null and holds an entry with the same
         * woundId.
         */
        internal fun isActiveWound(
            state: WoundLogic.State,
            woundId: String,
        ): Boolean {
            val matchedWounds = state.matchedWounds

            // If `matchedWounds` provided but empty, nothing is active.
            if (matchedWounds != null && matchedWounds.isEmpty()) return false

            // A null list also yields false, because null == true is false. The early return above
            // only shortcuts the empty case. Example: matchedWounds = [w1], woundId w2 gives
            // false, and woundId w1 gives true.
            return matchedWounds?.any { it.woundId == woundId } == true
        }
    
        /**
         * checkNotNull throws IllegalStateException with a message naming the sub-measure and the
         * measureId of the requiring measure. The message is built lazily, only on failure.
         */
        private fun <T : Any> T?.assertConfigured(
            config: MeasureConfig,
            subMeasureId: String
        ): T = checkNotNull(this) {
            "$subMeasureId is not configured in HospitalFormConfig, but is required for measure ${config.measureId}"
        }
    
      /**
       * Folds the per-group maps into one map. On equal keys a later group's entry replaces an
       * earlier one. The keys carry each group's prefix, so entries of distinct groups do not
       * collide.
       */
      private fun Map<ActiveMeasureGroup, Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>>.flatten() =
         values.fold(mapOf<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>()) { state, form -> state + form }
      /**
       * Expects the list sorted ascending by time. A single entry is returned whatever its time.
       * Otherwise the result is the last entry not after time, or the earliest entry if all lie
       * later. Example: entries at 08:00, 12:00 and 18:00 give 12:00 for 13:30 and 08:00 for
       * 06:00. An empty list falls through to first() and throws.
       */
      private fun lastBeforeOrClosest(
         list: List<Pair<MeasureConfig, LocalDateTime>>,
         time: LocalDateTime
      ) = if (list.size == 1) list.first().first
      else list.findLast { timedMeasure -> timedMeasure.second <= time }?.first ?:
            /*FALLBACK -> else as closest as possible*/
            list.first().first
      /**
       * Example: groupId "g1" yields the prefix "Measure-Group-g1-", which is applied to every
       * form id of that group.
       */
      private fun ActiveMeasureGroup.formIdPrefix() = groupId.toMeasureGroupFormIdPrefix()
   
        /**
         * Keys only the kind of each addition, except wounds and assessments, which add their id.
         * Two measures for different wounds therefore land in different groups. The when is
         * exhaustive over the sealed type, so adding a subtype fails to compile until it gets a
         * key here.
         */
        private fun getMeasureAdditionGroupKey(measureConfigForm: MeasureConfig.MeasureConfigForm): String =
            when (measureConfigForm) {
                is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> "wound-${measureConfigForm.wound.woundId}"
                is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> "assessment-${measureConfigForm.assessment.id}"
                is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm -> "careReport"
                MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> "bloodPressure"
                MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> "bloodSugar"
                MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> "bodyHeight"
                MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm -> "bodyWeight"
                MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> "breathingFrequency"
                is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> "fixation"
                is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> "fluidIntake"
                is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm -> "hygiene"
                is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm -> "incontinence"
                is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm -> "medicament"
                MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> "oxygenSaturation"
                is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> "fingertest"
                is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> "positioning"
                MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> "pulse"
                MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> "temperature"
                is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> "urination"
            }
        /**
         * Example: a measure at 8:05 gives "08:05". An untimed measure gives null, and the time
         * frame dictionary then shows "Kein Zeitraum" instead.
         */
        private fun MeasureConfig.getSemanticTimeString() =
            if (hasTime) {
                dateTime.time.run {
                    "${hour.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')}"
                }
            } else {
                null
            }
        /**
         * True only when the measure is both flagged as needed and a medication measure.
         */
        internal fun MeasureConfig.isAsNeededMedication() =
            isAsNeeded && isMedicationMeasure
        /**
         * Decides whether one addition of a measure counts as matched this round. Wounds need an
         * active wound. Care report and incontinence additions never match. Every other kind needs
         * its topic among the matched topics, and a medicament addition uses the blood sugar
         * topic.
         */
        private fun matchMeasureAddition(
            addition: MeasureConfig.MeasureConfigForm,
            hasMatchedFormWithTopic: (String) -> Boolean,
            isActiveWound: (String) -> Boolean,
            formAIState: FormAI.ConsistentResult<*>,
            formConfig: HospitalFormConfig
        ): Boolean =
            when (addition) {
                is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> isActiveWound(addition.wound.woundId)
                is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm -> false
                is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm -> false
                is MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> hasMatchedFormWithTopic("Blutdruck")
                is MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> hasMatchedFormWithTopic("Blutzucker")
                is MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> hasMatchedFormWithTopic("Körpertemperatur")
                is MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm -> hasMatchedFormWithTopic("Körpergewicht")
                is MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> hasMatchedFormWithTopic("Körpergröße")
                is MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> hasMatchedFormWithTopic("Atemfrequenz")
                is MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> hasMatchedFormWithTopic("Blutsauerstoff")
                is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> hasMatchedFormWithTopic("Fingertest")
                is MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> hasMatchedFormWithTopic("Puls")
                is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> hasMatchedFormWithTopic("Assessment")
                is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> hasMatchedFormWithTopic("Einfuhr")
                is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm -> {
                    // The !! throws when a measure has a hygiene addition but the hygiene config
                    // is absent. In fine-grained mode the category picks the topic. A null
                    // category never matches.
                    if (formConfig.hygiene!!.isFineGrainedHygieneEnabled) {
                        val category = addition.category ?: return false
                        when (category) {
                            // Branches are tried top to bottom, so a category equal to
                            // vomitingType is tested before the type lists.
                            // getMeasureFormStatesSubForms and measureFormConfig use the same
                            // order to pick the fine-grained form id. All three must change
                            // together.
                            formConfig.hygiene.vomitingType -> hasMatchedFormWithTopic("Erbrechen")
                            in formConfig.hygiene.defecationTypes -> hasMatchedFormWithTopic("Stuhlgang")
                            in formConfig.hygiene.washingTypes -> hasMatchedFormWithTopic("Waschen")
                            in formConfig.hygiene.groomingTypes -> hasMatchedFormWithTopic("Körperpflege")
                            formConfig.hygiene.choreType -> hasMatchedFormWithTopic("Zimmerreinigung")
                            else -> {
                                false
                            }
                        }
                    } else {
                        // In coarse mode the "Hygiene" topic is required first. A measure category
                        // then narrows the match further.
                        if (hasMatchedFormWithTopic("Hygiene")) {
                            // Reads the unprefixed standalone hygiene form, not a group's copy.
                            // getOrNull(0) yields null when the form has no entry.
                            val formState: FormState? = formAIState
                                .forms[FormId.hygiene]
                                ?.getOrNull(0)
                                ?.state
                            // With a category set, only match if it equals the type recognized in the hygiene form.
                            if (addition.category != null) {
                                // Example: addition category "shower" matches only when the
                                // hygiene form's "type" slot also holds "shower". A null or
                                // different slot value rejects it.
                                val matchOnCategory =
                                    when (formState) {
                                        is FormState.Match -> {
                                            addition.category == formState.slots.getSingleDictionaryOrNull(
                                                "type".asSlotId()
                                            )
                                        }

                                        // When the hygiene form is not a Match, the category
                                        // cannot be compared, so the matched topic alone decides.
                                        FormState.Exclude,
                                        is FormState.Suggestion,
                                        null -> true
                                    }

                                if (!matchOnCategory) {
                                    return false
                                }
                            }

                            true
                        } else {
                            false
                        }
                    }
                }
                is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm -> hasMatchedFormWithTopic("Blutzucker")
                is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> hasMatchedFormWithTopic("Bewegung")
                is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> hasMatchedFormWithTopic("Ausfuhr")
                is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> hasMatchedFormWithTopic("Freiheitsbeschränkung")
            }
        /**
         * Measures needed on demand or created ad hoc are never matched through sub-form topics.
         * groupMatchableMeasures also gives each of them a group of its own.
         */
        private fun MeasureConfig.shouldNotBeMatchedViaSubforms() =
            isAsNeeded || isAdHoc
        // Measures without a time start at midnight of their date
        private fun MeasureConfig.startTime(): LocalDateTime =
            dateTime.date.atTime(if (hasTime) dateTime.time else LocalTime(0, 0))
        /**
         * This one prefix is used for the config keys, the result lookups and setUserState.
         * Changing the format here affects all of them consistently.
         */
        private fun String.toMeasureGroupFormIdPrefix() = "Measure-Group-$this-"
        /**
         * The blood sugar part is built from the form instance's slots. The dosage comes from the
         * extra state, because setMedicationUserState stores it there rather than in a form slot.
         */
        fun buildVitalDependentMedicationFormFromFormInstance(
            formInstance: FormState.Match,
            extraState: UserStateManagement.FormState<ExtraValue>,
            formConfig: HospitalFormConfig.BloodSugar,
            config: MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm
        ): HospitalForm.VitalDependentMedicationForm {
            return HospitalForm.VitalDependentMedicationForm(
                dosagePlan = config.dosagePlan,
                dosage = extraState.slots.getNumberOrNull(SlotId.dosage),
                bloodSugarForm = PrimitiveFormLogic.buildBloodSugarFormFromFormInstance(
                    formInstance,
                    formConfig
                )
            )
        }
        /**
         * Example: for measures A (untimed), B at 08:00 and C at 14:00, A sorts at midnight but is
         * filtered out. Then 10:00 picks B and 07:00 also picks B, since no start lies before
         * 07:00. If all measures are untimed, the first measure of the unsorted list wins.
         */
        internal fun List<MeasureConfig>.defaultActiveMeasureId(
            // For comparison with the (optionally set) time of the measures
            now: LocalDateTime
        ): String {
            if (isNotEmpty()) {
                // Optimization
                if (size == 1) {
                    return first().measureId
                }

                // sortedBy is stable, so measures with equal start times keep their list order.
                // The order of the input list therefore breaks ties in lastBeforeOrClosest.
                val startTimes = map { it to it.startTime() }.sortedBy { it.second }

                // Without timed measures, fall back to the first measure
                val timedMeasures = startTimes.filter { it.first.hasTime }.takeIf { it.isNotEmpty() } ?: return first().measureId

                // timedMeasures is non-empty here, so lastBeforeOrClosest never reaches its
                // throwing path.
                return lastBeforeOrClosest(timedMeasures, now)
                    .measureId
            } else {
                // Callers must pass a group with at least one measure. An empty list throws
                // IllegalStateException.
                error("Cannot calculate default active measure id for empty list")
            }
        }
        /**
         * Merges the four config maps into the set of forms the form AI should know. Right-hand
         * entries win on equal keys. Addition configs are unwrapped to their formConfig, and
         * standaloneFormId is not needed in this map.
         */
        fun State.getFormConfig(): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> =
            measureFormConfigs.measureSpeechFormConfig +
                measureFormConfigs.measureGroupsFormConfig.flatten() +
                measureFormConfigs.measureGroupsActiveActionFormConfig.flatten() +
                measureFormConfigs
                    .measureGroupsAdditionsFormConfig
                    .mapValues { it.value.mapValues { measureForm -> measureForm.value.formConfig } }
                    .flatten()
        /**
         * Measures sharing patient, title and the sorted addition keys collapse into one group.
         * Example: two "Vitalzeichen" measures of patient p1, at 08:00 and 18:00, both with blood
         * pressure and pulse, both hash "p1-Vitalzeichen-[bloodPressure, pulse]". They form one
         * group, and defaultActiveMeasureId chooses between them.
         */
        internal fun List<MeasureConfig>.groupMatchableMeasures(): List<MatchableMeasureGroup> {
            // groupBy keeps the order in which keys first occur, so the group order follows the
            // measure list.
            val measureConfigsByGroup: Map<String, List<MeasureConfig>> = groupBy {
                // Care report additions are ignored for grouping, so a measure whose only addition
                // is a care report counts as having none.
                val formsExcludingCareReported = it.forms.filterNot { form -> form is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm }

                if (formsExcludingCareReported.isEmpty() || it.shouldNotBeMatchedViaSubforms()) {
                    // Such measures form a group of their own
                    it.measureId
                } else {
                    // Sorting makes the key independent of the order in which additions are
                    // configured.
                    val concatenation = formsExcludingCareReported
                        .map { form -> getMeasureAdditionGroupKey(form) }.sorted()
                        .toString()
                    // Key is the hash of patient, measure title and the sorted addition keys
                    sha256("${it.patientId}-${it.measureTitle}-$concatenation").toBase64()
                }
            }

            // Patient, title and semantic name are taken from the first member. Within a hashed
            // group the patient and title are equal by construction of the key.
            val groups =
                measureConfigsByGroup.map { (key, measuresOfGroup) ->
                    MatchableMeasureGroup(
                        groupId = key,
                        patientId = measuresOfGroup.first().patientId,
                        groupTitle = measuresOfGroup.first().measureTitle,
                        semanticName = measuresOfGroup.first().semanticName,
                        measures = measuresOfGroup
                    )
                }
            return groups
        }
    
    }
    /**
     * Shared state between the writer matchAndSetActiveMeasure and the reader state(). Every new
     * list restarts the downstream state flow through flatMapLatest.
     */
    private val matchedMeasureGroups = MutableStateFlow<List<ActiveMeasureGroup>>(emptyList())
    /**
     * Starts from the initial params with an empty list. The loader returns an empty list for
     * params without a patient and calls getMatchableMeasuresForPatient only when a patient id is
     * present.
     */
    private val measures = FunctionCacheFlow(
        PatientFunctionCacheParams.initial,
        emptyList(),
        tracer,
        coroutineScope,
        "measures"
    ) { params ->
        val patientId = params.patientId ?: return@FunctionCacheFlow emptyList()
        getMatchableMeasuresForPatient(patientId)
    }
    /**
     * Forces an addition form of a group to a single Match. matchableForms is the result snapshot
     * before this form is filtered. standaloneFormId is the plain form id, so its raw result is
     * read here.
     */
    private fun filterByAdditionForm(
        matchableForms: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        config: MeasureFormConfigs.AdditionFormConfig,
        focus: FocusPoint,
        matches: List<FormMatchingResult>,
    ): List<FormMatchingResult> {
        // Only the first result of the standalone form is considered.
        val additionFormMatchesFormId =
            matchableForms[config.standaloneFormId]?.firstOrNull()?.result

        // Prefer the focus point of the standalone form's match, if it has one.
        val adaptedFocus = when (additionFormMatchesFormId) {
            is FormMatchingResult.Result.Match -> additionFormMatchesFormId.focusPoint

            is FormMatchingResult.Result.Suggestion -> additionFormMatchesFormId.focusPoint

            is FormMatchingResult.Result.Exclude -> focus

            null -> focus
        }

        // The addition form always matches. Its focus point follows the standalone form when that
        // form matched or was suggested, and is the default focus otherwise.
        return matches.setSingle(FormMatchingResult.Result.Match(adaptedFocus))
    }
    private fun filterByMeasureSpeech(
        state: State,
        focus: FocusPoint,
        matches: List<FormMatchingResult>,
    ): List<FormMatchingResult> {
        // The speech form may match only in rounds the state marks as measure speech. Otherwise it
        // is forced to Exclude, whatever the model produced.
        return if (state.isMeasureSpeech) {
            matches.setSingle(FormMatchingResult.Result.Match(focus))
        } else {
            matches.setSingle(FormMatchingResult.Result.Exclude)
        }
    }
    private fun filterByFocusPoint(
        focus: FocusPoint,
        matches: List<FormMatchingResult>,
    ): List<FormMatchingResult> {
        // The measure filter form always matches at the default focus point.
        return matches.setSingle(FormMatchingResult.Result.Match(focus))
    }
    private fun filterByMeasureGroup(
        config: ActiveMeasureGroup,
        matches: List<FormMatchingResult>,
    ): List<FormMatchingResult> {
        // Group forms always match, with a semantic focus point keyed "senior-care/measure-name"
        // that carries the group's semanticName. Suggestions in getMeasureSuggestionStates use the
        // same key.
        return matches.setSingle(
            FormMatchingResult.Result.Match(
                FocusPoint.semantic(
                    mapOf(
                        "senior-care/measure-name" to config.semanticName
                    )
                )
            )
        )
    }
    /**
     * Action forms get the same semantic focus point as the group form of their group.
     */
    private fun filterByMeasureGroupName(
        config: ActiveMeasureGroup,
        matches: List<FormMatchingResult>,
    ): List<FormMatchingResult> = matches.setSingle(
        FormMatchingResult.Result.Match(
            FocusPoint.semantic(
                mapOf(
                    "senior-care/measure-name" to config.semanticName
                )
            )
        )
    )
    /**
     * The deviation form carries the care report slots, as built in measureFormConfig. The care
     * report is therefore rebuilt from the same deviation instance and its extra state.
     */
    internal fun getMeasureDeviationFromResult(
        formInstance: FormState.Match,
        extraState: UserStateManagement.FormState<ExtraValue>,
        subForms: List<HospitalFormAI.HospitalFormState>,
        formConfig: HospitalFormConfig,
        measureConfig: MeasureConfig,
    ): HospitalForm.MeasureGroupForm.MeasureForm.Deviation {
        val excludedMeasures = formInstance.slots.getMultiDictionary(
            SlotId.excludedSubMeasureIds
        )

        val careReport = CareReportLogic.buildCareReportFormFromFormInstance(
            formInstance,
            extraState,
            formConfig.careReport,
        )

        // The duration is read only when durations are enabled on the device and the measure has
        // one. Otherwise it is null even if the slot holds a value.
        val duration = if (measureConfig.durationIfEnabled != null) {
            formInstance.slots.getNumberOrNull(SlotId.duration)
        } else null

        return HospitalForm.MeasureGroupForm.MeasureForm.Deviation(
            careReport,
            subForms,
            excludedMeasures,
            duration
        )
    }
    /**
     * The done form of a measure: its sub-forms, the excluded sub-measures, the duration (read only
     * when enabled for the measure) and the remark (empty when none was given).
     */
    private fun getMeasureDoneFromResult(
        formInstance: FormState.Match,
        measureConfig: MeasureConfig,
        subForms: List<HospitalFormAI.HospitalFormState>,
    ): HospitalForm.MeasureGroupForm.MeasureForm.Done =
        HospitalForm.MeasureGroupForm.MeasureForm.Done(
            subForms,
            formInstance.slots.getMultiDictionary(SlotId.excludedSubMeasureIds),
            measureConfig.durationIfEnabled?.let { formInstance.slots.getNumberOrNull(SlotId.duration) },
            formInstance.slots.getTextOrNull(SlotId.remark).orEmpty(),
        )
    /**
     * The form state of an active measure group holding the form of its action.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun toMeasureGroupFormState(
        measureForm: HospitalForm.MeasureGroupForm.MeasureForm,
        isFilling: Boolean,
        measureGroup: ActiveMeasureGroup,
        measureState: State,
        formConfig: HospitalFormConfig,
        selectedPatientId: String?,
        now: LocalDateTime,
        defaultFocusPoint: FocusPoint,
    ): HospitalFormAI.HospitalFormState =
        (HospitalForm.MeasureGroupForm(measureGroup, measureForm) to isFilling)
            .toHospitalFormState(formConfig, selectedPatientId, now, defaultFocusPoint)
    /**
     * Null when the device property is off or the measure has no duration. The property is read
     * again on every access, so toggling it takes effect on the next build.
     */
    private val MeasureConfig.durationIfEnabled
        get() = if (measureDurationsEnabled) {
            duration
        } else {
            null
        }
    /**
     * Reads MEASURE_DURATIONS_ENABLED with false passed as the default.
     */
    private val measureDurationsEnabled: Boolean
        get() = devicePropertiesManager.getBooleanDeviceProperty(
            "MEASURE_DURATIONS_ENABLED",
            false
        )
    /**
     * Each group holds one instance of its forms, so only index 0 is looked up. getValue throws
     * when the prefixed form has no extra state at all.
     */
    private fun getExtraState(
        group: ActiveMeasureGroup,
        extraStates: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        formId: de.daldaro.core.shared.forms.FormId,
    ): UserStateManagement.FormState<ExtraValue> {
        val prefix = group.formIdPrefix()
        return extraStates.getValue(formId.withPrefix(prefix))[0]
            ?: error("No extra state for ${formId.withPrefix(prefix)} at index 0")
    }
    /**
     * Reads index 0 of the prefixed form in the form AI result. The lookup throws when that form
     * is missing, for example when the result predates the group's config.
     */
    private fun getFormInstance(
        group: ActiveMeasureGroup,
        result: FormAI.ConsistentResult<*>,
        formId: de.daldaro.core.shared.forms.FormId,
    ): FormState.Match {
        val prefix = group.formIdPrefix()
        return result.forms.getValue(formId.withPrefix(prefix)).getFormMatchAtIndexOrThrow(0)
    }
    /**
     * Build the list of measure forms that will appear on the active measure group.
     */
    @Suppress("NestedBlockDepth")
    private fun getMeasureFormStatesSubForms(
        group: ActiveMeasureGroup,
        formConfig: HospitalFormConfig,
        logic: MeasureLogic,
        now: LocalDateTime,
        selectedPatientId: String?,
        state: FixationLogic.State,
        result: FormAI.ConsistentResult<*>,
        extraStates: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        defaultFocusPoint: FocusPoint,
    ): Flow<List<HospitalFormAI.HospitalFormState>> {
        // Gives one flow per addition of the active measure, in the order of its forms, and
        // combines them into one list. Most additions are fixed flowOf values. Only body weight
        // with BMI follows a live body height flow. Every lookup uses the group prefix and index
        // 0, and it must hit a form id that measureFormConfig registered for the same addition.
        val prefix = group.formIdPrefix()
        return group.activeMeasure.forms.map { form ->
            when (form) {
                is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> {
                    // CreateEmptyAssessment matches the command used when the assessment form
                    // config is built, so the read side expects the same slots.
                    val formInstance = findFormInstance(result, prefix, 0, FormId.assessment)
                    flowOf(
                        logic.assessmentFormLogic
                            .getAssessmentFormFromResult(
                                form.assessment,
                                formInstance,
                                formConfig.assessment!!,
                                AssessmentFormLogic.AssessmentFormCreationCommand.CreateEmptyAssessment,
                            ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm ->
                    flowOf(
                        if (formConfig.hygiene!!.isFineGrainedHygieneEnabled) {
                            // The same category order as in matchMeasureAddition and
                            // measureFormConfig picks the fine-grained form to read.
                            when (form.category) {
                                formConfig.hygiene.vomitingType -> {
                                    val formInstance = findFormInstance(result, prefix, 0, FormId.vomiting)
                                    PrimitiveFormLogic.buildHygieneFormFromVomitingFormInstance(
                                        formInstance,
                                        formConfig.hygiene,
                                    ) to formInstance.isFilling
                                }
                                in formConfig.hygiene.defecationTypes -> {
                                    val formInstance = findFormInstance(result, prefix, 0, FormId.defecation)
                                    PrimitiveFormLogic.buildHygieneFormFromDefecationFormInstance(
                                        formInstance,
                                        formConfig.hygiene,
                                    ) to formInstance.isFilling
                                }
                                in formConfig.hygiene.washingTypes -> {
                                    val formInstance = findFormInstance(result, prefix, 0, FormId.washing)
                                    PrimitiveFormLogic.buildHygieneFormFromWashingFormInstance(
                                        formInstance,
                                        formConfig.hygiene,
                                    ) to formInstance.isFilling
                                }
                                in formConfig.hygiene.groomingTypes -> {
                                    val formInstance = findFormInstance(result, prefix, 0, FormId.grooming)
                                    PrimitiveFormLogic.buildHygieneFormFromGroomingFormInstance(
                                        formInstance,
                                        formConfig.hygiene,
                                    ) to formInstance.isFilling
                                }
                                formConfig.hygiene.choreType -> {
                                    val formInstance = findFormInstance(result, prefix, 0, FormId.chore)
                                    PrimitiveFormLogic
                                        .buildHygieneFormFromChoreFormInstance(
                                            formInstance,
                                            formConfig.hygiene,
                                        ) to formInstance.isFilling
                                }
                                else -> {
                                    // A category outside every fine-grained type reads the general
                                    // hygiene form, mirroring the else branch of the config
                                    // builder.
                                    val formInstance = findFormInstance(result, prefix, 0, FormId.hygiene)
                                    PrimitiveFormLogic
                                        .buildHygieneFormFromFormInstance(
                                            formInstance,
                                            formConfig.hygiene,
                                        ) to formInstance.isFilling
                                }
                            }
                        } else {
                            val formInstance = findFormInstance(result, prefix, 0, FormId.hygiene)
                            PrimitiveFormLogic
                                .buildHygieneFormFromFormInstance(
                                    formInstance,
                                    formConfig.hygiene,
                                ) to formInstance.isFilling
                        },
                    )
                is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm -> {
                    // Like the other vital and primitive forms, this !! throws when the matching
                    // config section is missing for a configured addition.
                    val formInstance = findFormInstance(result, prefix, 0, FormId.incontinence)
                    flowOf(
                        PrimitiveFormLogic.buildIncontinenceFormFromFormInstance(
                            formInstance,
                            formConfig.incontinence!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.urination)
                    flowOf(
                        PrimitiveFormLogic.buildUrinationFormFromFormInstance(
                            formInstance,
                            formConfig.urination!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.positioning)
                    flowOf(
                        PrimitiveFormLogic.buildPositioningFormFromFormInstance(
                            formInstance,
                            formConfig.positioning!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm -> {
                    // The medication form is built from the bloodSugar config section, so this
                    // measure throws if bloodSugar is null even when no blood sugar form is
                    // configured. Its extra state is read under the same prefix, index and de.daldaro.core.shared.forms.FormId
                    // as the instance.
                    val formInstance = findFormInstance(result, prefix, 0, FormId.vitalDependentMedication)
                    // The extra state is read under the same prefix, index and form id as the
                    // instance, where setMedicationUserState stored the dosage.
                    flowOf(
                        buildVitalDependentMedicationFormFromFormInstance(
                            formInstance,
                            findExtraState(extraStates, prefix, 0, FormId.vitalDependentMedication),
                            formConfig.bloodSugar!!,
                            form,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> {
                    // Wound forms also need their extra state, written by setWoundUserState under
                    // the same prefixed id.
                    val formInstance = findFormInstance(result, prefix, 0, FormId.woundDevelopment)
                    flowOf(
                        logic.woundLogic.getWoundFormFromResult(
                            form.wound,
                            formInstance,
                            findExtraState(extraStates, prefix, 0, FormId.woundDevelopment),
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.bodyHeight)
                    flowOf(
                        PrimitiveFormLogic.buildBodyHeightFormFromFormInstance(
                            formInstance,
                            formConfig.bodyHeight!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm ->
                    formConfig.bodyWeight!!
                        .let { bodyWeight ->
                            val formInstance =
                                findFormInstance(
                                    result,
                                    prefix,
                                    0,
                                    FormId.bodyWeight,
                                )
                            // With BMI enabled, the weight form is rebuilt from the current body
                            // height flow of the selected patient. The value can change while the
                            // other additions stay fixed.
                            if (bodyWeight.isBMIEnabled) {
                                // the body weight form is rebuilt whenever the patient's body height changes
                                logic.primitiveFormLogic.bodyHeight.get(
                                    PatientFunctionCacheParams(
                                        now.toInstant(TimeZone.currentSystemDefault()),
                                        selectedPatientId,
                                    ),
                                ).map { bodyHeight ->
                                    PrimitiveFormLogic.buildBodyWeightFormFromFormInstance(
                                        formInstance,
                                        formConfig.bodyWeight,
                                        bodyHeight.value,
                                    ) to formInstance.isFilling
                                }
                            } else {
                                // Without BMI no height is passed, so the result stays constant.
                                flowOf(
                                    PrimitiveFormLogic.buildBodyWeightFormFromFormInstance(
                                        formInstance,
                                        formConfig.bodyWeight,
                                        null,
                                    ) to formInstance.isFilling,
                                )
                            }
                        }
                is MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.bloodSugar)
                    flowOf(
                        PrimitiveFormLogic.buildBloodSugarFormFromFormInstance(
                            formInstance,
                            formConfig.bloodSugar!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.bloodPressure)
                    flowOf(
                        PrimitiveFormLogic.buildBloodPressureFormFromFormInstance(
                            formInstance,
                            formConfig.bloodPressure!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.oxygenSaturation)
                    flowOf(
                        PrimitiveFormLogic.buildOxygenSaturationFormFromFormInstance(
                            formInstance,
                            formConfig.oxygenSaturation!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.temperature)
                    flowOf(
                        PrimitiveFormLogic.buildTemperatureFormFromFormInstance(
                            formInstance,
                            formConfig.temperature!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.breathingFrequency)
                    flowOf(
                        PrimitiveFormLogic.buildBreathingFrequencyFormFromFormInstance(
                            formInstance,
                            formConfig.breathingFrequency!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.fingertest)
                    flowOf(
                        PrimitiveFormLogic.buildFingertestFormFromFormInstance(
                            formInstance,
                            formConfig.fingertest!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.fluidIntake)
                    flowOf(
                        PrimitiveFormLogic.buildFluidIntakeFormFromFormInstance(
                            formInstance,
                            formConfig.fluidIntake!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.pulse)
                    flowOf(
                        PrimitiveFormLogic.buildPulseFormFromFormInstance(
                            formInstance,
                            formConfig.pulse!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.fixation)
                    flowOf(
                        logic.fixationLogic.getFixationFormFromFormInstance(
                            state.fixationTypes,
                            formInstance,
                            formConfig.fixation!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.careReport)
                    flowOf(
                        CareReportLogic
                            .buildCareReportFormFromFormInstance(
                                formInstance,
                                findExtraState(extraStates, prefix, 0, FormId.careReport),
                                formConfig.careReport,
                            ) to formInstance.isFilling,
                    )
                }
            }.map { formStatePair -> formStatePair.toHospitalFormState(formConfig, selectedPatientId, now, defaultFocusPoint) }
        }.let { formList ->
            // combine emits nothing for an empty list of flows, so an empty list is emitted directly
            if (formList.isEmpty()) {
                // Emits one empty list, so a measure without additions still yields its group
                // form.
                flow { emit(emptyList<HospitalFormAI.HospitalFormState>()) }
            } else {
                // combine emits only after every flow has emitted once. It then emits again on
                // each body height change, keeping the order of the additions.
                combine(formList) { flowList -> flowList.toList() }
            }
        }
    }
    /**
     * A missing remark becomes an empty string, the same default the not-done slot is configured
     * with.
     */
    private fun getMeasureNotDoneFromResult(formInstance: FormState.Match): HospitalForm.MeasureGroupForm.MeasureForm.NotDone =
        HospitalForm.MeasureGroupForm.MeasureForm.NotDone(
            remark = formInstance.slots.getTextOrNull(SlotId.remark).orEmpty(),
        )
    /**
     * formConfig.measure!! throws when no measure config exists. The care report is built only
     * when postponement care reports are enabled, matching the slots measureFormConfig adds in
     * that case.
     */
    private fun getMeasurePostponementFromResult(
        formInstance: FormState.Match,
        extraState: UserStateManagement.FormState<ExtraValue>,
        formConfig: HospitalFormConfig,
    ): HospitalForm.MeasureGroupForm.MeasureForm.Postponement {
        val careReportForm =
            if (formConfig.measure!!.isPostponementCareReportEnabled) {
                CareReportLogic.buildCareReportFormFromFormInstance(
                    formInstance = formInstance,
                    extraState = extraState,
                    formConfig = formConfig.careReport,
                )
            } else {
                null
            }
        return HospitalForm.MeasureGroupForm.MeasureForm.Postponement(
            careReportForm = careReportForm,
            postponedTo = formInstance.slots.getLocalDateTime(SlotId.postponedTo),
        )
    }
    /**
     * With the guard enabled, speech counts only if it contains "bedarf" or "wunsch" in any case.
     * For example, "nach Bedarf gegeben" passes. With the guard off, every text passes.
     */
    internal fun isAsNeededMedicationSpeech(
        text: String,
        measureConfig: HospitalFormConfig.Measure,
    ): Boolean {
        if (measureConfig.isAsNeededMedicationGuardEnabled) {
            val regex = Regex(".*(bedarf|wunsch).*", RegexOption.IGNORE_CASE)
            return regex.matches(text)
        }

        return true
    }
    /**
     * With the guard enabled, speech must contain "massnahme" in any case. Replacing ß first lets
     * "Maßnahme" pass. With the guard off, every text passes.
     */
    internal fun isMeasureSpeech(
        text: String,
        measureConfig: HospitalFormConfig.Measure,
    ): Boolean {
        if (measureConfig.isMeasureSpeechGuardEnabled) {
            // Treat ß as ss before matching
            val sanatizedText = text.replace("ß", "ss")
            val measureRegex = Regex(".*massnahme.*", RegexOption.IGNORE_CASE)
            if (!measureRegex.matches(sanatizedText)) {
                return false
            }
        }

        return true
    }
    /**
     * Builds four config maps: the optional speech form, one group form per active group, the
     * addition forms of groups whose action is done or deviation, and one action form per group.
     * Every group-scoped id gets that group's prefix.
     */
    fun measureFormConfig(
        isMeasureSpeech: Boolean,
        formConfig: HospitalFormConfig,
        measure: HospitalFormConfig.Measure,
        matchableMeasureGroups: List<MatchableMeasureGroup>,
        activeMeasureGroups: List<ActiveMeasureGroup>,
        fixationTypeConfigs: List<FixationTypeConfig>,
        now: LocalDateTime,
    ): MeasureFormConfigs {
        // The speech form is registered only in measure speech rounds. Otherwise the map stays
        // empty and no speech slot exists to read.
        val measureForms = buildMap {
            if (isMeasureSpeech) {
                // Only groups with a measure that has no subforms, is not matched via subforms
                // or has one of the subforms listed as true below
                val semanticNames = matchableMeasureGroups.filter { group ->
                    group.measures.any { measureConfig ->
                        measureConfig.forms.isEmpty() ||
                            measureConfig.shouldNotBeMatchedViaSubforms() ||
                            measureConfig.forms.any { measureConfigForm ->
                                when (measureConfigForm) {
                                    is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> true

                                    is MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm,
                                    is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm -> false
                                }
                            }
                    }
                }.map { it.semanticName }.toSet()

                // Similarity filling needs no labels. The contextual classifier gets every offered
                // semantic name with the value 0.
                val fillingStrategy: FillingStrategy = when (measure.measureMatchingStrategy) {
                    HospitalFormConfig.Measure.MeasureMatchingStrategy.SIMILARITY -> SimilarityFillingStrategy
                    HospitalFormConfig.Measure.MeasureMatchingStrategy.CONTEXTUAL_CLASSIFIER ->
                        ContextualClassifierFillingStrategy(semanticNames.associateWith { 0 })
                }

                // The dictionary maps each semantic name to itself, so the filled values are the
                // semantic names that matchAndSetActiveMeasure compares with group names. The
                // default is an empty selection.
                put(
                    FormId.measureSpeech,
                    InternalFormConfig.Form(
                        "Maßnahme",
                        mapOf(
                            MEASURE_SLOT_ID to InternalFormConfig.Form.Slot(
                                prompt = "Name",
                                fillingStrategy = fillingStrategy,
                                config = InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                    semanticNames.associateWith { it },
                                    Value.MultiDictionary(emptyList()),
                                ),
                            ),
                        ),
                        false,
                        false,
                    )
                )
            }
        }

        // One group form per active group. Its action slot offers the four option ids, with "done"
        // as the default. Its time frame slot offers each measureId with its start time as label.
        // The ids are prefixed afterwards, so each group gets its own copy.
        val measureGroupForms = activeMeasureGroups.associateWith { group ->
            val prefix = group.formIdPrefix()
            mapOf(
                FormId.measureGroup to InternalFormConfig.Form(
                    "Maßnahme",
                    mapOf(
                        MEASURE_GROUP_ACTION_SLOT_ID to InternalFormConfig.Form.Slot(
                            prompt = "Action",
                            fillingStrategy = if (measure.isMeasureActionModelFillingEnabled) {
                                // The action slot is filled by the model only when the measure
                                // config enables it. Otherwise it stays at its default or the
                                // user's value.
                                SimilarityFillingStrategy
                            } else {
                                NoopFillingStrategy
                            },
                            config = InternalFormConfig.Form.Slot.Config.Dictionary(
                                mapOf(
                                    "done" to "Durchgeführt",
                                    "deviation" to "Abweichung",
                                    "notDone" to "Nicht durchgeführt",
                                    "postponement" to "Verschoben",
                                ),
                                Value.SingleDictionary("done"),
                            ),
                        ),
                        MEASURE_GROUP_ACTIVE_MEASURE_SLOT_ID to InternalFormConfig.Form.Slot(
                            prompt = "Zeitraum",
                            fillingStrategy = if (
                                devicePropertiesManager.getBooleanDeviceProperty(
                                    "IS_MEASURE_TIME_FRAME_MODEL_FILLING_ENABLED",
                                    false,
                                )
                            ) {
                                // The time frame slot is model-filled only when
                                // IS_MEASURE_TIME_FRAME_MODEL_FILLING_ENABLED is set on the
                                // device, with false passed as the default. Its default value is
                                // the measure chosen by defaultActiveMeasureId for now.
                                SimilarityFillingStrategy
                            } else {
                                NoopFillingStrategy
                            },
                            config = InternalFormConfig.Form.Slot.Config.Dictionary(
                                group.measures.associate { configuredMeasure ->
                                    configuredMeasure.measureId to (configuredMeasure.getSemanticTimeString() ?: "Kein Zeitraum")
                                },
                                Value.SingleDictionary(group.measures.defaultActiveMeasureId(now)),
                            ),
                        ),
                    ),
                    false,
                    false,
                )
            ).mapKeys { (id, _) ->
                id.withPrefix(prefix)
            }
        }

        // Only the done and deviation actions carry addition forms. The local assertConfigured
        // throws IllegalStateException naming the missing config section and the measure. If two
        // additions yield the same form id, the fold keeps the later one.
        val measureActionForms = activeMeasureGroups.associateWith { group ->
            fun <T> assertConfigured(value: T?, measureConfig: MeasureConfig, formName: String): T =
                checkNotNull(value) { "$formName is not configured but required by measure ${measureConfig.measureId}" }

            val prefix = group.formIdPrefix()
            val activeMeasure = group.activeMeasure
            // Model matching is switched off on every addition form. Their matching comes from
            // filterByAdditionForm instead.
            val actionForms: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> = when (group.action) {
                MeasureAction.DONE,
                MeasureAction.DEVIATION -> activeMeasure.forms
                    .map { form ->
                        when (form) {
                            is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm -> mapOf(
                                FormId.careReport to with(CareReportLogic) { formConfig.getCareReportFormConfig(now, false) }
                            )

                            is MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> mapOf(
                                FormId.bloodPressure to with(PrimitiveFormLogic) { (assertConfigured(formConfig.bloodPressure, activeMeasure, "BloodPressure")).getBloodPressureFormConfig(
                                    now,) }
                            )

                            is MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> mapOf(
                                FormId.bloodSugar to with(PrimitiveFormLogic) { (assertConfigured(formConfig.bloodSugar, activeMeasure, "BloodSugar")).getBloodSugarFormConfig(
                                    now,) }
                            )

                            is MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> mapOf(
                                FormId.temperature to with(PrimitiveFormLogic) { (assertConfigured(formConfig.temperature, activeMeasure, "Temperature")).getBodyTemperatureFormConfig(
                                    now,) }
                            )

                            is MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> mapOf(
                                FormId.bodyHeight to with(PrimitiveFormLogic) { (assertConfigured(formConfig.bodyHeight, activeMeasure, "BodyHeight")).getBodyHeightFormConfig(
                                    now,) }
                            )

                            is MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm -> mapOf(
                                FormId.bodyWeight to with(PrimitiveFormLogic) { (assertConfigured(formConfig.bodyWeight, activeMeasure, "BodyWeight")).getBodyWeightFormConfig(
                                    now,) }
                            )

                            is MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> mapOf(
                                FormId.breathingFrequency to with(PrimitiveFormLogic) { (assertConfigured(formConfig.breathingFrequency, activeMeasure, "BreathingFrequency")).getBreathingFrequencyFormConfig(
                                    now,) }
                            )

                            is MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> mapOf(
                                FormId.oxygenSaturation to with(PrimitiveFormLogic) { (assertConfigured(formConfig.oxygenSaturation, activeMeasure, "OxygenSaturation")).getOxygenSaturationFormConfig(
                                    now,) }
                            )

                            is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm -> mapOf(
                                FormId.incontinence to with(PrimitiveFormLogic) { (assertConfigured(formConfig.incontinence, activeMeasure, "Incontinence")).getIncontinenceFormConfig(
                                    form.product?.let { Value.SingleDictionary(it) },) }
                            )

                            is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> mapOf(
                                FormId.fingertest to with(PrimitiveFormLogic) { (assertConfigured(formConfig.fingertest, activeMeasure, "Fingertest")).getFingertestFormConfig(
                                    form.bodyRegions?.let { Value.MultiDictionary(it) },) }
                            )

                            is MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> mapOf(
                                FormId.pulse to with(PrimitiveFormLogic) { (assertConfigured(formConfig.pulse, activeMeasure, "Pulse")).getPulseFormConfig(
                                    now,) }
                            )

                            is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> mapOf(
                                FormId.fluidIntake to with(PrimitiveFormLogic) { (assertConfigured(formConfig.fluidIntake, activeMeasure, "FluidIntake")).getFluidIntakeFormConfig(
                                    now,
                                    form.amount?.let { Value.Number(it.toDouble()) },
                                    form.fluidType?.let { Value.SingleDictionary(it) },) }
                            )

                            is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm -> {
                                // The category value pre-fills defecation, washing, grooming and
                                // general hygiene forms. The vomiting and chore forms are built
                                // without it.
                                val hygiene = assertConfigured(formConfig.hygiene, activeMeasure, "Hygiene")
                                val categoryValue = form.category?.let { Value.SingleDictionary(it) }
                                if (formConfig.hygiene!!.isFineGrainedHygieneEnabled) {
                                    val category = form.category
                                    when {
                                        category == formConfig.hygiene.vomitingType -> mapOf(
                                            FormId.vomiting to with(PrimitiveFormLogic) { hygiene.getVomitingFormConfig(now) }
                                        )

                                        category in formConfig.hygiene.defecationTypes -> mapOf(
                                            FormId.defecation to with(PrimitiveFormLogic) { hygiene.getDefecationFormConfig(now, categoryValue) }
                                        )

                                        category in formConfig.hygiene.washingTypes -> mapOf(
                                            FormId.washing to with(PrimitiveFormLogic) { hygiene.getWashingFormConfig(now, categoryValue) }
                                        )

                                        category in formConfig.hygiene.groomingTypes -> mapOf(
                                            FormId.grooming to with(PrimitiveFormLogic) { hygiene.getGroomingFormConfig(now, categoryValue) }
                                        )

                                        category == formConfig.hygiene.choreType -> mapOf(
                                            FormId.chore to with(PrimitiveFormLogic) { hygiene.getChoreFormConfig(now) }
                                        )

                                        else -> mapOf(
                                            FormId.hygiene to with(PrimitiveFormLogic) { hygiene.getHygieneFormConfig(now, categoryValue) }
                                        )
                                    }
                                } else {
                                    mapOf(
                                        FormId.hygiene to with(PrimitiveFormLogic) { hygiene.getHygieneFormConfig(now, categoryValue) }
                                    )
                                }
                            }

                            is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm -> {
                                // The medication form reuses the blood sugar config and adds a
                                // computed dosage slot without model filling. The dosage value
                                // itself is stored as an extra value by setMedicationUserState.
                                val bloodSugarFormConfig = with(PrimitiveFormLogic) { (assertConfigured(formConfig.bloodSugar, activeMeasure, "BloodSugar")).getBloodSugarFormConfig(
                                    now,) }
                                mapOf(
                                    FormId.vitalDependentMedication to bloodSugarFormConfig.copy(
                                        slots = bloodSugarFormConfig.slots + mapOf(
                                            SlotId.dosage to InternalFormConfig.Form.Slot(
                                                prompt = "Dosage",
                                                fillingStrategy = NoopFillingStrategy,
                                                config = InternalFormConfig.Form.Slot.Config.ComputedNumber(),
                                            )
                                        )
                                    )
                                )
                            }

                            is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> mapOf(
                                FormId.positioning to with(PrimitiveFormLogic) { (assertConfigured(formConfig.positioning, activeMeasure, "Positioning")).getPositioningFormConfig(
                                    now,
                                    form.positioningType?.let { Value.SingleDictionary(it) },) }
                            )

                            is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> mapOf(
                                FormId.urination to with(PrimitiveFormLogic) { (assertConfigured(formConfig.urination, activeMeasure, "Urination")).getUrinationFormConfig(
                                    now,
                                    form.amount?.let { Value.Number(it.toDouble()) },
                                    form.fluidType?.let { Value.SingleDictionary(it) },) }
                            )

                            is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> mapOf(
                                FormId.woundDevelopment to with(WoundLogic) { form.wound.getWoundFormConfig(
                                    assertConfigured(formConfig.woundDevelopment, activeMeasure, "WoundDevelopment"),
                                    now,) }
                            )

                            is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> mapOf(
                                FormId.assessment to with(AssessmentFormLogic) { form.assessment.getAssessmentFormConfig(
                                    assertConfigured(formConfig.assessment, activeMeasure, "assessment"),
                                    AssessmentFormLogic.AssessmentFormCreationCommand.CreateEmptyAssessment,
                                    now,) }
                            )

                            is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> mapOf(
                                FormId.fixation to with(FixationLogic) { (assertConfigured(formConfig.fixation, activeMeasure, "Fixation")).getFixationFormConfig(
                                    now,
                                    fixationTypeConfigs,
                                    form.fixationTypeId,
                                    form.actionType,) }
                            )
                        }
                    }
                    .fold(emptyMap<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>()) { acc, forms -> acc + forms }
                    .mapValues { (_, form) -> form.copy(isModelMatchingEnabled = false) }

                else -> emptyMap()
            }
            // The plain form id becomes standaloneFormId before the group prefix is applied to the
            // key. filterByAdditionForm relies on that plain id to read the standalone form's
            // result.
            actionForms.mapValues { (id, form) ->
                MeasureFormConfigs.AdditionFormConfig(id, form)
            }.mapKeys { (id, _) ->
                id.withPrefix(prefix)
            }
        }

        // Despite its name, this map holds the action form of every group for each of the four
        // actions. It ends up in measureGroupsActiveActionFormConfig.
        val measurePostponementForms = activeMeasureGroups.associateWith { group ->
            val prefix = group.formIdPrefix()
            val activeMeasure = group.activeMeasure
            when (group.action) {
                // The excluded sub-measures slot defaults to all sub-measure ids when exclusion is
                // allowed, and to none otherwise. A duration slot in minutes, filled by question
                // answering, is added only when durationIfEnabled is set.
                MeasureAction.DONE -> mapOf(
                    FormId.measureDone to InternalFormConfig.Form(
                        "Maßnahme durchgeführt",
                        buildMap {
                            put(
                                SlotId.excludedSubMeasureIds,
                                InternalFormConfig.Form.Slot(
                                    prompt = "Abgewählte Teilmaßnahmen",
                                    fillingStrategy = NoopFillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                        activeMeasure.subMeasures.associate { it.id to it.title },
                                        Value.MultiDictionary(
                                            if (activeMeasure.isSubMeasureExclusionAllowed) {
                                                activeMeasure.subMeasures.map { it.id }
                                            } else {
                                                emptyList()
                                            }
                                        ),
                                    ),
                                )
                            )
                            activeMeasure.durationIfEnabled?.let { duration ->
                                put(
                                    SlotId.duration,
                                    InternalFormConfig.Form.Slot(
                                        prompt = "Ausführungsdauer",
                                        fillingStrategy = QAFillingStrategy,
                                        config = InternalFormConfig.Form.Slot.Config.Number(
                                            UnitConfig(UnitConfig.UnitType.DURATION, UnitDE.Duration.minute),
                                            0,
                                            Value.Number(duration.toDouble()),
                                            InternalFormConfig.Form.Slot.Config.Number.Range(0.0, 120.0),
                                        ),
                                    )
                                )
                            }
                            put(
                                SlotId.remark,
                                InternalFormConfig.Form.Slot(
                                    prompt = "Bemerkung",
                                    fillingStrategy = NoopFillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.Text(Value.Text("")),
                                )
                            )
                        },
                        false,
                        false,
                    )
                )

                // The deviation form holds the care report slots plus exclusions and duration. In
                // the + of the two maps, the right-hand entries win on equal slot ids.
                MeasureAction.DEVIATION -> {
                    val careReportSlots = with(CareReportLogic) { formConfig.getCareReportSlots(now, false) }
                    mapOf(
                        FormId.measureDeviation to InternalFormConfig.Form(
                            "Maßnahmenabweichung",
                            careReportSlots + buildMap {
                                put(
                                    SlotId.excludedSubMeasureIds,
                                    InternalFormConfig.Form.Slot(
                                        prompt = "Abgewählte Teilmaßnahmen",
                                        fillingStrategy = NoopFillingStrategy,
                                        config = InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                            activeMeasure.subMeasures.associate { it.id to it.title },
                                            Value.MultiDictionary(
                                                if (activeMeasure.isSubMeasureExclusionAllowed) {
                                                    activeMeasure.subMeasures.map { it.id }
                                                } else {
                                                    emptyList()
                                                }
                                            ),
                                        ),
                                    )
                                )
                                // Unlike the done form, this duration slot has no model filling
                                // and no minute unit.
                                activeMeasure.durationIfEnabled?.let { duration ->
                                    put(
                                        SlotId.duration,
                                        InternalFormConfig.Form.Slot(
                                            prompt = "Ausführungsdauer",
                                            fillingStrategy = NoopFillingStrategy,
                                            config = InternalFormConfig.Form.Slot.Config.Number(
                                                UnitConfig(UnitConfig.UnitType.DURATION),
                                                0,
                                                Value.Number(duration.toDouble()),
                                                InternalFormConfig.Form.Slot.Config.Number.Range(0.0, 120.0),
                                            ),
                                        )
                                    )
                                }
                            },
                            false,
                            false,
                        )
                    )
                }

                // Holds only a remark, empty by default.
                MeasureAction.NOT_DONE -> mapOf(
                    FormId.measureNotDone to InternalFormConfig.Form(
                        "Maßnahme nicht durchgeführt",
                        mapOf(
                            SlotId.remark to InternalFormConfig.Form.Slot(
                                prompt = "Bemerkung",
                                fillingStrategy = NoopFillingStrategy,
                                config = InternalFormConfig.Form.Slot.Config.Text(Value.Text("")),
                            )
                        ),
                        false,
                        false,
                    )
                )

                // The care report slots are added only when enabled, matching the read in
                // getMeasurePostponementFromResult. The postponedTo slot defaults to now, with the
                // range from the config.
                MeasureAction.POSTPONEMENT -> mapOf(
                    FormId.measurePostponement to InternalFormConfig.Form(
                        "Maßnahme verschoben",
                        buildMap {
                            if (measure.isPostponementCareReportEnabled) {
                                putAll(with(CareReportLogic) { formConfig.getCareReportSlots(now, false) })
                            }
                            putAll(
                                mapOf(
                                    SlotId.postponedTo to InternalFormConfig.Form.Slot(
                                        prompt = "Verschoben auf",
                                        fillingStrategy = if (measure.postponementDateTime.isModelFillingEnabled) {
                                            QAFillingStrategy
                                        } else {
                                            NoopFillingStrategy
                                        },
                                        config = InternalFormConfig.Form.Slot.Config.DateTime(
                                            Value.DateTime(now),
                                            measure.postponementDateTime.range,
                                        ),
                                    )
                                )
                            )
                        },
                        false,
                        false,
                    )
                )
            }.mapKeys { (id, _) ->
                id.withPrefix(prefix)
            }
        }

        // Argument order matters. Group action forms land in measureGroupsActiveActionFormConfig,
        // and addition forms land in measureGroupsAdditionsFormConfig.
        return MeasureFormConfigs(
            measureForms,
            measureGroupForms,
            measureActionForms,
            measurePostponementForms,
        )
    }
    /**
     * The blood sugar values go into form slots when present. The dosage always goes to the extra
     * values, converted by toComputedNumberValueOrNull.
     */
    private suspend fun setMedicationUserState(
        vitalDependentMedicationForm: UpdateUserState.UserVitalDependentMedicationForm,
        setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        setExtraUserValue: suspend (de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
    ) {
        vitalDependentMedicationForm.bloodSugarForm
            ?.let { PrimitiveFormLogic.setBloodSugarFormUserValue(it, setUserValue) }
        setExtraUserValue(SlotId.dosage, vitalDependentMedicationForm.dosage.toComputedNumberValueOrNull())
    }
    fun getLogicFormFilter(
        state: State,
        results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        // Order matters: speech and measure filters first, then group and action forms, and
        // addition forms last, so filterByAdditionForm works on results the earlier filters have
        // already narrowed.
        var currentResult = results.filterForm(
            formId = FormId.measureSpeech,
            filterFn = { filterByMeasureSpeech(state, defaultFocusPoint, it) }
        ).filterForm(
            formId = FormId.measureFilter,
            filterFn = { filterByFocusPoint(defaultFocusPoint, it) }
        )
        // Filter slot sources for all measure forms
        state.measureFormConfigs.measureGroupsFormConfig.forEach { (measureGroup, formConfigMap) ->
            formConfigMap.keys.forEach { formId ->
                currentResult = currentResult.filterForm(formId, filterFn = { filterByMeasureGroup(measureGroup, it) })
            }
        }
        // Filter action forms based on the measure group
        state.measureFormConfigs.measureGroupsActiveActionFormConfig.forEach { (measureGroup, actionFormConfigMap) ->
            actionFormConfigMap.keys.forEach { formId ->
                currentResult = currentResult.filterForm(formId, filterFn = { filterByMeasureGroupName(measureGroup, it) })
            }
        }
        // Each addition form is filtered against the result as it stands after all earlier
        // filters, including earlier addition forms. The standalone ids it reads are not among the
        // ids filtered here.
        state.measureFormConfigs.measureGroupsAdditionsFormConfig.forEach { (_, additionsFormConfigMap) ->
            additionsFormConfigMap.forEach { (formId, additionFormConfig) ->
                val filteredResult = currentResult
                currentResult = filteredResult.filterForm(
                    formId = formId,
                    filterFn = {
                        filterByAdditionForm(
                            matchableForms = filteredResult,
                            config = additionFormConfig,
                            focus = defaultFocusPoint,
                            matches = it,
                        )
                    }
                )
            }
        }
        // Forms not named by the state keep their original results.
        return currentResult
    }
    /**
     * Builds one flow per active group: the group form combined with its action form and, for done
     * and deviation, the addition forms. The result must come from a round whose configs were
     * built for the same groups, because every lookup throws on a missing prefixed form.
     */
    fun getMeasureFormStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: HospitalFormConfig,
        measureState: State,
        fixationState: FixationLogic.State,
        extraUserState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        selectedPatientId: String?,
        defaultFocusPoint: FocusPoint,
        now: LocalDateTime,
    ): Flow<List<HospitalFormAI.HospitalFormState>> {
        val measureFormStates = measureState.activeMeasureGroups.map { measureGroup ->
            val activeMeasure = measureGroup.activeMeasure
            val flowToWrap = when (measureGroup.action) {
                MeasureAction.DEVIATION -> {
                    // The deviation form's extra state carries the care report extras that
                    // setUserState writes under this same prefixed id.
                    val formMatchAtIndex = getFormInstance(measureGroup, formAIState, FormId.measureDeviation)
                    val extraState = getExtraState(measureGroup, extraUserState, FormId.measureDeviation)
                    getMeasureFormStatesSubForms(
                        measureGroup,
                        formConfig,
                        this,
                        now,
                        selectedPatientId,
                        fixationState,
                        formAIState,
                        extraUserState,
                        defaultFocusPoint
                    ).map { subForms ->
                        getMeasureDeviationFromResult(
                            formMatchAtIndex,
                            extraState,
                            subForms,
                            formConfig,
                            activeMeasure,
                        ) to formMatchAtIndex.isFilling
                    }
                }

                MeasureAction.DONE -> {
                    val formMatchAtIndex =
                        getFormInstance(measureGroup, formAIState, FormId.measureDone)
                    getMeasureFormStatesSubForms(
                        measureGroup,
                        formConfig,
                        this,
                        now,
                        selectedPatientId,
                        fixationState,
                        formAIState,
                        extraUserState,
                        defaultFocusPoint
                    ).map { subForms ->
                        getMeasureDoneFromResult(formMatchAtIndex, activeMeasure, subForms) to formMatchAtIndex.isFilling
                    }
                }

                // Not-done and postponement forms have no additions, so a single fixed value is
                // emitted.
                MeasureAction.NOT_DONE -> {
                    val formInstance = getFormInstance(measureGroup, formAIState, FormId.measureNotDone)
                    flowOf(
                        value = getMeasureNotDoneFromResult(formInstance) to formInstance.isFilling
                    )
                }

                MeasureAction.POSTPONEMENT -> {
                    val formInstance = getFormInstance(measureGroup, formAIState, FormId.measurePostponement)
                    flowOf(
                        value = getMeasurePostponementFromResult(
                            formInstance,
                            getExtraState(measureGroup, extraUserState, FormId.measurePostponement),
                            formConfig
                        ) to formInstance.isFilling
                    )
                }
            }
            flowToWrap.map { (measureForm, isFilling) ->
                toMeasureGroupFormState(
                    measureForm = measureForm,
                    isFilling = isFilling,
                    measureGroup = measureGroup,
                    measureState = measureState,
                    formConfig = formConfig,
                    selectedPatientId = selectedPatientId,
                    now = now,
                    defaultFocusPoint = defaultFocusPoint
                )
            }
        }
        return measureFormStates.pullUpFlow()
    }
    /**
     * Returns null when matching is running, the speech form is absent, the slot has a retryable
     * error, is still filling, or holds no value. A value that is not a multi-dictionary throws
     * IllegalStateException.
     */
    fun getMeasureSpeechScores(formAIState: FormAI.ConsistentResult<*>): Map<String, Float>? =
        if (!formAIState.isMatchingRunning && formAIState.forms.containsKey(FormId.measureSpeech)) {
            when (val slotState = formAIState.forms
                .getValue(FormId.measureSpeech)
                .getFormMatchAtIndexOrThrow(0)
                .slots
                .assertSlotStateExists(MEASURE_SLOT_ID)) {
                is SlotState.RetryableError -> null
                is SlotState.Result -> {
                    if (slotState.isFilling) {
                        null
                    } else {
                        val result = slotState.slot.value
                        if (result == null) {
                            null
                        } else if (result is ResultValue.MultiDictionary) {
                            result.scores
                        } else {
                            throw IllegalStateException("Slot $MEASURE_SLOT_ID is not a multi-dictionary slot")
                        }
                    }
                }
            }
        } else {
            null
        }
    /**
     * A suggestion is hidden when an active group has its measureId as groupId. This is the case
     * for groups built from suggestions, from the initial selection, and for measures grouped
     * alone. Each shown suggestion sits at index 0 with a semantic focus point for its measure
     * name.
     */
    fun getMeasureSuggestionStates(state: State): List<HospitalFormAI.HospitalSuggestionState> =
        state.suggestions.mapNotNull { measureConfig ->
            if (state.activeMeasureGroups.map { it.groupId }.contains(measureConfig.measureId)) {
                null
            } else {
                HospitalFormAI.HospitalSuggestionState(
                    HospitalSuggestion.MeasureSuggestion(measureConfig),
                    0,
                    FocusPoint.semantic(
                        mapOf("senior-care/measure-name" to measureConfig.semanticName)
                    )
                )
            }
        }
    /**
     * Collects the measure groups matched by the initial selection, sub-forms, speech and included suggestions
     * and publishes them as active measure groups. Returns an invalidation reason, or null if nothing changed.
     */
    fun matchAndSetActiveMeasure(
        measureState: State,
        woundState: WoundLogic.State,
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: HospitalFormConfig,
        now: LocalDateTime
    ): String? {
        // Every initially selected measure becomes a group of its own, keyed by its measureId and
        // carrying the selected action as preselected.
        val matchedByInitial = measureState.initialMeasureSelection.map { selection ->
            MatchableMeasureGroup(
                groupId = selection.measure.measureId,
                patientId = selection.measure.patientId,
                groupTitle = selection.measure.measureTitle,
                semanticName = selection.measure.semanticName,
                measures = listOf(selection.measure),
                preselectedAction = selection.action
            )
        }

        // The grouping key covers the addition kinds and the wound and assessment ids, so the
        // first measure stands for the group. Fields outside the key, such as a hygiene category,
        // are taken from the first measure only.
        val measureGroupsMatchedBySubForms = measureState.matchableMeasureGroups.filter { group ->
            val measur = group.measures.first()
            // also specifically exclude the measures that can't be matched via subforms even though they have some guidance form
            !measur.shouldNotBeMatchedViaSubforms() && measur.forms.any {
                matchMeasureAddition(
                    it,
                    { topicId -> hasMatchedFormWithTopic(formAIState, topicId) },
                    { woundId -> isActiveWound(woundState, woundId) },
                    formAIState,
                    formConfig
                )
            }
        }

        // While the speech slot is still filling, the method returns a reason early and publishes
        // nothing. Each recognized semantic name selects every matchable group with that name,
        // which may be more than one.
        val matchedBySpeech = if (!measureState.isMeasureSpeech) emptyList() else {
            val speechForm = formAIState.forms.getValue(FormId.measureSpeech)
            val speechFormMatch = speechForm.getFormMatchAtIndexOrThrow(0)
            if (speechFormMatch.isFilling) return "active-measure-matching"

            speechFormMatch.slots.getMultiDictionary(MEASURE_SLOT_ID).flatMap { semanticName ->
                measureState.matchableMeasureGroups.filter { it.semanticName == semanticName }
            }
        }

        // The ids of groups the user explicitly included. Only suggestions with those measureIds
        // become groups below.
        val includedSuggestions = measureState.userFormFilter.mapNotNull { (id, value) ->
            if (value == UserFormFilter.INCLUDE) id.groupId else null
        }
        val matchedBySuggestionsFormSubFormAIForms = measureState.suggestions
            .filter { it.measureId in includedSuggestions }
            .map { measure ->
                MatchableMeasureGroup(
                    groupId = measure.measureId,
                    patientId = measure.patientId,
                    groupTitle = measure.measureTitle,
                    semanticName = measure.semanticName,
                    measures = listOf(measure)
                )
            }

        val excludedByUserFilter = measureState.userFormFilter.mapNotNull { (id, value) ->
            if (value == UserFormFilter.EXCLUDE) id.groupId else null
        }

        // Without a measure config an empty list is published, which clears any earlier active
        // groups.
        val mutableActiveMeasureGroups: List<ActiveMeasureGroup> = if (formConfig.measure == null)
            emptyList()
        else {
            (matchedByInitial + measureGroupsMatchedBySubForms + matchedBySpeech + matchedBySuggestionsFormSubFormAIForms)
                .distinctBy { it.groupId }
                .filter { it.groupId !in excludedByUserFilter }
                .map { measureGroup ->
                    val groupId = measureGroup.groupId.toMeasureGroupFormIdPrefix()
                    // distinctBy keeps the first occurrence, so a group from the initial
                    // selection, with its preselected action, wins over the same groupId found by
                    // later sources. The prefixed group form is null in the first round a group
                    // becomes active.
                    val measureForm = formAIState.forms[FormId.measureGroup.withPrefix(groupId)]
                    val formMatch = measureForm?.getFormMatchAtIndexOrThrow(0)
                    // A group form still being filled also stops the round without publishing.
                    if (formMatch?.isFilling == true) return "active-measure-group-filling"

                    // the measure group form's selection overrides the default active measure
                    var activeMeasureId = measureGroup.measures.defaultActiveMeasureId(now)
                    if (formMatch != null)
                        activeMeasureId = formMatch.slots.getSingleDictionary(MEASURE_GROUP_ACTIVE_MEASURE_SLOT_ID)

                    // single throws when activeMeasureId names no measure of the group, or names
                    // more than one.
                    val activeMeasure = measureGroup.getActiveMeasure(activeMeasureId)

                    ActiveMeasureGroup(
                        groupId = measureGroup.groupId,
                        patientId = measureGroup.patientId,
                        groupTitle = measureGroup.groupTitle,
                        semanticName = measureGroup.semanticName,
                        measures = measureGroup.measures,
                        activeMeasureId = activeMeasureId,
                        action = measureGroup.preselectedAction ?: when {
                            // The action is resolved in order: a preselected action; DONE without
                            // a group form; otherwise the action slot value. A disabled action
                            // falls back to DONE. For example, "postponement" becomes DONE when
                            // the active measure disables POSTPONEMENT. An unknown option throws
                            // IllegalStateException.
                            formMatch == null -> MeasureAction.DONE
                            else -> when (formMatch.slots.getSingleDictionary(MEASURE_GROUP_ACTION_SLOT_ID)) {
                                "done" -> MeasureAction.DONE
                                "deviation" -> MeasureAction.DEVIATION
                                "notDone" -> MeasureAction.NOT_DONE
                                "postponement" -> MeasureAction.POSTPONEMENT
                                else -> {
                                    error("Unknown measure action option")
                                    return null
                                }
                            }.let {
                                if (it !in activeMeasure.disabledActions) it
                                else MeasureAction.DONE
                            }
                        },
                        isActionPreselected = measureGroup.preselectedAction != null
                    )
                }
        }

        // The Boolean result of setNextRoundState decides whether the round reports the dirty
        // reason.
        val hasUpdatedMActiveMeasureGroups = matchedMeasureGroups.setNextRoundState(mutableActiveMeasureGroups)

        // The returned reason tells the caller to run another round with the new configs. Null
        // means the active groups are unchanged.
        if (hasUpdatedMActiveMeasureGroups) {
            return "active-measure-group-dirty"
        }
        return null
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
    // Nothing is written without a measure group form. The prefixed setters make every write below
    // land on this group's forms.
    userState.measureGroupForm?.let { userState ->
      val formIdPrefix = userState.groupId.toMeasureGroupFormIdPrefix()
      val formValue = setFormUserValue.withFormPrefix(formIdPrefix)
      val extraValue = setExtraUserValue.withFormPrefix(formIdPrefix)

      // The action is written as the same option id the group form offers and
      // matchAndSetActiveMeasure parses. A null action writes a null value.
      userState.group?.let { groupState ->
        val action =
          when (groupState.action) {
            MeasureAction.DONE -> "done"
            MeasureAction.DEVIATION -> "deviation"
            MeasureAction.NOT_DONE -> "notDone"
            MeasureAction.POSTPONEMENT -> "postponement"
            null -> null
          }
        formValue(FormId.measureGroup, MEASURE_GROUP_ACTION_SLOT_ID, action.toDictionaryValueOrNull())
        formValue(
          FormId.measureGroup,
          MEASURE_GROUP_ACTIVE_MEASURE_SLOT_ID,
          groupState.activeMeasureId.toDictionaryValueOrNull(),
        )
      }

      // Each sub-form is written to its prefixed addition form. The form ids must equal those
      // measureFormConfig registered for the active measure's additions.
      userState.subform?.let { userState ->
        userState.careReportForm?.let { careReportForm ->
          CareReportLogic.setCareReportFormUserValue(
            careReportForm,
            formValue.withForm(FormId.careReport),
            extraValue.withForm(FormId.careReport),
          )
        }
        userState.careReportForm?.let { careReportForm ->
          CareReportLogic.setCareReportFormUserValue(
            careReportForm,
            formValue.withForm(FormId.careReport),
            extraValue.withForm(FormId.careReport),
          )
        }
        userState.fluidIntakeForm?.let { fluidIntakeForm ->
          PrimitiveFormLogic.setFluidIntakeFormUserValue(
            fluidIntakeForm,
            formValue.withForm(FormId.fluidIntake),
          )
        }
        userState.bloodPressureForm?.let { bloodPressureForm ->
          PrimitiveFormLogic.setBloodPressureFormUserValue(
            bloodPressureForm,
            formValue.withForm(FormId.bloodPressure),
          )
        }
        userState.bloodSugarForm?.let { bloodSugarForm ->
          PrimitiveFormLogic.setBloodSugarFormUserValue(
            bloodSugarForm,
            formValue.withForm(FormId.bloodSugar),
          )
        }
        userState.pulseForm?.let { pulseForm ->
          PrimitiveFormLogic.setPulseFormUserValue(
            pulseForm,
            formValue.withForm(FormId.pulse),
          )
        }
        userState.incontinenceForm?.let { incontinenceForm ->
          PrimitiveFormLogic.setIncontinenceFormUserValue(
            incontinenceForm,
            formValue.withForm(FormId.incontinence),
          )
        }
        userState.oxygenSaturationForm?.let { oxygenSaturationForm ->
          PrimitiveFormLogic.setOxygenSaturationFormUserValue(
            oxygenSaturationForm,
            formValue.withForm(FormId.oxygenSaturation),
          )
        }
        userState.temperatureForm?.let { temperatureForm ->
          PrimitiveFormLogic.setTemperatureFormUserValue(
            temperatureForm,
            formValue.withForm(FormId.temperature),
          )
        }
        userState.bodyWeightForm?.let { bodyWeightForm ->
          PrimitiveFormLogic.setBodyWeightFormUserValue(
            bodyWeightForm,
            formValue.withForm(FormId.bodyWeight),
          )
        }
        userState.bodyHeightForm?.let { bodyHeightForm ->
          PrimitiveFormLogic.setBodyHeightFormUserValue(
            bodyHeightForm,
            formValue.withForm(FormId.bodyHeight),
          )
        }
        userState.urinationForm?.let { urinationForm ->
          PrimitiveFormLogic.setUrinationFormUserValue(
            urinationForm,
            formValue.withForm(FormId.urination),
          )
        }
        userState.breathingFrequencyForm?.let { breathingFrequencyForm ->
          PrimitiveFormLogic.setBreathingFrequencyFormUserValue(
            breathingFrequencyForm,
            formValue.withForm(FormId.breathingFrequency),
          )
        }
        userState.positioningForm?.let { positioningForm ->
          PrimitiveFormLogic.setPositioningFormUserValue(
            positioningForm,
            formValue.withForm(FormId.positioning),
          )
        }
        // The fine-grained type picks the same form id the read side chose from the category.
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
            hygieneForm,
            formValue.withForm(formId),
          )
        }
        userState.fingertestForm?.let { fingertestForm ->
          PrimitiveFormLogic.setFingertestFormUserValue(
            fingertestForm,
            formValue.withForm(FormId.fingertest),
          )
        }
        userState.assessmentForm?.let { assessmentForm ->
          assessmentFormLogic.setAssessmentFormUserState(
            assessmentForm = assessmentForm,
            setFormUserValue = formValue.withForm(FormId.assessment),
            setExtraUserValue = extraValue.withForm(FormId.assessment),
          )
        }
        userState.woundDevelopmentForm?.let { woundDevelopmentForm ->
          woundLogic.setWoundUserState(
            woundDevelopmentForm = woundDevelopmentForm,
            setFormUserValue = formValue.withForm(FormId.woundDevelopment),
            setExtraUserValue = extraValue.withForm(FormId.woundDevelopment),
          )
        }
        userState.fixationForm?.let { fixationForm ->
          fixationLogic.setFixationFormUserState(
            fixationForm = fixationForm,
            setUserValue = formValue.withForm(FormId.fixation),
          )
        }
        userState.vitalDependentMedicationForm?.let { vitalDependentMedicationForm ->
          setMedicationUserState(
            vitalDependentMedicationForm = vitalDependentMedicationForm,
            setUserValue = formValue.withForm(FormId.vitalDependentMedication),
            setExtraUserValue = extraValue.withForm(FormId.vitalDependentMedication),
          )
        }
      }

      // The done values go into the prefixed done form. A null duration or remark writes null.
      userState.done?.let { doneState ->
        formValue(
          FormId.measureDone,
          SlotId.excludedSubMeasureIds,
          doneState.excludedSubMeasureIds.toMultiDictionaryValueOrNull(),
        )
        formValue(FormId.measureDone, SlotId.duration, doneState.duration.toNumberValueOrNull())
        formValue(FormId.measureDone, SlotId.remark, doneState.remark.toTextValueOrNull())
      }

      // The deviation care report is written into the deviation form itself, not into a care
      // report form, because getMeasureDeviationFromResult reads it from the deviation instance.
      userState.deviation?.let { deviationState ->
        deviationState.careReportForm?.let { careReportForm ->
          CareReportLogic.setCareReportFormUserValue(
            careReportForm,
            formValue.withForm(FormId.measureDeviation),
            extraValue.withForm(FormId.measureDeviation),
          )
        }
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

      // The postponement care report also lives in the postponement form, next to postponedTo.
      userState.postponement?.let { postponementState ->
        postponementState.careReportForm?.let { careReportForm ->
          CareReportLogic.setCareReportFormUserValue(
            careReportForm,
            formValue.withForm(FormId.measurePostponement),
            extraValue.withForm(FormId.measurePostponement),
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
    /**
     * Each new list in matchedMeasureGroups cancels the previous state flow and starts a new one.
     * The state therefore always reflects the latest published groups.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun state(
        exclusiveFormActive: Boolean,
        text: String,
        selectedPatientId: String?,
        formConfig: HospitalFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        initialMeasureSelection: List<MeasureSelection>,
        fixationLogicState: FixationLogic.State,
        patients: List<Patient>,
        followUpActions: List<HospitalFollowUpAction>,
        now: LocalDateTime,
    ): Flow<Pair<Communication, State>> {
        // Throws IllegalArgumentException when measures are preselected but no measure config
        // exists.
        require(initialMeasureSelection.isEmpty() || formConfig.measure != null) {
            "Initial measure selection is only allowed if measure config is set"
        }
        // Without a measure config there is nothing to match, so emit a single empty state
        val measure = formConfig.measure
            ?: return flowOf(
                Communication(emptyList(), false) to State(
                    false,
                    false,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    MeasureFormConfigs(emptyMap(), emptyMap(), emptyMap(), emptyMap()),
                    emptyMap(),
                    emptyList(),
                    emptyList(),
                )
            )
        // The measures of the initial selection, passed on for the state to include.
        val initialMeasures = initialMeasureSelection.map { it.measure }
        return matchedMeasureGroups.flatMapLatest { matchedGroups ->
            matchedGroupsState(
                matchedGroups,
                now,
                selectedPatientId,
                exclusiveFormActive,
                text,
                measure,
                formConfig,
                fixationLogicState,
                userFormFilters,
                followUpActions,
                initialMeasureSelection,
                initialMeasures,
            )
        }
    }
    /**
     * The state for the latest matched groups: the selected patient's groups with the measures
     * looked up for that patient (MeasureStateFlow).
     */
    private fun matchedGroupsState(
        matchedGroups: List<ActiveMeasureGroup>,
        now: LocalDateTime,
        selectedPatientId: String?,
        exclusiveFormActive: Boolean,
        text: String,
        measure: HospitalFormConfig.Measure,
        formConfig: HospitalFormConfig,
        fixationLogicState: FixationLogic.State,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        followUpActions: List<HospitalFollowUpAction>,
        initialMeasureSelection: List<MeasureSelection>,
        initialMeasures: List<MeasureConfig>,
    ): Flow<Pair<Communication, State>> =
        MeasureStateFlow(
            measures.get(
                PatientFunctionCacheParams(
                    now.toInstant(TimeZone.currentSystemDefault()),
                    selectedPatientId,
                ),
            ),
            exclusiveFormActive,
            this,
            text,
            measure,
            matchedGroups.filter { it.patientId == selectedPatientId },
            formConfig,
            fixationLogicState,
            now,
            userFormFilters,
            followUpActions,
            initialMeasureSelection,
            initialMeasures,
        )
    /**
     * Used as a map key in MeasureFormConfigs. Its equality covers every field, including action,
     * so a changed action yields a different key.
     */
    data class ActiveMeasureGroup(
        val groupId: String,
        val patientId: String,
        val groupTitle: String,
        val semanticName: String,
        val measures: List<MeasureConfig>,
        val activeMeasureId: String,
        val action: MeasureAction,
        val isActionPreselected: Boolean,
    ) {
        // Throws unless exactly one measure has activeMeasureId.
        val activeMeasure: MeasureConfig get() = measures.single { it.measureId == activeMeasureId }
    
    }

   ///region Form Logic
   /** Modified input data for the form logic */
   sealed class FormLogicInput {
      data class Measure(val data: InternalFormConfig.Form) : FormLogicInput()
      data class Recurring(val data: InternalFormConfig.Form) : FormLogicInput()
   }
   /** Modified output data for the form logic */
   sealed class FormLogicOutput {
      data class Measure(val data: InternalFormConfig.Form) : FormLogicOutput()
      data class Recurring(val data: InternalFormConfig.Form) : FormLogicOutput()
   }
   /**
    * The state() fallback emits an empty claim list with shouldShowFallbackCareReport set to
    * false.
    */
   data class Communication(
      val claimedForms: List<Claim>,
      val shouldShowFallbackCareReport: Boolean
   ) {
      /**
       * One object per form kind. Assessment and wound claims carry their id, so claims for two
       * different wounds are unequal.
       */
      sealed class Claim {
         data object BloodPressure : Claim()
         data object BloodSugar : Claim()
         data object BodyHeight : Claim()
         data object BodyWeight : Claim()
         data object BreathingFrequency : Claim()
         data object CareReport : Claim()
         data object Chore : Claim()
         data object Defecation : Claim()
         data object Fingertest : Claim()
         data object Fixation : Claim()
         data object FluidIntake : Claim()
         data object Grooming : Claim()
         data object Hygiene : Claim()
         data object Incontinence : Claim()
         data object OxygenSaturation : Claim()
         data object Positioning : Claim()
         data object Pulse : Claim()
         data object Temperature : Claim()
         data object Urination : Claim()
         data object Vomiting : Claim()
         data object Washing : Claim()
         data class Assessment(val assessmentId: AssessmentConfig.Id) : Claim()
         data class WoundDevelopment(val woundId: String) : Claim()
      }
   }
    /**
     * The same strings the action dictionary offers, setUserState writes and
     * matchAndSetActiveMeasure parses.
     */
    internal object MeasureActionOptionId {
        const val DONE = "done"
        const val POSTPONEMENT = "postponement"
        const val DEVIATION = "deviation"
        const val NOT_DONE = "notDone"
    }
    /**
     * Plain form ids. Standalone forms use them as they are, and group-scoped forms use them with
     * the group prefix.
     */
    object FormId {
        val measureSpeech = "measureSpeech".asFormId()
        val measureFilter = "measureFilter".asFormId()
        val measureGroup = "measureGroup".asFormId()

        val measureDone = "measureDone".asFormId()
        val measureDeviation = "measureDeviation".asFormId()
        val measurePostponement = "measurePostponement".asFormId()
        val measureNotDone = "measureNotDone".asFormId()

        val careReport = "careReport".asFormId()

        val fluidIntake = "fluidIntake".asFormId()
        val bloodPressure = "bloodPressure".asFormId()
        val woundDevelopment = "woundDevelopment".asFormId()
        val bloodSugar = "bloodSugar".asFormId()
        val assessment = "assessment".asFormId()
        val temperature = "temperature".asFormId()
        val bodyHeight = "bodyHeight".asFormId()
        val bodyWeight = "bodyWeight".asFormId()
        val urination = "urination".asFormId()
        val breathingFrequency = "breathingFrequency".asFormId()
        val positioning = "positioning".asFormId()
        val oxygenSaturation = "oxygenSaturation".asFormId()
        val incontinence = "incontinence".asFormId()
        val fingertest = "fingertest".asFormId()
        val pulse = "pulse".asFormId()
        val vitalDependentMedication = "vitalDependentMedication".asFormId()
        val fixation = "fixation".asFormId()
        /**
         * Still used as the coarse hygiene form and as the fine-grained fallback.
         */
        @Deprecated(message = "use fine-grained hygiene forms instead")
        val hygiene = "hygiene".asFormId()
        val vomiting = "vomiting".asFormId()
        val defecation = "defecation".asFormId()
        val washing = "washing".asFormId()
        val grooming = "grooming".asFormId()
        val chore = "chore".asFormId()
    }
    /**
     * The explicit equals and hashCode compare the same six fields the data class declares. A null
     * preselectedAction is included in both.
     */
    data class MatchableMeasureGroup(
        val groupId: String, val patientId: String, val groupTitle: String, val semanticName: String,
        val measures: List<MeasureConfig>,
        val preselectedAction: MeasureAction? = null
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MatchableMeasureGroup) return false

            if (groupId != other.groupId) return false
            if (patientId != other.patientId) return false
            if (groupTitle != other.groupTitle) return false
            if (semanticName != other.semanticName) return false
            if (measures != other.measures) return false
            if (preselectedAction != other.preselectedAction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = groupId.hashCode()
            result = 31 * result + patientId.hashCode()
            result = 31 * result + groupTitle.hashCode()
            result = 31 * result + semanticName.hashCode()
            result = 31 * result + measures.hashCode()
            // A null action contributes 0. The factor 31 folds the fields in declaration order.
            result = 31 * result + (preselectedAction?.hashCode() ?: 0)
            return result
        }

        /**
         * Throws NoSuchElementException when no measure matches, and IllegalArgumentException when
         * several do.
         */
        fun getActiveMeasure(activeMeasureId: String): MeasureConfig =
            measures.single { it.measureId == activeMeasureId }
    }
    // The nested FormId object shadows the form id type, so the type is written out in full
    data class MeasureFormConfigs(
        val measureSpeechFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
        val measureGroupsFormConfig: Map<ActiveMeasureGroup, Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>>,
        val measureGroupsAdditionsFormConfig: Map<ActiveMeasureGroup, Map<de.daldaro.core.shared.forms.FormId, AdditionFormConfig>>,
        val measureGroupsActiveActionFormConfig: Map<ActiveMeasureGroup, Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>>,
    ) {
        /**
         * Pairs an addition form's config with its plain form id, which filterByAdditionForm uses
         * to look up the standalone form's result.
         */
        data class AdditionFormConfig(
            val standaloneFormId: de.daldaro.core.shared.forms.FormId,
            val formConfig: InternalFormConfig.Form,
        )
    }
    /**
     * One round's snapshot. usedMeasures and suggestions are lists of measure configs.
     * userFormFilter holds include or exclude decisions keyed by measure group.
     */
    data class State(
        val isMeasureSpeech: Boolean,
        val isLoadingMeasures: Boolean,
        val matchableMeasureGroups: List<MatchableMeasureGroup>,
        val initialMeasureSelection: List<MeasureSelection>,
        val activeMeasureGroups: List<ActiveMeasureGroup>,
        val measureFormConfigs: MeasureFormConfigs,

        val userFormFilter: Map<FormIdentifier.MeasureGroup, UserFormFilter>,

        val usedMeasures: List<MeasureConfig>,
        val suggestions: List<MeasureConfig>
    )
}

/**
 * A measure sub-form paired with its filling flag, validated against [formConfig] at [now]; it
 * stands at index 0 with the default focus point and is not preselected.
 */
private fun Pair<HospitalForm, Boolean>.toHospitalFormState(
    formConfig: HospitalFormConfig,
    selectedPatientId: String?,
    now: LocalDateTime,
    defaultFocusPoint: FocusPoint,
): HospitalFormAI.HospitalFormState {
    val (form, isFilling) = this
    // The form is validated on every conversion, so each emission carries a fresh validation
    // result against now.
    return HospitalFormAI.HospitalFormState(
        value = form,
        validation = form.validate(formConfig, selectedPatientId, now),
        isFilling = isFilling,
        index = 0,
        focusPoint = defaultFocusPoint,
        isPreselected = false,
    )
}
