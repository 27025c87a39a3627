/*
 * Runs model-based form filling as a flow of per-slot state maps, and adds helpers to narrow
 * dictionary slot options and merge a list of maps. predictSlotStates first emits a placeholder
 * state for every slot. It then builds a model config from the slots and applies quirks to it.
 * Prediction runs inside a tracing span, is timed and logged to analytics, and the final states
 * are emitted last.
 */
package de.daldaro.core.shared.forms.filling.llm

import co.touchlab.kermit.Logger
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.LLMFormFillingQuirk
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.forms.filling.assessments.withQuirks
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.llm.forms.PromptInfo
import de.daldaro.modelinference.llm.models.LlmFormFillingModel
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun LlmFormFillingModel.predictSlotStates(
    taskName: String,
    context: String,
    formPrompt: PromptInfo,
    slots: Map<SlotId, FormConfig.Form.Slot>,
    variables: Map<String, String>,
    globalQuirks: List<LLMFormFillingQuirk>,
    slotQuirks: List<LLMFormFillingQuirk>,
    predictOnEmptyContext: Boolean,
    analytics: Analytics,
    tracer: Tracer,
): Flow<Map<SlotId, FormFillingResult.SlotState>> = flow {
    // With an empty context and no forced prediction, one map of null results with the flag false
    // is emitted and the flow ends, so no model call, span or analytics happen.
    if (context.isEmpty() && !predictOnEmptyContext) {
        emit(slots.mapValues { _ -> FormFillingResult.SlotState.Result(null, false) })
        return@flow
    }

    val logger: Logger = logger("LLMFormFilling")
    // This placeholder goes out before the slow prediction, so collectors on this path always
    // receive exactly two maps.
    emit(slots.mapValues { _ -> FormFillingResult.SlotState.Result(null, true) })

    val formConfig = slots.toLLMFormConfig(formPrompt)
    val attributes = mapOf(
        "taskName" to taskName,
        "formPromptId" to formPrompt.promptIdentifier
    )

    // The block's TimedValue is destructured into states and elapsed time, and the time covers
    // only quirk handling, prediction and conversion.
    val (results, duration) = tracer.withSpan("LlmFormFillingModel.predictSlotStates", configureSpan = {
        setAttribute("taskName", taskName)
        setAttribute("formPromptId", formPrompt.promptIdentifier)
    }) {
        // Since this map is empty, the logged values hold only "duration" in milliseconds, e.g.
        // 1.5 s logs 1500.0.
        val values = emptyMap<String, Any>()
        val start = TimeSource.Monotonic.markNow()
        val slotStates = formConfig.withQuirks(globalQuirks, slotQuirks) { config ->
            predict(taskName, context, config, variables)
        }.toSlotStates(slots)
        val timedValue = TimedValue(slotStates, start.elapsedNow())
        analytics.log(
            "LLM_FORM_FILLING_INFERENCE_DURATION",
            values + ("duration" to timedValue.duration.toDouble(DurationUnit.MILLISECONDS)),
            attributes
        )
        timedValue
    }
    logger.d { "LLM Form Filling for task $taskName took $duration" }
    emit(results)
}

internal fun Map<SlotId, FormConfig.Form.Slot>.restrictDictionaryOptions(
    optionFilter: Set<String>?,
): Map<SlotId, FormConfig.Form.Slot> {
    // Null means no restriction, while an empty set removes every option from dictionary and
    // multi-dictionary slots.
    if (optionFilter == null) {
        // No filter, return as-is
        return this
    }
    return mapValues { (_: SlotId, slot: FormConfig.Form.Slot) ->
        when (slot) {
            is FormConfig.Form.Slot.Dictionary ->
                // Restrict dictionary options
                slot.copy(options = slot.options.filterKeys { key -> key in optionFilter })

            is FormConfig.Form.Slot.MultiDictionary ->
                // Restrict multi-dictionary options
                slot.copy(options = slot.options.filterKeys { key -> key in optionFilter })

            else -> slot
        }
    }
}

/**
 * On duplicate keys the later map wins, e.g. [{a=1}, {a=2}] gives {a=2}, and an empty list gives
 * an empty map.
 */
internal fun <K, V> List<Map<K, V>>.ungroup(): Map<K, V> = this.flatMap { it.entries }.associate { it.toPair() }
