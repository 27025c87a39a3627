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

// Emits the measure states built from the group offering participants and the nutrition energy flows.
internal suspend fun FlowCollector<MeasureLogic.State>.emitMeasureStates(
    logic: MeasureLogic,
    isMeasureSpeech: Boolean,
    formConfig: SeniorCareFormConfig,
    measureFormConfig: SeniorCareFormConfig.Measure,
    matchableMeasureGroups: List<MeasureGroup>,
    activeMeasureGroupsOfSelectedResident: List<MeasureGroup>,
    fixationLogicState: FixationLogic.State,
    residents: List<de.daldaro.core.shared.residents.data.Resident>,
    now: LocalDateTime,
    promptConfiguration: PromptConfiguration,
    language: Language,
    claims: List<de.daldaro.core.shared.claims.Claim>,
    isLoadingMeasures: Boolean,
    userFormFilters: Map<dev.icerock.moko.resources.StringResource, MeasureConfigFilterOptions>?,
    followUpActions: List<MeasureFollowUpAction>,
    it: FunctionCacheFlow.Result<MeasureLogic.MeasureResult>,
    matchResult: MeasureLogic.MeasureResult,
    initialMeasureSelection: List<MeasureSelection>,
    usedMeasures: List<MeasureConfig>,
): Unit = emitAll(
    combine(
        logic.groupOfferingsSelectedParticipantIds,
        logic.primitiveFormLogic.medifoxDanNutritionOfferedEnergyFromPlanFlow,
        logic.primitiveFormLogic.medifoxDanNutritionCalculatedConsumedEnergyFlow,
        MeasureStateCombiner(
            logic = logic,
            isMeasureSpeech = isMeasureSpeech,
            formConfig = formConfig,
            measureFormConfig = measureFormConfig,
            matchableMeasureGroups = matchableMeasureGroups,
            activeMeasureGroupsOfSelectedResident = activeMeasureGroupsOfSelectedResident,
            measureResult = it,
            fixationLogicState = fixationLogicState,
            residents = residents,
            now = now,
            promptConfiguration = promptConfiguration,
            language = language,
            claims = claims,
            isLoadingMeasures = isLoadingMeasures,
            userFormFilters = userFormFilters,
            followUpActions = followUpActions,
            matchResult = matchResult,
            initialMeasureSelection = initialMeasureSelection,
            usedMeasures = usedMeasures,
        ),
    )
)

/**
 * Replaces participant names in forms whose key contains "groupOffering" with unique random names;
 * all other forms are returned as they are. A seeded Random makes the output repeatable.
 */
fun Map<String, FormEntryDataV2.Form>.anonymizeGroupOfferingForms(
    random: Random = Random.Default,
): Map<String, FormEntryDataV2.Form> = mapValues { (key, originalForm) ->
    if (!key.contains("groupOffering")) return@mapValues originalForm

    // Only the "participants" and "additionalParticipants" slots of each instance are rewritten.
    originalForm.copy(
        instances = originalForm.instances.map { instance ->
            instance.copy(
                slots = instance.slots.mapValues { (slotKey, slot) ->
                    if (slotKey == "additionalParticipants" || slotKey == "participants") {
                        // error() throws IllegalStateException, so a participant slot of any other
                        // type aborts the whole anonymization.
                        if (slot !is FormEntryDataV2.Form.Instance.Slot.MultiDictionary) {
                            error("Slot $slotKey is not a MultiDictionary")
                        }

                        val prompt = slot.prompt
                        val numberOfOptions = slot.options.size
                        val valueSize = slot.value?.size
                        // One new name per original option, so the option count is kept but no
                        // original name survives.
                        val originalOptions = getUniqueRandomNames(numberOfOptions, random)
                        // Keys are rebuilt from the slot key and position, e.g. three options give
                        // "participants-option-0" to "participants-option-2", so original keys do
                        // not leak.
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
            data class Assessment(val assessmentId: AssessmentConfig.Id) : Claim()
            data class WoundDevelopment(val woundId: String) : Claim()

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
         * Pairs an addition's form config with the id of the form it corresponds to when used on
         * its own.
         */
        data class AdditionFormConfig(
            val standaloneFormId: de.daldaro.core.shared.forms.FormId,
            val formConfig: InternalFormConfig.Form,
        )
    }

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
            val measureFormConfig = formConfig.measure ?: return null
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

        private fun <T> Map<ActiveMeasureGroup, Map<de.daldaro.core.shared.forms.FormId, T>>.flatten() =
            values.fold(mapOf<de.daldaro.core.shared.forms.FormId, T>()) { state, form -> state + form }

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
                if (additions.isEmpty() || measure.isAsNeeded || measure.isAdHoc) {
                    measure.measureId
                } else {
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
         * Wound and assessment keys carry their id, so two measures on different wounds never
         * share a group. Every other form type groups by type alone.
         */
        private fun getMeasureAdditionGroupKey(measureConfigForm: MeasureConfig.MeasureConfigForm): String =
            when (measureConfigForm) {
                is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> "wound-${measureConfigForm.wound.woundId}"
                is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> "assessment-${measureConfigForm.assessment.id}"
                else -> measureConfigForm::class.simpleName.orEmpty()
            }
    }
}
