package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.anonymization.data.getUniqueRandomNames
import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.textprocessing.Language

import kotlin.random.Random

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.datetime.LocalDateTime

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
                        val valueSize = slot.value.size
                        // One new name per original option, so the option count is kept but no
                        // original name survives.
                        val originalOptions = getUniqueRandomNames(numberOfOptions, random)
                        // Keys are rebuilt from the slot key and position, e.g. three options give
                        // "participants-option-0" to "participants-option-2", so original keys do
                        // not leak.
                        val options = originalOptions.withIndex()
                            .associate { (index, element) -> "$slotKey-option-$index" to element }
                        // The selection is a random pick of as many new keys as were selected
                        // before. Only the count is kept, not which participants were chosen.
                        FormEntryDataV2.Form.Instance.Slot.MultiDictionary(
                            prompt,
                            slot.valueSource,
                            options.keys.shuffled(random).take(valueSize),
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
