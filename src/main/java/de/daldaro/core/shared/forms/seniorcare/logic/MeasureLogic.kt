/*
 * Holds the measure workflow of the senior care forms, plus a helper that replaces group offering
 * participants with random names. MeasureLogic loads the selected resident's measures and care
 * givers through cached flows, groups the measures, and state() emits Communication and State
 * pairs. Those pairs carry the speech form, one prefixed group form per active group, and that
 * group's sub-form and action-form configs. A matching round reads that State: getLogicFormFilter
 * sets focus points, and matchAndSetActiveMeasure publishes the active groups into
 * matchedMeasureGroups. That publication restarts state() through flatMapLatest, so the next State
 * carries the new groups. getMeasureFormStates and setUserState read and write the same prefixed
 * form ids, so both must use the prefix exactly as measureFormConfig builds it.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.anonymization.data.getUniqueRandomNames
import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.util.sha256
import de.daldaro.core.shared.util.toBase64
import de.daldaro.textprocessing.Language

import kotlin.random.Random
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.ContextualClassifierFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.ResultValue
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.datamodel.TimeFrame
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.forms.seniorcare.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType
import de.daldaro.core.shared.forms.seniorcare.datamodel.getDateTimeOrTimeFrameStart
import de.daldaro.core.shared.forms.seniorcare.datamodel.getTimeFrame
import de.daldaro.core.shared.forms.seniorcare.datamodel.withForm
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.fromFormInstance
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.fromChoreFormInstance
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.fromDefecationFormInstance
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.fromGroomingFormInstance
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.fromVomitingFormInstance
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.fromWashingFormInstance
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.HygieneForm
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getTextOrNull
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.logic.CareReportLogic.Companion.fromFormInstance
import de.daldaro.core.shared.tracing.Tracer
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every form whose key contains "groupOffering" gets fresh participant slots; all other forms come
 * back unchanged. The same Random drives both the replacement names and the shuffled selection, so
 * a seeded Random makes both repeatable.
 */
fun Map<String, FormEntryDataV2.Form>.anonymizeGroupOfferingForms(
    random: Random = Random.Default,
): Map<String, FormEntryDataV2.Form> = mapValues { (key, originalForm) ->
    if (!key.contains("groupOffering")) return@mapValues originalForm

    // Only the slots of each instance are replaced; every other field of the form and the instance
    // is kept by copy.
    originalForm.copy(
        instances = originalForm.instances.map { instance ->
            instance.copy(
                slots = instance.slots.mapValues { (slotKey, slot) ->
                    if (slotKey == "additionalParticipants" || slotKey == "participants") {
                        // A participant slot of any other slot type stops the whole call with an
                        // IllegalStateException rather than passing through unchanged.
                        if (slot !is FormEntryDataV2.Form.Instance.Slot.MultiDictionary) {
                            error("Slot $slotKey is not a MultiDictionary")
                        }

                        val prompt = slot.prompt
                        val numberOfOptions = slot.options.size
                        // Null means nothing was selected, and it stays null because the let
                        // further down skips a null size. An empty selection gives take(0), an
                        // empty list.
                        val valueSize = slot.value?.size
                        // As many names are requested as the slot had options, so the option count
                        // survives while every name is new.
                        val originalOptions = getUniqueRandomNames(numberOfOptions, random)
                        // The option keys become synthetic, built from the slot key and position.
                        // For example, three options of "participants" become
                        // "participants-option-0" to "participants-option-2", each mapped to one
                        // random name. The old keys are gone, so the selection further down has to
                        // be drawn from these new keys.
                        val options = originalOptions.withIndex()
                            .associate { (index, element) -> "$slotKey-option-$index" to element }
                        // The selection is a random pick of as many new keys as were selected
                        // before (none stays none). Only the count is kept, not which participants
                        // were chosen.
                        FormEntryDataV2.Form.Instance.Slot.MultiDictionary(
                            prompt,
                            slot.valueSource,
                            valueSize?.let { options.keys.shuffled(random).take(it) },
                            options,
                        )
                    } else {
                        // Every slot other than the two participant slots is returned as the same
                        // object.
                        slot
                    }
                },
            )
        },
    )
}

/**
 * Matches spoken measures of the selected resident to their measure groups and keeps the state of
 * the active measure groups.
 */
class MeasureLogic internal constructor(
    private val getMatchableMeasures: suspend (residentId: String) -> List<MeasureConfig>?,
    private val getCareGiversForResident: suspend (residentId: String) -> List<CareGiver>?,
    private val assessmentFormLogic: AssessmentFormLogic,
    private val woundDevelopmentLogic: WoundDevelopmentLogic,
    private val fixationLogic: FixationLogic,
    private val painLogic: PainLogic,
    internal val primitiveFormLogic: PrimitiveFormLogic,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val tracer: Tracer,
    private val parentCoroutineScope: CoroutineScope,
) {
    /**
     * These slot ids are shared by three writers and readers: measureFormConfig puts them into the
     * group and action forms, setUserState writes to them, and buildDeviationFromResult and
     * getMeasureFormStates read them. Renaming one of them on only one side leaves that slot
     * unread.
     */
    object SlotId {
        val excludedSubMeasureIds = "excludedSubMeasureIds".asSlotId()
        val duration = "duration".asSlotId()
        val remark = "remark".asSlotId()
        val postponedTo = "postponedTo".asSlotId()
        val documentedAt = "documentedAt".asSlotId()
        val secondCareGiverId = "secondCareGiverId".asSlotId()
    }

    /**
     * What the measure logic tells the other form logics: which forms the active measures claim
     * for themselves, and whether any measure is active.
     */
    data class Communication(
        val claims: List<Claim>,
        val hasActiveMeasures: Boolean,
    ) {
        /**
         * Each claim names a form kind that the active measure reserves for itself. getClaims
         * gives one claim per form of the active measure, plus possibly a care report claim. The
         * object claims compare by identity. Assessment and WoundDevelopment carry their id, so
         * two different wounds give two distinct claims.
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
            data object MedifoxDanExcretion : Claim()
            data object Nutrition : Claim()
            data object OxygenSaturation : Claim()
            data object Pain : Claim()
            data object Positioning : Claim()
            data object Pulse : Claim()
            data object Temperature : Claim()
            data object Urination : Claim()
            data object Vomiting : Claim()
            data object Washing : Claim()
            /**
             * Compared by assessment id, so claims for different assessments stay apart.
             */
            data class Assessment(val assessmentId: AssessmentConfig.Id) : Claim()
            data class WoundDevelopment(val woundId: String) : Claim()

            /**
             * getClaims maps each AdlGGType one to one onto these objects, so a new ADL type needs
             * a matching object here.
             */
            sealed class AdlGG : Claim() {
                data object Eating : AdlGG()
                data object OralHygiene : AdlGG()
                data object ToiletingHygiene : AdlGG()
                data object SitToLying : AdlGG()
                data object LyingToSitting : AdlGG()
                data object SitToStand : AdlGG()
                data object TransferToChair : AdlGG()
                data object ToiletTransfer : AdlGG()
                data object Walk50ft : AdlGG()
                data object Walk150ft : AdlGG()
            }
        }
    }

    /** Measures of one resident that are matched together, by speech or by their sub-forms. */
    @Serializable
    data class MatchableMeasureGroup(
        val groupId: String,
        val residentId: String,
        val groupTitle: String,
        val semanticName: String,
        val measures: List<MeasureConfig>,
        val preselectedAction: MeasureAction? = null,
    )

    /** A matched measure group with the measure and action chosen for it. */
    @Serializable
    data class ActiveMeasureGroup(
        val groupId: String,
        val residentId: String,
        val groupTitle: String,
        val semanticName: String,
        val measures: List<MeasureConfig>,
        val activeMeasureId: String,
        val action: MeasureAction,
        val isActionPreselected: Boolean,
    ) {
        /** Throws unless exactly one of the measures has the active measure id. */
        val activeMeasure: MeasureConfig get() = measures.single { it.measureId == activeMeasureId }
    }

    /** The form configs of the measure logic: measure speech, the active groups and their additions. */
    data class MeasureFormConfigs(
        val measureSpeechFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
        val measureGroupsFormConfig: Map<ActiveMeasureGroup, Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>>,
        val measureGroupsAdditionsFormConfig: Map<ActiveMeasureGroup, Map<de.daldaro.core.shared.forms.FormId, AdditionFormConfig>>,
        val measureGroupsActiveActionFormConfig: Map<ActiveMeasureGroup, Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>>,
    ) {
        /**
         * standaloneFormId is the id without the group prefix, which is the id the same form has
         * when documented on its own. filterByAdditionForm looks it up to borrow that form's
         * focus. The map key that holds this config is the prefixed id.
         */
        data class AdditionFormConfig(
            val standaloneFormId: de.daldaro.core.shared.forms.FormId,
            val formConfig: InternalFormConfig.Form,
        )
    }

    /**
     * Built by state() and read by matchAndSetActiveMeasure, getLogicFormFilter,
     * getMeasureFormStates and the suggestion methods. state() fills initialMeasureSelection and
     * usedMeasures with lists, never null. Its adHocSuggestedMeasures and preMatchedMeasures are
     * always empty. Readers still guard the nullable fields with orEmpty.
     */
    data class State(
        val isMeasureSpeech: Boolean,
        val isLoadingMeasures: Boolean,
        val matchableMeasureGroups: List<MatchableMeasureGroup>,
        val initialMeasureSelection: List<MeasureSelection>?,
        val activeMeasureGroups: List<ActiveMeasureGroup>,
        val measureFormConfigs: MeasureFormConfigs,
        val userFormFilter: Map<FormIdentifier, UserFormFilter>,
        val selectedMeasureConfigs: List<MeasureConfig>,
        val usedMeasures: List<MeasureConfig>?,
        val adHocSuggestedMeasures: List<MeasureConfig>,
        val preMatchedMeasures: List<MeasureConfig>,
    )

    /** Measures suggested before the speech was matched: ad-hoc measures and pre-matched ones. */
    data class MeasureResult(
        val adHocSuggestions: List<MeasureConfig>,
        val measureSuggestions: List<MeasureConfig>,
    )

    /**
     * These helpers need no instance state, so other logics can call them without a MeasureLogic.
     */
    companion object {
        /**
         * Joined as-is, e.g. group id "abc" gives "Measure-Group-abc-".
         */
        fun toMeasureGroupFormIdPrefix(groupId: String) = "Measure-Group-$groupId-"

        /**
         * The remark comes from the deviation form, as a care report or a plain comment as the
         * measure config's remark shape asks; without a measure config there is no deviation.
         * Excluded sub-measures, documentation time and the second care giver come from the
         * measure group form, and the duration only when the measure defines one.
         */
        fun buildDeviationFromResult(
            deviationFormInstance: FormState.Match,
            extraState: UserStateManagement.FormState<ExtraValue>,
            subForms: List<SeniorCareFormAI.SeniorCareFormState>,
            formConfig: SeniorCareFormConfig,
            measureConfig: MeasureConfig,
            measureGroupFormInstance: FormState.Match,
        ): SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation? {
            // Returns before any instance is read when the config has no measure section.
            // getMeasureFormStates turns this null into an error.
            val measureFormConfig = formConfig.measure ?: return null
            // The when is exhaustive over the remark shapes. A new shape needs a branch here, in
            // remarkSlots and in getRemark.
            val remark = when (measureFormConfig.measureRemarkShape) {
                SeniorCareFormConfig.Measure.MeasureRemarkShape.CARE_REPORT ->
                    SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark.CareReport(
                        SeniorCareForm.CareReportForm.fromFormInstance(
                            deviationFormInstance,
                            extraState,
                            formConfig.careReport,
                        ),
                    )
                SeniorCareFormConfig.Measure.MeasureRemarkShape.COMMENT ->
                    SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark.Comment(
                        deviationFormInstance.slots.getTextOrNull(SlotId.remark).orEmpty(),
                    )
            }
            // These slots come from the group form, not the deviation form, because
            // measureFormConfig places the excluded sub-measures, duration, documentation time and
            // second care giver in the group form.
            val slots = measureGroupFormInstance.slots
            return SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation(
                remark = remark,
                forms = subForms,
                excludedSubMeasureIds = slots.getMultiDictionary(SlotId.excludedSubMeasureIds),
                duration = if (measureConfig.duration != null) slots.getNumberOrNull(SlotId.duration) else null,
                documentedAt = if (measureConfig.documentedAt != null) slots.getLocalDateTime(SlotId.documentedAt) else null,
                secondCareGiverId = if (measureConfig.areTwoCareGiversRequired) {
                    slots.getSingleDictionaryOrNull(SlotId.secondCareGiverId)?.let { CareGiver.Id(it) }
                } else {
                    null
                },
                secondCareGiver = null,
            )
        }

        /**
         * Map plus keeps the right-hand entry on a duplicate FormId, so addition configs win over
         * group, active-action and speech configs.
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
         * Folds the per-group maps into one, with later groups overriding earlier ones on equal
         * keys. The ids carry the group prefix, and matchAndSetActiveMeasure keeps group ids
         * distinct, so keys from different groups do not meet.
         */
        private fun <T> Map<ActiveMeasureGroup, Map<de.daldaro.core.shared.forms.FormId, T>>.flatten() =
            values.fold(mapOf<de.daldaro.core.shared.forms.FormId, T>()) { state, form -> state + form }

        /**
         * Both flags must hold. state() drops such measures unless isAsNeededMedicationSpeech lets
         * them through.
         */
        fun isAsNeededMedication(measure: MeasureConfig) = measure.isAsNeeded && measure.isMedicationMeasure

        /**
         * Each measure lands in exactly one group; group order follows the first occurrence of
         * each key. Measures whose only forms are care reports, and as-needed or ad-hoc measures,
         * form a group of their own. The others are grouped by resident, title and the set of
         * their additions, so the same additions in any order give one group.
         */
        fun groupMatchableMeasures(measures: List<MeasureConfig>): List<MatchableMeasureGroup> =
            measures.groupBy { measure ->
                val additions = measure.forms.filterNot { it is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm }
                // A measure whose forms are all care reports, or that is as-needed or ad-hoc, is
                // keyed by its own measure id, so its group id equals its measure id. The
                // suggestion and include checks compare measure ids with group ids and rely on
                // this.
                if (additions.isEmpty() || measure.isAsNeeded || measure.isAdHoc) {
                    measure.measureId
                } else {
                    // Sorting makes the key independent of form order. For example, a wound "w1"
                    // and a blood pressure form give "[BloodPressureMeasureConfigForm, wound-w1]"
                    // either way. The hash, together with the resident and title, becomes a base64
                    // group id that is the same in every round for the same measures.
                    val concatenation = additions.map { getMeasureAdditionGroupKey(it) }.sorted().toString()
                    sha256("${measure.residentId}-${measure.measureTitle}-$concatenation").toBase64()
                }
            }.map { (key, measuresOfGroup) ->
                MatchableMeasureGroup(
                    groupId = key,
                    residentId = measuresOfGroup.first().residentId,
                    groupTitle = measuresOfGroup.first().measureTitle,
                    semanticName = measuresOfGroup.first().semanticName,
                    measures = measuresOfGroup,
                )
            }

        /**
         * Wound and assessment keys include their id, so measures on different wounds fall into
         * different groups. Every other form is keyed only by its class name, so two forms of one
         * class with different settings, such as two hygiene categories, share a key. A class
         * without a simple name gives an empty key.
         */
        private fun getMeasureAdditionGroupKey(measureConfigForm: MeasureConfig.MeasureConfigForm): String =
            when (measureConfigForm) {
                is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> "wound-${measureConfigForm.wound.woundId}"
                is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> "assessment-${measureConfigForm.assessment.id}"
                else -> measureConfigForm::class.simpleName.orEmpty()
            }
    }

    /** Ids of the measure forms; the forms of an active group carry its [toMeasureGroupFormIdPrefix]. */
    object FormId {
        /**
         * Unprefixed, since there is at most one speech form per round. measureFormConfig adds it
         * only when isMeasureSpeech is true.
         */
        val measureSpeech = "measureSpeech".asFormId()
        /**
         * getLogicFormFilter always matches this form at the default focus point.
         */
        val measureFilter = "measureFilter".asFormId()
        /**
         * The group id and every action id below are only used with the group prefix attached, so
         * each active group gets its own copy.
         */
        val measureGroup = "measureGroup".asFormId()

        val measureDone = "measureDone".asFormId()
        val measureDeviation = "measureDeviation".asFormId()
        val measureNotDone = "measureNotDone".asFormId()
        val measureRefused = "measureRefused".asFormId()
        val measureResidentAbsent = "measureResidentAbsent".asFormId()
        val measureNotNeeded = "measureNotNeeded".asFormId()
        val measurePostponement = "measurePostponement".asFormId()

        /**
         * This is the same id the standalone care report uses. Only the group prefix keeps a
         * measure's care report apart from the standalone one.
         */
        val careReport = CareReportLogic.FormId.CareReport
        /**
         * Read with the group prefix in setGroupOfferingsSelectedParticipantIds.
         */
        val groupOffering = "groupOffering".asFormId()
    }

    /** Option ids of the action slot of the measure group form. */
    internal object MeasureActionOptionId {
        /**
         * These strings appear as option keys in the action slot and in stored user values.
         * toOptionId and toMeasureActionOrNull convert both ways. A renamed string turns older
         * slot values into unknown options, which matchAndSetActiveMeasure rejects with an error.
         */
        const val DONE = "done"
        const val DEVIATION = "deviation"
        const val NOT_DONE = "notDone"
        const val REFUSED = "refused"
        const val RESIDENT_ABSENT = "residentAbsent"
        const val NOT_NEEDED = "notNeeded"
        const val POSTPONEMENT = "postponement"
    }

    /**
     * The measure slot belongs to the speech form. The action and activeMeasure slots belong to
     * each group form. The two participant slots are read from the group offering form and use the
     * same strings as anonymizeGroupOfferingForms.
     */
    private val measureSlotId = "measure".asSlotId()
    private val measureGroupActionSlotId = "action".asSlotId()
    private val measureGroupActiveMeasureSlotId = "activeMeasure".asSlotId()
    private val participantsSlotId = "participants".asSlotId()
    private val additionalParticipantsSlotId = "additionalParticipants".asSlotId()

    /** The active measure groups of the last round, set by [matchAndSetActiveMeasure]. */
    private val matchedMeasureGroups = MutableStateFlow<List<ActiveMeasureGroup>>(emptyList())

    /**
     * Kept private so that only setGroupOfferingsSelectedParticipantIds writes it, through
     * setNextRoundState.
     */
    private val mutableGroupOfferingsSelectedParticipantIds = MutableStateFlow<Map<String, List<String>>>(emptyMap())

    /** Per measure group id, the participants selected in its group offering form. */
    val groupOfferingsSelectedParticipantIds: StateFlow<Map<String, List<String>>> =
        mutableGroupOfferingsSelectedParticipantIds

    /** The matchable measures of the selected resident; none without a resident. */
    internal val measures = FunctionCacheFlow(
        ResidentFunctionCacheParams.initial,
        emptyList<MeasureConfig>(),
        tracer,
        parentCoroutineScope,
        "measures",
    ) { params ->
        params.residentId?.let { getMatchableMeasures(it) }.orEmpty()
    }

    /** The care givers of the selected resident, offered as second care giver. */
    internal val careGivers = FunctionCacheFlow(
        ResidentFunctionCacheParams.initial,
        emptyList<CareGiver>(),
        tracer,
        parentCoroutineScope,
        "careGivers",
    ) { params ->
        params.residentId?.let { getCareGiversForResident(it) }.orEmpty()
    }

    /**
     * Every form id of an active group passes through this prefix, in configs, filters, state
     * reading and user values alike.
     */
    private fun ActiveMeasureGroup.formIdPrefix() = toMeasureGroupFormIdPrefix(groupId)

    /** The ids the standalone wound and assessment forms have, which their sub-forms share. */
    private fun woundFormId(woundId: String) = woundId.asFormId().withPrefix(WoundDevelopmentLogic.FormId.woundDevelopmentPrefix)
    /**
     * The assessment id gets the assessment prefix here, and the group prefix is added later. The
     * unprefixed result is therefore the standalone assessment form's id.
     */
    private fun assessmentFormId(id: AssessmentConfig.Id) = id.value.asFormId().withPrefix(AssessmentFormLogic.FormId.ASSESSMENT_PREFIX)

    /**
     * A getter, so the device property is read again on every access, and a change takes effect at
     * the next form config build.
     */
    private val measureDurationsEnabled: Boolean
        get() = devicePropertiesManager.getBooleanDeviceProperty("MEASURE_DURATIONS_ENABLED", false)

    /**
     * The measure's duration counts only when the measure config or the device property enables
     * durations. For example, a planned duration of 15 with both switches off gives null. Then no
     * duration slot is built and DONE needs no explanation form.
     */
    private fun MeasureConfig.durationIfEnabled(measure: SeniorCareFormConfig.Measure?): Double? =
        if (measure?.areMeasureDurationsEnabled == true || measureDurationsEnabled) duration else null

    /** With the guard on, only a text that names a measure ("Maßnahme") is measure speech. */
    internal fun isMeasureSpeech(text: String, measureConfig: SeniorCareFormConfig.Measure): Boolean {
        if (measureConfig.isMeasureSpeechGuardEnabled) {
            // Replacing ß lets both spellings match, and IGNORE_CASE covers capitals. The leading
            // and trailing .* turn the whole-string match into a substring search.
            val sanitizedText = text.replace("ß", "ss")
            return Regex(".*massnahme.*", RegexOption.IGNORE_CASE).matches(sanitizedText)
        }
        // With the guard off, any text counts as measure speech. state() can still suppress it
        // while an exclusive form is active.
        return true
    }

    /** With the guard on, as-needed medications are offered only when the text asks for them. */
    internal fun isAsNeededMedicationSpeech(text: String, measureConfig: SeniorCareFormConfig.Measure): Boolean {
        if (measureConfig.isAsNeededMedicationGuardEnabled) {
            // Matches the words anywhere in the text, ignoring case, for example "bei Bedarf".
            // Unlike isMeasureSpeech, ß is not replaced here.
            return Regex(".*(bedarf|wunsch).*", RegexOption.IGNORE_CASE).matches(text)
        }
        // With the guard off, as-needed medications stay in the used measures for every text.
        return true
    }

    /**
     * The measure id whose start is the last one at or before now; the first measure when none has
     * a time or all start later. Throws for an empty list.
     */
    private fun List<MeasureConfig>.defaultActiveMeasureId(now: LocalDateTime, timeFrames: List<TimeFrame>): String {
        // check throws IllegalStateException. The callers pass group measure lists, and groupBy
        // and toGroup never build an empty one.
        check(isNotEmpty()) { "Cannot calculate default active measure id for empty list" }
        // A single measure is chosen without looking up any time.
        if (size == 1) return first().measureId
        // Only measures with a time or a time frame are ranked, in ascending order of their start.
        // If none has either, the first measure of the list wins.
        val timed = filter { it.hasTime || it.timeFrameId != null }
            .map { it to it.getDateTimeOrTimeFrameStart(timeFrames) }
            .sortedBy { it.second }
            .takeIf { it.isNotEmpty() } ?: return first().measureId
        // findLast on the ascending list picks the latest start at or before now. For example,
        // with starts at 08:00, 12:00 and 18:00, 13:00 gives the 12:00 measure. At 07:00 nothing
        // qualifies, so the 08:00 measure is taken.
        return (timed.findLast { it.second <= now } ?: timed.first()).first.measureId
    }

    /** The label of a measure in the active measure slot: its time frame, its time or none. */
    private fun MeasureConfig.getSemanticTimeString(timeFrames: List<TimeFrame>): String =
        getTimeFrame(timeFrames)?.timeFrame?.name
            ?: if (hasTime) {
                // Hour and minute are zero-padded, so 9:05 shows as "09:05". A time frame name,
                // when one is found, takes precedence over the time.
                dateTime.time.run { "${hour.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')}" }
            } else {
                "Kein Zeitraum"
            }

    /**
     * Emits the measure state for one input: which text counts as measure speech, which groups can
     * still be matched, the active groups of the selected resident and their form configs. Each
     * new set of active groups, each measure load and each care giver load produces a new
     * emission.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun state(
        exclusiveFormActive: Boolean,
        text: String,
        selectedResidentId: String?,
        formConfig: SeniorCareFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        initialMeasureSelection: List<MeasureSelection>,
        fixationLogicState: FixationLogic.State,
        residents: List<Resident>,
        followUpActions: List<SeniorCareFollowUpAction>,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
        language: Language,
    ): Flow<Pair<Communication, State>> {
        // Throws IllegalArgumentException when an initial selection arrives without a measure
        // config, before any flow is built.
        require(initialMeasureSelection.isEmpty() || formConfig.measure != null) {
            "Initial measure selection is only allowed if measure config is set"
        }
        // Without a measure config there is nothing to match, so a single empty state is emitted.
        val measure = formConfig.measure
            ?: return flowOf(
                Communication(emptyList(), false) to State(
                    isMeasureSpeech = false,
                    isLoadingMeasures = false,
                    matchableMeasureGroups = emptyList(),
                    initialMeasureSelection = emptyList(),
                    activeMeasureGroups = emptyList(),
                    measureFormConfigs = MeasureFormConfigs(emptyMap(), emptyMap(), emptyMap(), emptyMap()),
                    userFormFilter = emptyMap(),
                    selectedMeasureConfigs = emptyList(),
                    usedMeasures = emptyList(),
                    adHocSuggestedMeasures = emptyList(),
                    preMatchedMeasures = emptyList(),
                ),
            )
        // Only the measures are kept for the membership test below, which compares MeasureConfig
        // values with equals.
        val initialMeasures = initialMeasureSelection.map { it.measure }
        // Now is converted to an instant in the system default time zone. The same pair of instant
        // and resident is used for both cached flows.
        val params = ResidentFunctionCacheParams(now.toInstant(TimeZone.currentSystemDefault()), selectedResidentId)
        // flatMapLatest restarts the inner flows whenever matchAndSetActiveMeasure publishes a new
        // list. The filter keeps only the selected resident's groups, so switching residents hides
        // the other resident's groups without removing them from the published list.
        return matchedMeasureGroups.flatMapLatest { matchedGroups ->
            val activeGroups = matchedGroups.filter { it.residentId == selectedResidentId }
            // Each emission of the measure cache rebuilds the groups. Its isDirty flag ends up in
            // isLoadingMeasures.
            measures.get(params).flatMapLatest { measuresResult ->
                val configs = measuresResult.value
                // Measure ids serve as group ids and as option keys of the activeMeasure slot, so
                // duplicates are rejected with IllegalStateException. For example, two configs
                // with id "m1" fail with the set [m1] in the message.
                val duplicateIds = configs.groupingBy { it.measureId }.eachCount().filterValues { it > 1 }.keys
                check(duplicateIds.isEmpty()) { "Measure configs have duplicate ids: $duplicateIds" }
                // An active exclusive form suppresses measure speech whatever the text says.
                val isMeasureSpeech = !exclusiveFormActive && isMeasureSpeech(text, measure)
                // Without an as-needed request in the text, as-needed medications are removed
                // before grouping, so they can be neither matched nor offered.
                val usedMeasures = if (isAsNeededMedicationSpeech(text, measure)) {
                    configs
                } else {
                    configs.filterNot { isAsNeededMedication(it) }
                }
                // Groups sharing a measure with the initial selection are not offered again.
                val matchableGroups = groupMatchableMeasures(usedMeasures)
                    .filter { group -> group.measures.none { it in initialMeasures } }
                // Claims come only from the active groups of this resident and are computed once
                // per measures emission. getClaims tokenizes the text for each group.
                val claims = activeGroups.flatMap { getClaims(it, text, formConfig) }
                // The care givers are loaded as a second cached flow. While either load is still
                // dirty, the state reports loading.
                careGivers.get(params).map { careGiverResult ->
                    Communication(claims, activeGroups.isNotEmpty()) to State(
                        isMeasureSpeech = isMeasureSpeech,
                        isLoadingMeasures = measuresResult.isDirty || careGiverResult.isDirty,
                        matchableMeasureGroups = matchableGroups,
                        initialMeasureSelection = initialMeasureSelection,
                        activeMeasureGroups = activeGroups,
                        measureFormConfigs = measureFormConfig(
                            isMeasureSpeech,
                            formConfig,
                            measure,
                            matchableGroups,
                            activeGroups,
                            careGiverResult.value,
                            fixationLogicState.fixationTypes,
                            now,
                            promptConfiguration,
                            language,
                        ),
                        userFormFilter = userFormFilters.filterKeys { it is FormIdentifier.MeasureGroup },
                        selectedMeasureConfigs = followUpActions.mapNotNull { action ->
                            when (action) {
                                is SeniorCareFollowUpAction.Assessment -> null
                                is SeniorCareFollowUpAction.Measure -> action.measureConfig
                            }
                        },
                        usedMeasures = usedMeasures,
                        // No pre-matching of measures runs before the speech is matched.
                        adHocSuggestedMeasures = emptyList(),
                        preMatchedMeasures = emptyList(),
                    )
                }
            }
        }
    }

    /**
     * The forms an active group claims: a care report for the remark actions (or a short text),
     * then one claim per form of its active measure.
     */
    private fun getClaims(group: ActiveMeasureGroup, text: String, formConfig: SeniorCareFormConfig): List<Communication.Claim> {
        // Only DONE depends on the text. Fewer than 10 tokens still claims the care report, 10 or
        // more leaves it to the other logics, and every other action always claims it. For
        // example, DONE with a five-token text claims it; with twelve tokens it does not.
        val needsCareReportClaim = when (group.action) {
            MeasureAction.DONE -> PreTokenizer.encode(text).size < 10
            else -> true
        }
        // Read once so the hygiene branches below check the fine-grained setting against the same
        // config.
        val hygiene = formConfig.hygiene
        // The result may name CareReport more than once, for instance when the active measure also
        // has a care report form or a group offering. Duplicates are kept.
        return (if (needsCareReportClaim) listOf(Communication.Claim.CareReport) else emptyList()) +
            group.activeMeasure.forms.map { form ->
                when (form) {
                    is MeasureConfig.MeasureConfigForm.DanNutritionMeasureConfigForm -> Communication.Claim.Nutrition
                    is MeasureConfig.MeasureConfigForm.MedifoxDanExcretionMeasureConfigForm -> Communication.Claim.MedifoxDanExcretion
                    is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> Communication.Claim.WoundDevelopment(form.wound.woundId)
                    // Branches without "is" compare against object forms, the others test the
                    // class. The when has no else branch, so a new kind of measure form must get a
                    // claim here.
                    MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> Communication.Claim.BloodPressure
                    MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> Communication.Claim.BloodSugar
                    MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> Communication.Claim.BodyHeight
                    MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm -> Communication.Claim.BodyWeight
                    MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> Communication.Claim.BreathingFrequency
                    MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm -> Communication.Claim.CareReport
                    MeasureConfig.MeasureConfigForm.DanPainMeasureConfigForm -> Communication.Claim.Pain
                    is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> Communication.Claim.Fingertest
                    is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> Communication.Claim.Fixation
                    is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> Communication.Claim.FluidIntake
                    is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm ->
                        if (hygiene != null && hygiene.isFineGrainedHygieneEnabled) {
                            // Within fine-grained hygiene the first matching branch decides. A
                            // category in none of the configured types falls back to the generic
                            // Hygiene claim.
                            when (form.category) {
                                in hygiene.defecationTypes -> Communication.Claim.Defecation
                                hygiene.vomitingType -> Communication.Claim.Vomiting
                                in hygiene.washingTypes -> Communication.Claim.Washing
                                in hygiene.groomingTypes -> Communication.Claim.Grooming
                                hygiene.choreType -> Communication.Claim.Chore
                                else -> Communication.Claim.Hygiene
                            }
                        } else {
                            // Without fine-grained hygiene every hygiene form claims the generic
                            // Hygiene form.
                            Communication.Claim.Hygiene
                        }
                    is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm -> Communication.Claim.Incontinence
                    is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm -> Communication.Claim.BloodSugar
                    is MeasureConfig.MeasureConfigForm.MedifoxDanNutritionMeasureConfigForm -> Communication.Claim.Nutrition
                    is MeasureConfig.MeasureConfigForm.MedifoxStationaerNutritionMeasureConfigForm -> Communication.Claim.Nutrition
                    MeasureConfig.MeasureConfigForm.MedifoxStationaerPainMeasureConfigForm -> Communication.Claim.Pain
                    MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> Communication.Claim.OxygenSaturation
                    is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> Communication.Claim.Positioning
                    MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> Communication.Claim.Pulse
                    MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> Communication.Claim.Temperature
                    is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> Communication.Claim.Urination
                    is MeasureConfig.MeasureConfigForm.VivendiNutritionMeasureConfigForm -> Communication.Claim.Nutrition
                    MeasureConfig.MeasureConfigForm.VivendiPainMeasureConfigForm -> Communication.Claim.Pain
                    is MeasureConfig.MeasureConfigForm.GroupOfferingConfigForm -> Communication.Claim.CareReport
                    is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> Communication.Claim.Assessment(form.assessment.id)
                    is MeasureConfig.MeasureConfigForm.AdlGGMeasureConfigForm -> when (form.adlGGType) {
                        // One branch per AdlGGType with no else, so a new ADL type must be added
                        // here as well.
                        AdlGGType.Eating -> Communication.Claim.AdlGG.Eating
                        AdlGGType.OralHygiene -> Communication.Claim.AdlGG.OralHygiene
                        AdlGGType.ToiletingHygiene -> Communication.Claim.AdlGG.ToiletingHygiene
                        AdlGGType.SitToLying -> Communication.Claim.AdlGG.SitToLying
                        AdlGGType.LyingToSitting -> Communication.Claim.AdlGG.LyingToSitting
                        AdlGGType.SitToStand -> Communication.Claim.AdlGG.SitToStand
                        AdlGGType.TransferToChair -> Communication.Claim.AdlGG.TransferToChair
                        AdlGGType.ToiletTransfer -> Communication.Claim.AdlGG.ToiletTransfer
                        AdlGGType.Walk50ft -> Communication.Claim.AdlGG.Walk50ft
                        AdlGGType.Walk150ft -> Communication.Claim.AdlGG.Walk150ft
                    }
                }
            }
    }

    /** The slots of a remark form: a care report or a plain comment, as the measure config asks. */
    private fun remarkSlots(
        formConfig: SeniorCareFormConfig,
        measure: SeniorCareFormConfig.Measure,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
        language: Language,
    ): Map<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> =
        when (measure.measureRemarkShape) {
            // Reuses the slots of the standalone care report config, without its form settings, so
            // the remark asks the same questions as a care report.
            SeniorCareFormConfig.Measure.MeasureRemarkShape.CARE_REPORT ->
                with(CareReportLogic) { formConfig.getCareReportFormConfig(now, false, language, promptConfiguration) }.slots
            // The comment shape has a single text slot filled with NoopFillingStrategy, so only a
            // user value sets it. It starts as empty text.
            SeniorCareFormConfig.Measure.MeasureRemarkShape.COMMENT -> mapOf(
                SlotId.remark to InternalFormConfig.Form.Slot(
                    prompt = "Bemerkung",
                    fillingStrategy = NoopFillingStrategy,
                    config = InternalFormConfig.Form.Slot.Config.Text(Value.Text("")),
                ),
            )
        }

    /**
     * The form configs of the measure logic: the speech form naming the matchable measures, one
     * group form per active group (action, time frame, excluded sub-measures, duration,
     * documentation time, second care giver), the forms of its active measure and the form of its
     * action. Every per-group id carries the group's prefix.
     */
    internal fun measureFormConfig(
        isMeasureSpeech: Boolean,
        formConfig: SeniorCareFormConfig,
        measure: SeniorCareFormConfig.Measure,
        matchableMeasureGroups: List<MatchableMeasureGroup>,
        activeMeasureGroups: List<ActiveMeasureGroup>,
        careGivers: List<CareGiver>,
        fixationTypes: List<FixationTypeConfig>,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
        language: Language,
    ): MeasureFormConfigs {
        // Without measure speech the speech form is left out entirely. getMeasureSpeechScores then
        // returns null, and matchAndSetActiveMeasure does not read the form.
        val speechForms = if (isMeasureSpeech) {
            mapOf(
                FormId.measureSpeech to InternalFormConfig.Form(
                    prompt = "Maßnahme",
                    slots = mapOf(
                        measureSlotId to InternalFormConfig.Form.Slot(
                            prompt = "Name",
                            fillingStrategy = when (measure.measureMatchingStrategy) {
                                // The contextual classifier starts every semantic name at score 0.
                                // associate keeps one entry per key, so groups sharing a semantic
                                // name share one option.
                                SeniorCareFormConfig.Measure.MeasureMatchingStrategy.CONTEXTUAL_CLASSIFIER ->
                                    ContextualClassifierFillingStrategy(matchableMeasureGroups.associate { it.semanticName to 0 })
                                else -> SimilarityFillingStrategy
                            },
                            // Each semantic name maps to itself; nothing is selected by default.
                            config = InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                matchableMeasureGroups.associate { it.semanticName to it.semanticName },
                            ),
                        ),
                    ),
                    isModelMatchingEnabled = false,
                    supportsMultipleInstances = false,
                ),
            )
        } else {
            emptyMap()
        }

        // One group form per active group, keyed by the prefixed measureGroup id. The map is keyed
        // by the group so getLogicFormFilter can focus each group's forms on its name.
        val groupForms = activeMeasureGroups.associateWith { group ->
            val activeMeasure = group.activeMeasure
            // Actions keep the enum order. Disabled actions are removed, and when supportedActions
            // is non-empty only those stay. For example, supported [DONE, REFUSED] with REFUSED
            // disabled leaves DONE alone.
            val actions = MeasureAction.entries.filter { action ->
                action !in activeMeasure.disabledActions &&
                    (activeMeasure.supportedActions.isEmpty() || action in activeMeasure.supportedActions)
            }
            // buildMap keeps insertion order, so the slots appear as action, time frame and
            // excluded sub-measures, then the optional ones.
            val slots = buildMap {
                // Options map each option id to the enum name, and the current action is the
                // default. Reading the slot back in matchAndSetActiveMeasure therefore returns the
                // same action unless it was changed.
                put(
                    measureGroupActionSlotId,
                    InternalFormConfig.Form.Slot(
                        prompt = "Action",
                        fillingStrategy = if (measure.isMeasureActionModelFillingEnabled) QAFillingStrategy else NoopFillingStrategy,
                        config = InternalFormConfig.Form.Slot.Config.Dictionary(
                            actions.associate { it.toOptionId() to it.name },
                            Value.SingleDictionary(group.action.toOptionId()),
                        ),
                    ),
                )
                // Options are the group's measure ids, labelled by getSemanticTimeString, with the
                // current active measure as the default. Measures with the same time frame show
                // the same label.
                put(
                    measureGroupActiveMeasureSlotId,
                    InternalFormConfig.Form.Slot(
                        prompt = "Zeitraum",
                        fillingStrategy = if (
                            devicePropertiesManager.getBooleanDeviceProperty("IS_MEASURE_TIME_FRAME_MODEL_FILLING_ENABLED", false)
                        ) {
                            SimilarityFillingStrategy
                        } else {
                            NoopFillingStrategy
                        },
                        config = InternalFormConfig.Form.Slot.Config.Dictionary(
                            group.measures.associate { it.measureId to it.getSemanticTimeString(measure.timeFrames) },
                            Value.SingleDictionary(group.activeMeasureId),
                        ),
                    ),
                )
                // Offers the active measure's sub-measures by id with no default selection. A
                // measure without sub-measures gets a slot with no options.
                put(
                    SlotId.excludedSubMeasureIds,
                    InternalFormConfig.Form.Slot(
                        prompt = "Abgewählte Teilmaßnahmen",
                        fillingStrategy = NoopFillingStrategy,
                        config = InternalFormConfig.Form.Slot.Config.MultiDictionary(
                            activeMeasure.subMeasures.associate { it.id to it.title },
                        ),
                    ),
                )
                // Present only when durationIfEnabled gives a value. The slot is a minutes field
                // preset with the planned duration and limited to 0 to 120. getMeasureFormStates
                // reads it under the same condition.
                activeMeasure.durationIfEnabled(measure)?.let { duration ->
                    put(
                        SlotId.duration,
                        InternalFormConfig.Form.Slot(
                            prompt = "Ausführungsdauer",
                            fillingStrategy = QAFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Number(
                                UnitConfig(UnitConfig.UnitType.DURATION, UnitDE.Duration.minute),
                                0,
                                Value.Number(duration),
                                InternalFormConfig.Form.Slot.Config.Number.Range(0.0, 120.0),
                            ),
                        ),
                    )
                }
                // Present only when the measure has a documentedAt setting. It defaults to now,
                // within that setting's range.
                activeMeasure.documentedAt?.let { documentedAt ->
                    put(
                        SlotId.documentedAt,
                        InternalFormConfig.Form.Slot(
                            prompt = "Dokumentiert am",
                            fillingStrategy = if (documentedAt.isModelFillingEnabled) QAFillingStrategy else NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.DateTime(Value.DateTime(now), documentedAt.range),
                        ),
                    )
                }
                // The options are the resident's care givers, id to full name. With no care givers
                // loaded the slot has no options.
                if (activeMeasure.areTwoCareGiversRequired) {
                    put(
                        SlotId.secondCareGiverId,
                        InternalFormConfig.Form.Slot(
                            prompt = "Zweite Pflegekraft",
                            fillingStrategy = SimilarityFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Dictionary(
                                careGivers.associate { it.id.value to it.fullName },
                            ),
                        ),
                    )
                }
            }
            // Model matching is off and a single instance is allowed. getFormInstance relies on
            // the single instance by always reading index 0.
            mapOf(
                FormId.measureGroup.withPrefix(group.formIdPrefix()) to InternalFormConfig.Form(
                    prompt = "Maßnahme",
                    slots = slots,
                    isModelMatchingEnabled = false,
                    supportsMultipleInstances = false,
                ),
            )
        }

        // The sub-forms are only documented with DONE and DEVIATION.
        val additionForms = activeMeasureGroups.associateWith { group ->
            when (group.action) {
                // Forms without an addition config are dropped. mapValues runs before mapKeys, so
                // each AdditionFormConfig keeps the unprefixed standalone id while the key gets
                // the group prefix. If two forms yield the same standalone id, toMap keeps the
                // later one.
                MeasureAction.DONE, MeasureAction.DEVIATION -> group.activeMeasure.forms
                    .mapNotNull { getAdditionFormConfig(it, formConfig, fixationTypes, now, promptConfiguration, language) }
                    .toMap()
                    .mapValues { (id, form) -> MeasureFormConfigs.AdditionFormConfig(id, form.copy(isModelMatchingEnabled = false)) }
                    .mapKeys { (id, _) -> id.withPrefix(group.formIdPrefix()) }
                else -> emptyMap()
            }
        }

        // The action form carries what the chosen action asks for. Its id is prefixed after the
        // when, so every branch is covered.
        val actionForms = activeMeasureGroups.associateWith { group ->
            val activeMeasure = group.activeMeasure
            fun remarkForm(prompt: String) =
                InternalFormConfig.Form(prompt, remarkSlots(formConfig, measure, now, promptConfiguration, language), false, false)
            when (group.action) {
                // A duration other than the planned one is explained in a care report.
                MeasureAction.DONE -> if (activeMeasure.durationIfEnabled(measure) != null) {
                    // The done form exists whenever a duration is enabled, even when the entered
                    // duration matches the plan. getMeasureFormStates reads it only when the
                    // durations differ.
                    mapOf(
                        FormId.measureDone to InternalFormConfig.Form(
                            "Maßnahme durchgeführt",
                            with(CareReportLogic) { formConfig.getCareReportFormConfig(now, false, language, promptConfiguration) }.slots,
                            false,
                            false,
                        ),
                    )
                } else {
                    emptyMap()
                }
                // Each action has its own form id, so changing the action replaces the action form
                // instead of reusing the old remark form.
                MeasureAction.DEVIATION -> mapOf(FormId.measureDeviation to remarkForm("Maßnahmenabweichung"))
                MeasureAction.NOT_DONE -> mapOf(FormId.measureNotDone to remarkForm("Maßnahme nicht durchgeführt"))
                MeasureAction.REFUSED -> mapOf(FormId.measureRefused to remarkForm("Maßnahme abgelehnt"))
                MeasureAction.RESIDENT_ABSENT -> mapOf(FormId.measureResidentAbsent to remarkForm("Bewohner abwesend"))
                MeasureAction.NOT_NEEDED -> mapOf(FormId.measureNotNeeded to remarkForm("Maßnahme nicht benötigt"))
                // Postponement always asks for a new date and time, defaulting to now within the
                // configured range. Remark slots come first, and only when postponement remarks
                // are enabled, as in getMeasureFormStates.
                MeasureAction.POSTPONEMENT -> mapOf(
                    FormId.measurePostponement to InternalFormConfig.Form(
                        "Maßnahme verschoben",
                        buildMap {
                            if (measure.isPostponementRemarkEnabled) {
                                putAll(remarkSlots(formConfig, measure, now, promptConfiguration, language))
                            }
                            put(
                                SlotId.postponedTo,
                                InternalFormConfig.Form.Slot(
                                    prompt = "Verschoben auf",
                                    fillingStrategy = if (measure.postponementDateTime.isModelFillingEnabled) QAFillingStrategy else NoopFillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.DateTime(
                                        Value.DateTime(now),
                                        measure.postponementDateTime.range,
                                    ),
                                ),
                            )
                        },
                        false,
                        false,
                    ),
                )
            }.mapKeys { (id, _) -> id.withPrefix(group.formIdPrefix()) }
        }

        // The four maps share the ActiveMeasureGroup keys. getFormConfig flattens them into one id
        // map.
        return MeasureFormConfigs(speechForms, groupForms, additionForms, actionForms)
    }

    /**
     * The standalone form id and config of a measure's sub-form, for the forms documented inside
     * a measure group; null for the forms that are documented on their own.
     */
    private fun getAdditionFormConfig(
        form: MeasureConfig.MeasureConfigForm,
        formConfig: SeniorCareFormConfig,
        fixationTypes: List<FixationTypeConfig>,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
        language: Language,
    ): Pair<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>? = with(PrimitiveFormLogic) {
        // Each branch returns null when its section is missing from the form config, and
        // getSubFormStates uses the same checks, so a sub-form without config is neither offered
        // nor read. Forms with no branch here, such as the nutrition, pain, group offering and ADL
        // forms, get null too.
        val config: Pair<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>? = when (form) {
            // The care report has no section check and is always configured.
            MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm ->
                FormId.careReport to with(CareReportLogic) { formConfig.getCareReportFormConfig(now, false, language, promptConfiguration) }
            MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> formConfig.bloodPressure?.let {
                PrimitiveFormLogic.FormId.bloodPressure to it.getBloodPressureFormConfig(promptConfiguration, now, language)
            }
            MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> formConfig.bloodSugar?.let {
                PrimitiveFormLogic.FormId.bloodSugar to it.getBloodSugarFormConfig(promptConfiguration, now, language)
            }
            MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> formConfig.pulse?.let {
                PrimitiveFormLogic.FormId.pulse to it.getPulseFormConfig(promptConfiguration, now, language)
            }
            MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> formConfig.oxygenSaturation?.let {
                PrimitiveFormLogic.FormId.oxygenSaturation to it.getOxygenSaturationFormConfig(promptConfiguration, now, language)
            }
            MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> formConfig.temperature?.let {
                PrimitiveFormLogic.FormId.temperature to it.getBodyTemperatureFormConfig(promptConfiguration, now, language)
            }
            MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> formConfig.breathingFrequency?.let {
                PrimitiveFormLogic.FormId.breathingFrequency to it.getBreathingFrequencyFormConfig(promptConfiguration, now, language)
            }
            MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> formConfig.bodyHeight?.let {
                PrimitiveFormLogic.FormId.bodyHeight to it.getBodyHeightFormConfig(promptConfiguration, now, language)
            }
            MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm -> formConfig.bodyWeight?.let {
                PrimitiveFormLogic.FormId.bodyWeight to it.getBodyWeightFormConfig(promptConfiguration, now, language)
            }
            MeasureConfig.MeasureConfigForm.MedifoxDanExcretionMeasureConfigForm -> formConfig.medifoxDanExcretion?.let {
                PrimitiveFormLogic.FormId.medifoxDanExcretion to it.getMedifoxDanExcretionFormConfig(promptConfiguration, now, language)
            }
            is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm -> formConfig.incontinence?.let {
                // The measure's product, when it has one, presets the product slot. No time is
                // passed for this form.
                PrimitiveFormLogic.FormId.incontinence to it.getIncontinenceFormConfig(
                    promptConfiguration,
                    language,
                    form.product?.let { product -> Value.SingleDictionary(product) },
                )
            }
            is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> formConfig.fluidIntake?.let {
                // Amount and fluid type from the measure preset the form. Each is null when the
                // measure has none.
                PrimitiveFormLogic.FormId.fluidIntake to it.getFluidIntakeFormConfig(
                    promptConfiguration,
                    now,
                    language,
                    form.amount?.let { amount -> Value.Number(amount) },
                    form.fluidType?.let { fluidType -> Value.SingleDictionary(fluidType) },
                )
            }
            is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> formConfig.urination?.let {
                // Same presets as fluid intake, for urination.
                PrimitiveFormLogic.FormId.urination to it.getUrinationFormConfig(
                    promptConfiguration,
                    now,
                    language,
                    form.amount?.let { amount -> Value.Number(amount) },
                    form.fluidType?.let { fluidType -> Value.SingleDictionary(fluidType) },
                )
            }
            is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> formConfig.positioning?.let {
                // The measure's positioning type, when set, presets the form.
                PrimitiveFormLogic.FormId.positioning to it.getPositioningFormConfig(
                    promptConfiguration,
                    now,
                    form.positioningType?.let { positioningType -> Value.SingleDictionary(positioningType) },
                    language,
                )
            }
            is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> formConfig.fingertest?.let {
                // The measure's body regions, when set, preset the form.
                PrimitiveFormLogic.FormId.fingertest to it.getFingertestFormConfig(
                    promptConfiguration,
                    form.bodyRegions?.let { bodyRegions -> Value.MultiDictionary(bodyRegions) },
                    language,
                )
            }
            is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm -> formConfig.hygiene?.let { hygiene ->
                val category = form.category?.let { Value.SingleDictionary(it) }
                // With fine-grained hygiene the category picks the form, the first match winning.
                when (if (hygiene.isFineGrainedHygieneEnabled) hygiene.fineGrainedTypeOf(form.category) else HygieneForm.FineGrainedType.HYGIENE) {
                    // The selected fine-grained type picks both the form id and the builder. Only
                    // defecation, washing, grooming and the generic hygiene form receive the
                    // category preset.
                    HygieneForm.FineGrainedType.VOMITING ->
                        PrimitiveFormLogic.FormId.vomiting to hygiene.getVomitingFormConfig(promptConfiguration, now, language)
                    HygieneForm.FineGrainedType.DEFECATION ->
                        PrimitiveFormLogic.FormId.defecation to hygiene.getDefecationFormConfig(promptConfiguration, now, language, category)
                    HygieneForm.FineGrainedType.WASHING ->
                        PrimitiveFormLogic.FormId.washing to hygiene.getWashingFormConfig(promptConfiguration, now, language, category)
                    HygieneForm.FineGrainedType.GROOMING ->
                        PrimitiveFormLogic.FormId.grooming to hygiene.getGroomingFormConfig(promptConfiguration, now, language, category)
                    HygieneForm.FineGrainedType.CHORE ->
                        PrimitiveFormLogic.FormId.chore to hygiene.getChoreFormConfig(promptConfiguration, now, language)
                    HygieneForm.FineGrainedType.HYGIENE ->
                        PrimitiveFormLogic.FormId.hygiene to hygiene.getHygieneFormConfig(promptConfiguration, now, language, category)
                }
            }
            is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> formConfig.woundDevelopment?.let {
                // The wound form id stays without the group prefix here. The prefix is added in
                // measureFormConfig, while AdditionFormConfig keeps this unprefixed id.
                woundFormId(form.wound.woundId) to with(WoundDevelopmentLogic) {
                    form.wound.getWoundFormConfig(promptConfiguration.woundDevelopment, it, now, language)
                }
            }
            is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> formConfig.assessment?.let {
                // CreateEmptyAssessment is the same command getSubFormStates uses to read the
                // result, so building and reading agree.
                assessmentFormId(form.assessment.id) to with(AssessmentFormLogic) {
                    form.assessment.getAssessmentFormConfig(
                        it,
                        AssessmentFormLogic.AssessmentFormCreationCommand.CreateEmptyAssessment,
                        now,
                        promptConfiguration.assessment,
                    )
                }
            }
            is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> formConfig.fixation?.let {
                // Uses the standalone fixation form id, with the fixation type and action type
                // preset from the measure.
                FixationLogic.FormId.Fixation to with(FixationLogic) {
                    it.getFixationFormConfig(now, fixationTypes, promptConfiguration, language, form.fixationTypeId, form.actionType)
                }
            }
            else -> null
        }
        config
    }

    /** The fine-grained hygiene form a measure category belongs to; the generic one for any other. */
    private fun SeniorCareFormConfig.Hygiene.fineGrainedTypeOf(category: String?): HygieneForm.FineGrainedType = when (category) {
        vomitingType -> HygieneForm.FineGrainedType.VOMITING
        in defecationTypes -> HygieneForm.FineGrainedType.DEFECATION
        in washingTypes -> HygieneForm.FineGrainedType.WASHING
        in groomingTypes -> HygieneForm.FineGrainedType.GROOMING
        choreType -> HygieneForm.FineGrainedType.CHORE
        else -> HygieneForm.FineGrainedType.HYGIENE
    }

    /**
     * Must return the same ids getAdditionFormConfig uses for each fine-grained type. setUserState
     * and getSubFormStates reach the hygiene form through this function.
     */
    private fun HygieneForm.FineGrainedType.formId() = when (this) {
        HygieneForm.FineGrainedType.HYGIENE -> PrimitiveFormLogic.FormId.hygiene
        HygieneForm.FineGrainedType.DEFECATION -> PrimitiveFormLogic.FormId.defecation
        HygieneForm.FineGrainedType.WASHING -> PrimitiveFormLogic.FormId.washing
        HygieneForm.FineGrainedType.GROOMING -> PrimitiveFormLogic.FormId.grooming
        HygieneForm.FineGrainedType.VOMITING -> PrimitiveFormLogic.FormId.vomiting
        HygieneForm.FineGrainedType.CHORE -> PrimitiveFormLogic.FormId.chore
    }

    /**
     * Exhaustive, so a new MeasureAction fails to compile until it gets an option id.
     */
    private fun MeasureAction.toOptionId() = when (this) {
        MeasureAction.DONE -> MeasureActionOptionId.DONE
        MeasureAction.DEVIATION -> MeasureActionOptionId.DEVIATION
        MeasureAction.NOT_DONE -> MeasureActionOptionId.NOT_DONE
        MeasureAction.REFUSED -> MeasureActionOptionId.REFUSED
        MeasureAction.RESIDENT_ABSENT -> MeasureActionOptionId.RESIDENT_ABSENT
        MeasureAction.NOT_NEEDED -> MeasureActionOptionId.NOT_NEEDED
        MeasureAction.POSTPONEMENT -> MeasureActionOptionId.POSTPONEMENT
    }

    /**
     * Linear search over the enum entries through toOptionId. An unknown string gives null.
     */
    private fun String.toMeasureActionOrNull(): MeasureAction? =
        MeasureAction.entries.find { it.toOptionId() == this }

    /**
     * Without measure speech the speech form is excluded from matching; otherwise it is matched at
     * the given focus.
     */
    private fun filterByMeasureSpeech(state: State, focus: FocusPoint, matches: List<FormMatchingResult>) =
        if (state.isMeasureSpeech) {
            matches.setSingle(FormMatchingResult.Result.Match(focus))
        } else {
            matches.setSingle(FormMatchingResult.Result.Exclude)
        }

    /**
     * All forms of a group share a semantic focus on its name, so they follow the same spoken
     * measure.
     */
    private fun filterByMeasureGroup(group: ActiveMeasureGroup, matches: List<FormMatchingResult>) =
        matches.setSingle(
            FormMatchingResult.Result.Match(FocusPoint.semantic(mapOf("senior-care/measure-name" to group.semanticName))),
        )

    /** An addition takes the focus of its standalone form's match, else the default focus. */
    private fun filterByAdditionForm(
        matchableForms: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        config: MeasureFormConfigs.AdditionFormConfig,
        focus: FocusPoint,
        matches: List<FormMatchingResult>,
    ): List<FormMatchingResult> {
        // Only the first result of the standalone form counts. A missing or excluded standalone
        // result falls back to the default focus, so an addition is always matched even when its
        // standalone form is excluded.
        val adaptedFocus = when (val standalone = matchableForms[config.standaloneFormId]?.firstOrNull()?.result) {
            is FormMatchingResult.Result.Match -> standalone.focusPoint
            is FormMatchingResult.Result.Suggestion -> standalone.focusPoint
            is FormMatchingResult.Result.Exclude, null -> focus
        }
        // The addition is always set to a match, whatever focus it ends up with.
        return matches.setSingle(FormMatchingResult.Result.Match(adaptedFocus))
    }

    /**
     * Rewrites the matching results of the measure forms in a fixed order: the speech and filter
     * forms, then each group form and action form, then each addition. Each step replaces the
     * results of one form id.
     */
    fun getLogicFormFilter(
        state: State,
        results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        // A var, because each of the loops below replaces the whole map.
        var currentResult = results
            .filterForm(FormId.measureSpeech) { filterByMeasureSpeech(state, defaultFocusPoint, it) }
            .filterForm(FormId.measureFilter) { it.setSingle(FormMatchingResult.Result.Match(defaultFocusPoint)) }
        // The group form and the action forms get the same group-name focus.
        state.measureFormConfigs.measureGroupsFormConfig.forEach { (group, forms) ->
            forms.keys.forEach { formId -> currentResult = currentResult.filterForm(formId) { filterByMeasureGroup(group, it) } }
        }
        state.measureFormConfigs.measureGroupsActiveActionFormConfig.forEach { (group, forms) ->
            forms.keys.forEach { formId -> currentResult = currentResult.filterForm(formId) { filterByMeasureGroup(group, it) } }
        }
        state.measureFormConfigs.measureGroupsAdditionsFormConfig.forEach { (_, forms) ->
            forms.forEach { (formId, additionFormConfig) ->
                val filteredResult = currentResult
                currentResult = filteredResult.filterForm(formId) {
                    filterByAdditionForm(filteredResult, additionFormConfig, defaultFocusPoint, it)
                }
            }
        }
        return currentResult
    }

    /**
     * Care report and incontinence additions never match. Wound additions match while that wound
     * is matched; the vital forms match on their recognized topic.
     */
    private fun matchMeasureAddition(
        addition: MeasureConfig.MeasureConfigForm,
        formAIState: FormAI.ConsistentResult<*>,
        woundState: WoundDevelopmentLogic.State,
        formConfig: SeniorCareFormConfig,
    ): Boolean {
        // Exact membership in the recognized topics, so these strings must equal the topic names
        // the recognition produces.
        fun hasTopic(topic: String) = formAIState.matchedTopics.contains(topic)
        // Care report, incontinence, nutrition, pain, group offering and ADL forms fall to the
        // else branch and never activate a measure through sub-forms.
        return when (addition) {
            is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm ->
                woundState.matchedWounds.any { it.woundId == addition.wound.woundId }
            MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> hasTopic("Blutdruck")
            MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> hasTopic("Blutzucker")
            is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm -> hasTopic("Blutzucker")
            MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> hasTopic("Körpertemperatur")
            MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm -> hasTopic("Körpergewicht")
            MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> hasTopic("Körpergröße")
            MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> hasTopic("Atemfrequenz")
            MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> hasTopic("Blutsauerstoff")
            is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> hasTopic("Fingertest")
            MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> hasTopic("Puls")
            is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> hasTopic("Assessment")
            is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> hasTopic("Einfuhr")
            is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm -> {
                val hygiene = formConfig.hygiene
                // With fine-grained hygiene the category picks the topic; otherwise only the
                // generic "Hygiene" topic counts.
                if (hygiene != null && hygiene.isFineGrainedHygieneEnabled) {
                    when (hygiene.fineGrainedTypeOf(addition.category)) {
                        HygieneForm.FineGrainedType.VOMITING -> hasTopic("Erbrechen")
                        HygieneForm.FineGrainedType.DEFECATION -> hasTopic("Stuhlgang")
                        HygieneForm.FineGrainedType.WASHING -> hasTopic("Waschen")
                        HygieneForm.FineGrainedType.GROOMING -> hasTopic("Körperpflege")
                        HygieneForm.FineGrainedType.CHORE -> hasTopic("Zimmerreinigung")
                        // A category outside every fine-grained type cannot activate the measure
                        // in fine-grained mode.
                        HygieneForm.FineGrainedType.HYGIENE -> false
                    }
                } else {
                    hasTopic("Hygiene")
                }
            }
            is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> hasTopic("Bewegung")
            is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> hasTopic("Ausfuhr")
            is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> hasTopic("Freiheitsbeschränkung")
            else -> false
        }
    }

    /**
     * Collects the measure groups matched by the initial selection, sub-forms, speech and included
     * suggestions and publishes them as active measure groups. Returns an invalidation reason, or
     * null if nothing changed.
     */
    fun matchAndSetActiveMeasure(
        measureState: State,
        woundState: WoundDevelopmentLogic.State,
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: SeniorCareFormConfig,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
    ): String? {
        // Without a measure config there are no time frames, and the default active measure then
        // depends only on measure times.
        val timeFrames = formConfig.measure?.timeFrames.orEmpty()
        // Builds a one-measure group whose id is the measure id, the same id
        // groupMatchableMeasures gives to measures grouped alone. A measure from a hashed group
        // therefore gets a different group id here.
        fun MeasureConfig.toGroup(action: MeasureAction? = null) = MatchableMeasureGroup(
            groupId = measureId,
            residentId = residentId,
            groupTitle = measureTitle,
            semanticName = semanticName,
            measures = listOf(this),
            preselectedAction = action,
        )
        // The action of the initial selection becomes preselectedAction, which outranks the action
        // slot further down. state() removes groups sharing a measure with the initial selection,
        // so those measures are not also offered as matchable.
        val matchedByInitial = measureState.initialMeasureSelection.orEmpty().map { it.measure.toGroup(it.action) }
        // Only the first measure's forms are tested. Grouped measures share the same addition
        // keys, so it stands for the group. As-needed and ad-hoc measures are never activated this
        // way.
        val matchedBySubForms = measureState.matchableMeasureGroups.filter { group ->
            val representative = group.measures.first()
            !representative.isAsNeeded && !representative.isAdHoc &&
                representative.forms.any { matchMeasureAddition(it, formAIState, woundState, formConfig) }
        }
        val matchedBySpeech = if (!measureState.isMeasureSpeech) {
            emptyList()
        } else {
            // getValue throws NoSuchElementException if the speech form is missing while
            // isMeasureSpeech is true.
            val speechFormMatch = formAIState.forms.getValue(FormId.measureSpeech).getFormMatchAtIndexOrThrow(0)
            // Returns before anything is published, so the previous active groups stay until the
            // speech form has finished filling.
            if (speechFormMatch.isFilling) return "active-measure-matching"
            // Each selected semantic name activates every matchable group with that name. Two
            // groups sharing a name therefore both become active.
            speechFormMatch.slots.getMultiDictionary(measureSlotId).flatMap { semanticName ->
                measureState.matchableMeasureGroups.filter { it.semanticName == semanticName }
            }
        }
        // Only include filters on measure groups count. Their group ids are compared with measure
        // ids below, so only measures whose group id equals their measure id can be included this
        // way.
        val includedIds = measureState.userFormFilter.mapNotNull { (id, value) ->
            if (value == UserFormFilter.INCLUDE) (id as? FormIdentifier.MeasureGroup)?.groupId else null
        }
        val matchedBySuggestions =
            (measureState.preMatchedMeasures + measureState.adHocSuggestedMeasures + measureState.selectedMeasureConfigs)
                .filter { it.measureId in includedIds }
                .map { it.toGroup() }
        // Exclusions are applied after deduplication and remove groups from every source,
        // including the initial selection.
        val excludedIds = measureState.userFormFilter.mapNotNull { (id, value) ->
            if (value == UserFormFilter.EXCLUDE) (id as? FormIdentifier.MeasureGroup)?.groupId else null
        }

        // Without a measure config an empty list is published, which clears any earlier active
        // groups.
        val activeMeasureGroups = if (formConfig.measure == null) {
            emptyList()
        } else {
            (matchedByInitial + matchedBySubForms + matchedBySpeech + matchedBySuggestions)
                .distinctBy { it.groupId }
                .filter { it.groupId !in excludedIds }
                .map { group ->
                    val formMatch = formAIState.forms[FormId.measureGroup.withPrefix(toMeasureGroupFormIdPrefix(group.groupId))]
                        ?.getFormMatchAtIndexOrThrow(0)
                    // Nothing is published while a group form is filling.
                    if (formMatch?.isFilling == true) return "active-measure-group-filling"
                    // The slot value is used only if it names a measure of this group. A stale id,
                    // for example from a group whose measures changed, falls back to the default
                    // active measure.
                    val activeMeasureId = formMatch?.slots?.getSingleDictionaryOrNull(measureGroupActiveMeasureSlotId)
                        ?.takeIf { id -> group.measures.any { it.measureId == id } }
                        ?: group.measures.defaultActiveMeasureId(now, timeFrames)
                    // Cannot fail after the check above, because measure ids are unique.
                    val activeMeasure = group.measures.single { it.measureId == activeMeasureId }
                    // Order of precedence: the preselected action, then the slot's option, then
                    // DONE. An unknown option throws. A disabled option is ignored, so slot
                    // "refused" with REFUSED disabled gives DONE. A preselected action is not
                    // checked against the disabled actions.
                    val action = group.preselectedAction
                        ?: formMatch?.slots?.getSingleDictionaryOrNull(measureGroupActionSlotId)?.let { optionId ->
                            optionId.toMeasureActionOrNull() ?: error("Unknown measure action option $optionId")
                        }?.takeIf { it !in activeMeasure.disabledActions }
                        ?: MeasureAction.DONE
                    ActiveMeasureGroup(
                        groupId = group.groupId,
                        residentId = group.residentId,
                        groupTitle = group.groupTitle,
                        semanticName = group.semanticName,
                        measures = group.measures,
                        activeMeasureId = activeMeasureId,
                        action = action,
                        isActionPreselected = group.preselectedAction != null,
                    )
                }
        }
        // The invalidation reason is returned only when the published list changed. That
        // publication also restarts state() through flatMapLatest.
        return if (matchedMeasureGroups.setNextRoundState(activeMeasureGroups)) "active-measure-group-dirty" else null
    }

    /**
     * Publishes, per active group with a group offering, the participants selected in its group
     * offering form. Returns an invalidation reason, or null if nothing changed.
     */
    fun setGroupOfferingsSelectedParticipantIds(
        measureState: State,
        formAIState: FormAI.ConsistentResult<*>,
    ): String? {
        // Only groups whose active measure has a group offering form are considered. A group whose
        // offering form is missing, not a match or still filling is left out of the map, so its
        // participants disappear until the form is settled.
        val selected = measureState.activeMeasureGroups
            .filter { group -> group.activeMeasure.forms.any { it is MeasureConfig.MeasureConfigForm.GroupOfferingConfigForm } }
            .mapNotNull { group ->
                val formMatch = formAIState.forms[FormId.groupOffering.withPrefix(group.formIdPrefix())]
                    ?.firstOrNull()?.state as? FormState.Match
                if (formMatch == null || formMatch.isFilling) {
                    null
                } else {
                    // Both participant lists are joined and duplicates removed, keeping first-seen
                    // order. For example, ["a", "b"] and ["b", "c"] give ["a", "b", "c"].
                    group.groupId to (
                        formMatch.slots.getMultiDictionaryOrEmpty(participantsSlotId) +
                            formMatch.slots.getMultiDictionaryOrEmpty(additionalParticipantsSlotId)
                        ).distinct()
                }
            }
            .toMap()
        // Publishes and reports a change only when the map differs from the last round.
        return if (mutableGroupOfferingsSelectedParticipantIds.setNextRoundState(selected)) {
            "group-offerings-selected-participants"
        } else {
            null
        }
    }

    /**
     * An absent slot gives an empty list instead of calling getMultiDictionary on it.
     */
    private fun Map<de.daldaro.core.shared.forms.SlotId, SlotState>.getMultiDictionaryOrEmpty(
        slotId: de.daldaro.core.shared.forms.SlotId,
    ): List<String> = if (containsKey(slotId)) getMultiDictionary(slotId) else emptyList()

    /**
     * Wraps a setter so every form id gets the prefix before the call, leaving slot and value
     * unchanged. withForm then binds a fixed form id on top of it.
     */
    private fun <T> (suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, T) -> Unit).withFormPrefix(
        prefix: String,
    ): suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, T) -> Unit =
        { formId, slotId, value -> this(formId.withPrefix(prefix), slotId, value) }

    /**
     * Writes the remark into the given form, either as a whole care report or as the comment slot.
     */
    private suspend fun setRemarkUserValue(
        remark: UpdateUserState.UserMeasureGroupForm.UserMeasureRemark?,
        formId: de.daldaro.core.shared.forms.FormId,
        setFormUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        setExtraUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
    ) {
        when (remark) {
            is UpdateUserState.UserMeasureGroupForm.UserMeasureRemark.CareReport ->
                CareReportLogic.setCareReportFormUserValue(
                    remark.careReportForm,
                    setFormUserValue.withForm(formId),
                    setExtraUserValue.withForm(formId),
                )
            is UpdateUserState.UserMeasureGroupForm.UserMeasureRemark.Comment ->
                setFormUserValue(formId, SlotId.remark, remark.comment.toTextValueOrNull())
            // Without a remark nothing is written, so earlier remark values in that form are left
            // untouched.
            null -> Unit
        }
    }

    /** Writes the user state of a measure group, with every form id prefixed by the group's id. */
    suspend fun setUserState(
        userState: UpdateUserState,
        setUserValue: suspend (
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
        // Only the measure group part of the user state is handled. Without it the call does
        // nothing.
        val groupState = userState.measureGroupForm ?: return
        // The prefix comes from the group id in the user state, so values land in the forms that
        // measureFormConfig built for that group.
        val prefix = toMeasureGroupFormIdPrefix(groupState.groupId)
        val formValue = setUserValue.withFormPrefix(prefix)
        val extraValue = setExtraUserValue.withFormPrefix(prefix)
        val groupValue = formValue.withForm(FormId.measureGroup)

        // A null action is passed on as a null dictionary value, the same as a null active measure
        // id.
        groupState.group?.let { group ->
            groupValue(measureGroupActionSlotId, group.action?.toOptionId().toDictionaryValueOrNull())
            groupValue(measureGroupActiveMeasureSlotId, group.activeMeasureId.toDictionaryValueOrNull())
        }

        // Each present sub-form is written to the same prefixed id getAdditionFormConfig gives it,
        // independently of the others.
        groupState.subform?.let { subform ->
            subform.careReportForm?.let {
                CareReportLogic.setCareReportFormUserValue(it, formValue.withForm(FormId.careReport), extraValue.withForm(FormId.careReport))
            }
            subform.bloodPressureForm?.let {
                PrimitiveFormLogic.setBloodPressureFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.bloodPressure))
            }
            subform.bloodSugarForm?.let {
                PrimitiveFormLogic.setBloodSugarFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.bloodSugar))
            }
            subform.pulseForm?.let {
                PrimitiveFormLogic.setPulseFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.pulse))
            }
            subform.oxygenSaturationForm?.let {
                PrimitiveFormLogic.setOxygenSaturationFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.oxygenSaturation))
            }
            subform.temperatureForm?.let {
                PrimitiveFormLogic.setTemperatureFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.temperature))
            }
            subform.breathingFrequencyForm?.let {
                PrimitiveFormLogic.setBreathingFrequencyFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.breathingFrequency))
            }
            subform.bodyHeightForm?.let {
                PrimitiveFormLogic.setBodyHeightFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.bodyHeight))
            }
            subform.bodyWeightForm?.let {
                PrimitiveFormLogic.setBodyWeightFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.bodyWeight))
            }
            subform.medifoxDanExcretionForm?.let {
                PrimitiveFormLogic.setMedifoxDanExcretionFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.medifoxDanExcretion))
            }
            subform.incontinenceForm?.let {
                PrimitiveFormLogic.setIncontinenceFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.incontinence))
            }
            subform.fluidIntakeForm?.let {
                PrimitiveFormLogic.setFluidIntakeFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.fluidIntake))
            }
            subform.urinationForm?.let {
                PrimitiveFormLogic.setUrinationFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.urination))
            }
            subform.positioningForm?.let {
                PrimitiveFormLogic.setPositioningFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.positioning))
            }
            subform.fingertestForm?.let {
                PrimitiveFormLogic.setFingertestFormUserValue(it, formValue.withForm(PrimitiveFormLogic.FormId.fingertest))
            }
            subform.hygieneForm?.let {
                // The target form comes from the form's own fine-grained type, not from a measure
                // category.
                PrimitiveFormLogic.setHygieneFormUserValue(it, formValue.withForm(it.fineGrainedType.formId()))
            }
            subform.woundDevelopmentForm?.let {
                // Same wound id scheme as the addition config, with the group prefix added by
                // formValue.
                val formId = woundFormId(it.woundId)
                WoundDevelopmentLogic.setWoundUserState(it.data, formValue.withForm(formId), extraValue.withForm(formId))
            }
            subform.assessmentForm?.let {
                // Same assessment id scheme as the addition config.
                val formId = assessmentFormId(it.assessmentId)
                assessmentFormLogic.setAssessmentFormUserState(it, formValue.withForm(formId), extraValue.withForm(formId))
            }
            subform.fixationForm?.let {
                fixationLogic.setFixationFormUserState(it, formValue.withForm(FixationLogic.FormId.Fixation))
            }
        }

        // Excluded sub-measures, duration, documentation time and second care giver live in the
        // group form; the remarks in the form of their action.
        groupState.done?.let { done ->
            groupValue(SlotId.excludedSubMeasureIds, done.excludedSubMeasureIds.toMultiDictionaryValueOrNull())
            // Written to the group form, where measureFormConfig put the duration slot.
            groupValue(SlotId.duration, done.duration.toNumberValueOrNull())
            groupValue(SlotId.documentedAt, done.documentedAt.toDateTimeValueOrNull())
            groupValue(SlotId.secondCareGiverId, done.secondCareGiverId.toDictionaryValueOrNull())
            // The explanation is written to the done action form, which getMeasureFormStates reads
            // only when the duration differs from the plan.
            done.durationExplanationForm?.let {
                CareReportLogic.setCareReportFormUserValue(it, formValue.withForm(FormId.measureDone), extraValue.withForm(FormId.measureDone))
            }
        }
        groupState.deviation?.let { deviation ->
            setRemarkUserValue(deviation.remark, FormId.measureDeviation, formValue, extraValue)
            // Same group slots as for DONE. If both parts are present, these values are written
            // last.
            groupValue(SlotId.excludedSubMeasureIds, deviation.excludedSubMeasureIds.toMultiDictionaryValueOrNull())
            groupValue(SlotId.duration, deviation.duration.toNumberValueOrNull())
            groupValue(SlotId.documentedAt, deviation.documentedAt.toDateTimeValueOrNull())
            groupValue(SlotId.secondCareGiverId, deviation.secondCareGiverId.toDictionaryValueOrNull())
        }
        // These four actions carry nothing but a remark in their own form.
        groupState.notDone?.let { setRemarkUserValue(it.remark, FormId.measureNotDone, formValue, extraValue) }
        groupState.refused?.let { setRemarkUserValue(it.remark, FormId.measureRefused, formValue, extraValue) }
        groupState.residentAbsent?.let { setRemarkUserValue(it.remark, FormId.measureResidentAbsent, formValue, extraValue) }
        groupState.notNeeded?.let { setRemarkUserValue(it.remark, FormId.measureNotNeeded, formValue, extraValue) }
        groupState.postponement?.let { postponement ->
            setRemarkUserValue(postponement.remark, FormId.measurePostponement, formValue, extraValue)
            // postponedTo goes straight to the prefixed postponement form, not to the group form.
            formValue(FormId.measurePostponement, SlotId.postponedTo, postponement.postponedTo.toDateTimeValueOrNull())
        }
    }

    private fun getExtraState(
        group: ActiveMeasureGroup,
        extraStates: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        formId: de.daldaro.core.shared.forms.FormId,
    ): UserStateManagement.FormState<ExtraValue> {
        // Extra state is looked up under the prefixed id. getValue throws NoSuchElementException
        // when that form has none.
        val id = formId.withPrefix(group.formIdPrefix())
        // Only instance 0 is read, since the measure forms allow a single instance.
        return extraStates.getValue(id)[0] ?: error("No extra state for $id at index 0")
    }

    /**
     * Always returns instance 0 of the prefixed form. Both lookups throw when the form or the
     * match is missing.
     */
    private fun getFormInstance(
        group: ActiveMeasureGroup,
        result: FormAI.ConsistentResult<*>,
        formId: de.daldaro.core.shared.forms.FormId,
    ): FormState.Match = result.forms.getValue(formId.withPrefix(group.formIdPrefix())).getFormMatchAtIndexOrThrow(0)

    private fun getRemark(
        group: ActiveMeasureGroup,
        formId: de.daldaro.core.shared.forms.FormId,
        formAIState: FormAI.ConsistentResult<*>,
        extraState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        formConfig: SeniorCareFormConfig,
    ): SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark {
        val formInstance = getFormInstance(group, formAIState, formId)
        // Without a measure config the shape defaults to a care report. buildDeviationFromResult
        // instead returns null in that case.
        return when (formConfig.measure?.measureRemarkShape ?: SeniorCareFormConfig.Measure.MeasureRemarkShape.CARE_REPORT) {
            SeniorCareFormConfig.Measure.MeasureRemarkShape.CARE_REPORT ->
                SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark.CareReport(
                    SeniorCareForm.CareReportForm.fromFormInstance(
                        formInstance,
                        getExtraState(group, extraState, formId),
                        formConfig.careReport,
                    ),
                )
            SeniorCareFormConfig.Measure.MeasureRemarkShape.COMMENT ->
                SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark.Comment(
                    formInstance.slots.getTextOrNull(SlotId.remark).orEmpty(),
                )
        }
    }

    /** The sub-forms documented inside an active group, built from its prefixed form instances. */
    private fun getSubFormStates(
        group: ActiveMeasureGroup,
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: SeniorCareFormConfig,
        extraState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        selectedResidentId: String?,
        focusPoint: FocusPoint,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
        fixationState: FixationLogic.State,
        bodyHeight: Double?,
    ): List<SeniorCareFormAI.SeniorCareFormState> = group.activeMeasure.forms.mapNotNull { form ->
        fun instance(formId: de.daldaro.core.shared.forms.FormId) = getFormInstance(group, formAIState, formId)
        // A sub-form without config gives null for the whole pair, and return@mapNotNull then
        // skips it.
        val (value, formInstance) = when (form) {
            // The care report is read with its extra state under the prefixed care report id.
            MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm -> instance(FormId.careReport).let {
                SeniorCareForm.CareReportForm.fromFormInstance(it, getExtraState(group, extraState, FormId.careReport), formConfig.careReport) to it
            }
            MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> formConfig.bloodPressure?.let { config ->
                instance(PrimitiveFormLogic.FormId.bloodPressure).let { SeniorCareForm.BloodPressureForm.fromFormInstance(it, config) to it }
            }
            MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> formConfig.bloodSugar?.let { config ->
                instance(PrimitiveFormLogic.FormId.bloodSugar).let { SeniorCareForm.BloodSugarForm.fromFormInstance(it, config) to it }
            }
            MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> formConfig.pulse?.let { config ->
                instance(PrimitiveFormLogic.FormId.pulse).let { SeniorCareForm.PulseForm.fromFormInstance(it, config) to it }
            }
            MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> formConfig.oxygenSaturation?.let { config ->
                instance(PrimitiveFormLogic.FormId.oxygenSaturation).let { SeniorCareForm.OxygenSaturationForm.fromFormInstance(it, config) to it }
            }
            MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> formConfig.temperature?.let { config ->
                instance(PrimitiveFormLogic.FormId.temperature).let { SeniorCareForm.TemperatureForm.fromFormInstance(it, config) to it }
            }
            MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> formConfig.breathingFrequency?.let { config ->
                instance(PrimitiveFormLogic.FormId.breathingFrequency).let { SeniorCareForm.BreathingFrequencyForm.fromFormInstance(it, config) to it }
            }
            MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> formConfig.bodyHeight?.let { config ->
                instance(PrimitiveFormLogic.FormId.bodyHeight).let { SeniorCareForm.BodyHeightForm.fromFormInstance(it, config) to it }
            }
            MeasureConfig.MeasureConfigForm.MedifoxDanExcretionMeasureConfigForm -> formConfig.medifoxDanExcretion?.let { config ->
                instance(PrimitiveFormLogic.FormId.medifoxDanExcretion).let {
                    SeniorCareForm.MedifoxDanExcretionForm.fromFormInstance(it, config) to it
                }
            }
            MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm -> formConfig.bodyWeight?.let { config ->
                instance(PrimitiveFormLogic.FormId.bodyWeight).let {
                    // Body height is passed only when BMI is enabled in the body weight config.
                    SeniorCareForm.BodyWeightForm.fromFormInstance(it, config, bodyHeight.takeIf { config.isBMIEnabled }, null) to it
                }
            }
            is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm -> formConfig.incontinence?.let { config ->
                instance(PrimitiveFormLogic.FormId.incontinence).let { SeniorCareForm.IncontinenceForm.fromFormInstance(it, config) to it }
            }
            is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> formConfig.fluidIntake?.let { config ->
                instance(PrimitiveFormLogic.FormId.fluidIntake).let {
                    // Fluid intake is the only primitive form here that also needs its prompt
                    // configuration to be read.
                    SeniorCareForm.FluidIntakeForm.fromFormInstance(it, config, promptConfiguration.fluidIntake) to it
                }
            }
            is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> formConfig.urination?.let { config ->
                instance(PrimitiveFormLogic.FormId.urination).let { SeniorCareForm.UrinationForm.fromFormInstance(it, config) to it }
            }
            is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> formConfig.positioning?.let { config ->
                instance(PrimitiveFormLogic.FormId.positioning).let { SeniorCareForm.PositioningForm.fromFormInstance(it, config) to it }
            }
            is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> formConfig.fingertest?.let { config ->
                instance(PrimitiveFormLogic.FormId.fingertest).let { SeniorCareForm.FingertestForm.fromFormInstance(it, config) to it }
            }
            is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm -> formConfig.hygiene?.let { hygiene ->
                val type = if (hygiene.isFineGrainedHygieneEnabled) hygiene.fineGrainedTypeOf(form.category) else HygieneForm.FineGrainedType.HYGIENE
                // The instance id comes from the same fine-grained type as the builder, matching
                // getAdditionFormConfig.
                instance(type.formId()).let {
                    when (type) {
                        HygieneForm.FineGrainedType.HYGIENE -> HygieneForm.fromFormInstance(it, hygiene)
                        HygieneForm.FineGrainedType.DEFECATION -> HygieneForm.fromDefecationFormInstance(it, hygiene)
                        HygieneForm.FineGrainedType.WASHING -> HygieneForm.fromWashingFormInstance(it, hygiene)
                        HygieneForm.FineGrainedType.GROOMING -> HygieneForm.fromGroomingFormInstance(it, hygiene)
                        HygieneForm.FineGrainedType.VOMITING -> HygieneForm.fromVomitingFormInstance(it, hygiene)
                        HygieneForm.FineGrainedType.CHORE -> HygieneForm.fromChoreFormInstance(it, hygiene)
                    } to it
                }
            }
            is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> formConfig.woundDevelopment?.let {
                val formId = woundFormId(form.wound.woundId)
                // Wound results also need the extra state of the prefixed wound form.
                instance(formId).let { woundDevelopmentLogic.getWoundFormFromResult(form.wound, it, getExtraState(group, extraState, formId)) to it }
            }
            is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> formConfig.assessment?.let { config ->
                instance(assessmentFormId(form.assessment.id)).let {
                    assessmentFormLogic.getAssessmentFormFromResult(
                        form.assessment,
                        it,
                        config,
                        AssessmentFormLogic.AssessmentFormCreationCommand.CreateEmptyAssessment,
                    ) to it
                }
            }
            is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> formConfig.fixation?.let { config ->
                instance(FixationLogic.FormId.Fixation).let {
                    // Uses the fixation types from the fixation state, the same list
                    // measureFormConfig received.
                    fixationLogic.getFixationFormFromFormInstance(fixationState.fixationTypes, it, config) to it
                }
            }
            else -> null
        } ?: return@mapNotNull null
        // Each sub-form is validated on its own. Every one gets index 0 and the group's focus, and
        // none is preselected.
        SeniorCareFormAI.SeniorCareFormState(
            value = value,
            formValidation = value.validate(formConfig, selectedResidentId, now),
            isFilling = formInstance.isFilling,
            index = 0,
            focusPoint = focusPoint,
            isPreselected = false,
        )
    }

    /** The form states of the active measure groups, one per group, holding the form of its action. */
    fun getMeasureFormStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: SeniorCareFormConfig,
        measureState: State,
        fixationState: FixationLogic.State,
        extraState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        selectedResidentId: String?,
        focusPoint: FocusPoint,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
    ): Flow<List<SeniorCareFormAI.SeniorCareFormState>> {
        // Builds one state per active group. It is a function of body height, so the body height
        // flow can rebuild all states.
        fun formStates(bodyHeight: Double?) = measureState.activeMeasureGroups.map { group ->
            val activeMeasure = group.activeMeasure
            // Every active group must have its group form in this round's result, or
            // getFormInstance throws.
            val groupInstance = getFormInstance(group, formAIState, FormId.measureGroup)
            fun subForms() =
                getSubFormStates(
                    group, formAIState, formConfig, extraState, selectedResidentId, focusPoint, now, promptConfiguration, fixationState, bodyHeight,
                )
            fun remark(formId: de.daldaro.core.shared.forms.FormId) = getRemark(group, formId, formAIState, extraState, formConfig)
            fun isFilling(formId: de.daldaro.core.shared.forms.FormId) = getFormInstance(group, formAIState, formId).isFilling
            // Each branch yields the action's form and whether its action form is still filling.
            val (measureForm, isFilling) = when (group.action) {
                MeasureAction.DONE -> {
                    val slots = groupInstance.slots
                    // The duration is read only when durations are enabled, the same condition
                    // under which the slot exists.
                    val duration = if (activeMeasure.durationIfEnabled(formConfig.measure) != null) slots.getNumberOrNull(SlotId.duration) else null
                    // Only a duration other than the planned one needs its explanation.
                    val hasExplanation = duration != null && duration != activeMeasure.duration
                    // For example, with a planned 15 minutes, an entered 20 reads the explanation
                    // from the done form, while 15 or no entry reads none. The done form's filling
                    // state counts only when an explanation is needed.
                    SeniorCareForm.MeasureGroupForm.MeasureForm.Done(
                        forms = subForms(),
                        excludedSubMeasureIds = slots.getMultiDictionary(SlotId.excludedSubMeasureIds),
                        duration = duration,
                        documentedAt = if (activeMeasure.documentedAt != null) slots.getLocalDateTime(SlotId.documentedAt) else null,
                        durationExplanation = if (hasExplanation) {
                            SeniorCareForm.CareReportForm.fromFormInstance(
                                getFormInstance(group, formAIState, FormId.measureDone),
                                getExtraState(group, extraState, FormId.measureDone),
                                formConfig.careReport,
                            )
                        } else {
                            null
                        },
                        secondCareGiverId = if (activeMeasure.areTwoCareGiversRequired) {
                            slots.getSingleDictionaryOrNull(SlotId.secondCareGiverId)?.let { CareGiver.Id(it) }
                        } else {
                            null
                        },
                        secondCareGiver = null,
                    ) to (hasExplanation && isFilling(FormId.measureDone))
                }
                MeasureAction.DEVIATION -> {
                    // The deviation form's filling state decides this branch. A null deviation
                    // without measure config becomes an IllegalStateException.
                    val deviationInstance = getFormInstance(group, formAIState, FormId.measureDeviation)
                    (
                        buildDeviationFromResult(
                            deviationInstance,
                            getExtraState(group, extraState, FormId.measureDeviation),
                            subForms(),
                            formConfig,
                            activeMeasure,
                            groupInstance,
                        ) ?: error("Deviation of measure ${activeMeasure.measureId} without measure config")
                        ) to deviationInstance.isFilling
                }
                // NotDone, Refused, ResidentAbsent and NotNeeded each read the remark of their own
                // action form.
                MeasureAction.NOT_DONE ->
                    SeniorCareForm.MeasureGroupForm.MeasureForm.NotDone(remark(FormId.measureNotDone)) to isFilling(FormId.measureNotDone)
                MeasureAction.REFUSED ->
                    SeniorCareForm.MeasureGroupForm.MeasureForm.Refused(remark(FormId.measureRefused)) to isFilling(FormId.measureRefused)
                MeasureAction.RESIDENT_ABSENT ->
                    SeniorCareForm.MeasureGroupForm.MeasureForm.ResidentAbsent(remark(FormId.measureResidentAbsent)) to
                        isFilling(FormId.measureResidentAbsent)
                MeasureAction.NOT_NEEDED ->
                    SeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded(remark(FormId.measureNotNeeded)) to isFilling(FormId.measureNotNeeded)
                MeasureAction.POSTPONEMENT -> {
                    val postponementInstance = getFormInstance(group, formAIState, FormId.measurePostponement)
                    // The remark is read only when postponement remarks are enabled, matching the
                    // slots measureFormConfig adds.
                    SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement(
                        remark = if (formConfig.measure?.isPostponementRemarkEnabled == true) remark(FormId.measurePostponement) else null,
                        postponedTo = postponementInstance.slots.getLocalDateTime(SlotId.postponedTo),
                    ) to postponementInstance.isFilling
                }
            }
            // The group state is filling while either the action form or the group form is
            // filling.
            val form = SeniorCareForm.MeasureGroupForm(group, measureForm)
            SeniorCareFormAI.SeniorCareFormState(
                value = form,
                formValidation = form.validate(formConfig, selectedResidentId, now),
                isFilling = isFilling || groupInstance.isFilling,
                index = 0,
                focusPoint = focusPoint,
                // Preselected when the active measure comes from the initial selection.
                isPreselected = measureState.initialMeasureSelection.orEmpty().any { it.measure.measureId == group.activeMeasureId },
            )
        }
        // Body height is needed only when BMI is enabled and some active measure has a body weight
        // form.
        val needsBodyHeight = formConfig.bodyWeight?.isBMIEnabled == true &&
            measureState.activeMeasureGroups.any { group ->
                group.activeMeasure.forms.any { it is MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm }
            }
        // With BMI the states are rebuilt whenever the resident's body height changes.
        return if (needsBodyHeight) {
            // Each body height emission rebuilds every group state.
            primitiveFormLogic.bodyHeight
                .get(ResidentFunctionCacheParams(now.toInstant(TimeZone.currentSystemDefault()), selectedResidentId))
                .map { formStates(it.value) }
        } else {
            // Without BMI there is a single emission, built with no body height.
            flowOf(formStates(null))
        }
    }

    /** The matchable groups that no measure group form shows; null without a measure state. */
    fun getUnmatchedMeasureGroups(
        state: State?,
        formStates: List<SeniorCareFormAI.SeniorCareFormState>,
    ): List<MatchableMeasureGroup>? {
        // A null state gives null, not an empty list, so callers can tell a missing state from no
        // unmatched groups.
        state ?: return null
        // Only form states holding a measure group form count as shown.
        val shownGroupIds = formStates.mapNotNull { (it.value as? SeniorCareForm.MeasureGroupForm)?.measureGroup?.groupId }.toSet()
        return state.matchableMeasureGroups.filter { it.groupId !in shownGroupIds }
    }

    /**
     * Suggests the pre-matched measures, the ad-hoc measures and the follow-up measures that no
     * measure group form shows yet.
     */
    fun getMeasureSuggestionStates(
        state: State?,
        formStates: List<SeniorCareFormAI.SeniorCareFormState>,
    ): List<SeniorCareFormAI.SeniorCareSuggestionState> {
        state ?: return emptyList()
        // Active groups count as shown too, even before their form states exist.
        val shownGroupIds = formStates.mapNotNull { (it.value as? SeniorCareForm.MeasureGroupForm)?.measureGroup?.groupId }.toSet() +
            state.activeMeasureGroups.map { it.groupId }
        fun focus(measure: MeasureConfig) = FocusPoint.semantic(mapOf("senior-care/measure-name" to measure.semanticName))
        // Measure ids are compared with group ids, so a measure inside a hashed group is not
        // hidden by its group. The suggestion wraps the matchable group containing the measure, or
        // else a one-measure group with the measure id as its id.
        val preMatched = state.preMatchedMeasures.filter { it.measureId !in shownGroupIds }.map { measure ->
            SeniorCareFormAI.SeniorCareSuggestionState(
                SeniorCareSuggestion.MeasureSuggestion(
                    state.matchableMeasureGroups.find { group -> measure in group.measures }
                        ?: MatchableMeasureGroup(measure.measureId, measure.residentId, measure.measureTitle, measure.semanticName, listOf(measure)),
                ),
                0,
                focus(measure),
            )
        }
        val adHoc = state.adHocSuggestedMeasures.filter { it.measureId !in shownGroupIds }.map {
            SeniorCareFormAI.SeniorCareSuggestionState(SeniorCareSuggestion.AdHocMeasureSuggestion(it), 0, focus(it))
        }
        val followUps = state.selectedMeasureConfigs.filter { it.measureId !in shownGroupIds }.map {
            SeniorCareFormAI.SeniorCareSuggestionState(SeniorCareSuggestion.FollowUpMeasureSuggestion(it), 0, focus(it))
        }
        // Pre-matched suggestions come first, then ad-hoc, then follow-ups, each with index 0 and
        // a focus on the measure's semantic name.
        return preMatched + adHoc + followUps
    }

    /**
     * The scores of the measure speech slot; null while matching runs, without a speech form, on a
     * retryable error, while the slot is filling or when it has no value.
     */
    fun getMeasureSpeechScores(formAIState: FormAI.ConsistentResult<*>?): Map<String, Float>? {
        // Also null when the speech form was not configured, which happens whenever the text was
        // not measure speech.
        if (formAIState == null || formAIState.isMatchingRunning || !formAIState.forms.containsKey(FormId.measureSpeech)) return null
        return when (
            val slotState = formAIState.forms.getValue(FormId.measureSpeech)
                .getFormMatchAtIndexOrThrow(0)
                .slots
                .assertSlotStateExists(measureSlotId)
        ) {
            is SlotState.RetryableError -> null
            is SlotState.Result -> if (slotState.isFilling) {
                null
            } else {
                // A slot without a value gives null. A value of any other kind than a
                // multi-dictionary throws IllegalStateException.
                when (val result = slotState.slot.value) {
                    null -> null
                    is ResultValue.MultiDictionary -> result.scores
                    else -> throw IllegalStateException("Slot $measureSlotId is not a multi-dictionary slot")
                }
            }
        }
    }
}
