/*
 * Runs model-based slot filling for every form in a config, once per focus point, and streams the
 * merged results. For each form, the slots whose strategy is an LLMFormFillingStrategy are grouped
 * by that strategy, and each group becomes one prediction flow from the model. Errors for which
 * isFailure is false are turned into retryable slot errors. Group flows are combined and ungrouped
 * into one slot map per focus point, while a null focus point yields null. Each form's
 * per-focus-point flows are combined, passed through pullUpFlow, and every emitted map is sent
 * downstream.
 */
package de.daldaro.core.shared.forms.filling.llm

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.LLMFormFillingQuirk
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.ModelType
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.isFailure
import de.daldaro.core.shared.util.pullUpFlow
import de.daldaro.inferenceservice.UseCaseContext
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.llm.forms.PromptInfo
import de.daldaro.modelinference.llm.models.LlmFormFillingModel
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.core.shared.forms.filling.llm.ungroup
import de.daldaro.core.shared.forms.filling.llm.predictSlotStates
import de.daldaro.core.shared.forms.filling.llm.restrictDictionaryOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime

class LLMFormFilling(
    private val modelManager: ModelManager,
    private val globalQuirks: List<LLMFormFillingQuirk>,
    private val analytics: Analytics,
    private val tracer: Tracer,
) {
    /**
     * The returned list for each form lines up index by index with that form's focus point list.
     * Every form in formConfig needs an entry in focusPoints, otherwise error() throws inside the
     * flow when it is collected.
     */
    fun fillFormsWithFocusPoints(
        modelType: ModelType<Any>,
        text: List<String>,
        formConfig: FormConfig,
        focusPoints: Map<FormId, List<FocusPoint?>>,
        now: LocalDateTime,
    ): Flow<Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>?>>> =
        channelFlow {
            // The model lookup runs on each collection, because it sits inside channelFlow. The
            // cast throws ClassCastException if the model type resolves to another model class.
            val model = modelManager.getModel(modelType) as LlmFormFillingModel
            val results =
                formConfig.forms.mapValues { (formId, form) ->
                    val formFocusPoint =
                        focusPoints[formId] ?: error("No focus points for form $formId")
                    // A null focus point becomes flowOf(null), so its position in the list holds
                    // null instead of a slot map.
                    formFocusPoint.map { focusPoint ->
                        focusPoint?.let {
                            // For example, slots a and b sharing strategy S plus slot c with
                            // strategy T give two groups and two model calls. Slots with any other
                            // strategy are left out of the result.
                            form.slots
                                .filter { (_, slot) -> slot.fillingStrategy is LLMFormFillingStrategy }
                                .entries
                                .groupBy { (_, slots) -> slots.fillingStrategy }
                                .map { (fillingStrategy, slots) ->
                                    fillingStrategy as LLMFormFillingStrategy

                                    val slotsMap = slots.associate { it.key to it.value }
                                    val filteredSlots = slotsMap.restrictDictionaryOptions(fillingStrategy.optionFilter)
                                    // Keys on the right side of + win, so this date replaces any
                                    // "iso-date-today" the strategy already supplies.
                                    val additionalVariables = fillingStrategy.additionalVariables + mapOf("iso-date-today" to now.date.toString())

                                    val flow =
                                        model.predictSlotStates(
                                            taskName = fillingStrategy.taskName,
                                            context = PreTokenizer.decode(text),
                                            formPrompt = fillingStrategy.overrideFormPrompt ?: PromptInfo(form.prompt, formId.value),
                                            slots = filteredSlots,
                                            variables = additionalVariables,
                                            globalQuirks = globalQuirks,
                                            slotQuirks = fillingStrategy.llmFormFillingQuirks,
                                            predictOnEmptyContext = fillingStrategy.fillOnEmptyContext,
                                            analytics = analytics,
                                            tracer = tracer,
                                        ).let { flow ->
                                            fillingStrategy.useCase?.let { flow.flowOn(UseCaseContext(it)) } ?: flow
                                        }.catch {
                                            // Only exceptions for which isFailure is false are
                                            // recovered here. Any other exception propagates and
                                            // ends the whole channelFlow.
                                            if (it.isFailure) throw it
                                            emit(
                                                filteredSlots.mapValues {
                                                    // One RetryableError is emitted for each slot sent
                                                    // to the model, keyed by the filtered slot ids.
                                                    FormFillingResult.SlotState.RetryableError(null)
                                                },
                                            )
                                        }
                                    flow
                                }
                                .let { flows ->
                                    if (flows.isEmpty()) {
                                        // When a form has no LLM slots, this emits a single empty
                                        // list, so the focus point still produces a value after
                                        // ungroup.
                                        flowOf(emptyList<Map<SlotId, FormFillingResult.SlotState>>())
                                    } else {
                                        // combine waits until every group has emitted once. After
                                        // that it re-emits the latest values of all groups
                                        // whenever any one group emits.
                                        combine(flows) { values -> values.toList() }
                                    }
                                }
                                .map { results -> results.ungroup() }
                        } ?: flowOf(null)
                    }
                }
            results
                .mapValues {
                    if (it.value.isEmpty()) {
                        // A form with an empty focus point list emits one empty list instead of
                        // combining nothing.
                        flowOf(emptyList<Map<SlotId, FormFillingResult.SlotState>?>())
                    } else {
                        combine(it.value) { values -> values.toList() }
                    }
                }
                .pullUpFlow()
                .collect {
                    // send forwards each merged map to the collector of the returned flow.
                    send(it)
                }
        }
}
