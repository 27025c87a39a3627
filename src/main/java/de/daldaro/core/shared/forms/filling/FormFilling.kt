/*
 * Fills forms from input text and per-form focus points, and holds a helper that picks slot
 * options from a reranking model over several rounds. The multi-round helper starts with only the
 * highest-priority options and adds lower-priority ones round by round. It stops once a round
 * drops a choice the previous round made. The public entry wraps a flow of nullable results and
 * passes on only the non-null ones. The `additionalFilling` hook has a default that emits one
 * empty map.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.contextualclassifier.ChooseMultipleRerankingResponse
import de.daldaro.modelinference.contextualclassifier.RerankingModel
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.LocalDateTime

/**
 * Fills forms from text and focus points.
 */
class FormFilling<E>(
    internal val devicePropertiesManager: DevicePropertiesManager,
    internal val modelManager: ModelManager,
    internal val tracer: Tracer,
    internal val additionalFilling: (
        text: List<String>,
        formConfig: FormConfig,
        rankedFocuspoints: Map<FormId, List<FocusPoint?>>,
        now: LocalDateTime,
        externalState: E,
    ) -> Flow<Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>?>>> = { _, _, _, _, _ -> flowOf(emptyMap()) },
) {

    companion object {
        /**
         * Passes the arguments straight to the model, so every round and the empty-list case use
         * the same call.
         */
        private suspend fun contextualClassifierMultiRoundMatchingInference(
            model: RerankingModel,
            context: String,
            formPrompt: String,
            slotPrompt: String,
            options: List<String>,
        ): ChooseMultipleRerankingResponse {
            return model.chooseMultipleFromOptions(
                context = context,
                formPrompt = formPrompt,
                slotPrompt = slotPrompt,
                options = options,
            )
        }

        private suspend fun contextualClassifierMultiRoundMatchingInferenceRound(
            optionPriority: List<Pair<String, Int>>,
            model: RerankingModel,
            context: String,
            formPrompt: String,
            slotPrompt: String,
            minPriority: Int,
        ): ChooseMultipleRerankingResponse {
            // Keeps the options in their input order and offers only those at or above the round's
            // threshold. A lower threshold therefore always gives a superset of an earlier round's
            // options.
            val options = buildList {
                for ((option, priority) in optionPriority) {
                    if (priority >= minPriority) {
                        add(option)
                    }
                }
            }
            return contextualClassifierMultiRoundMatchingInference(
                model = model,
                context = context,
                formPrompt = formPrompt,
                slotPrompt = slotPrompt,
                options = options,
            )
        }

        /**
         * `allRounds` also holds the round that caused the stop, so it can have one more entry
         * than the round `finalResult` came from.
         */
        data class ContextualClassifierMultiRoundMatchingResult(
            val finalResult: ChooseMultipleRerankingResponse,
            val allRounds: List<ChooseMultipleRerankingResponse>,
        )

        /**
         * Runs one inference round per distinct priority, each round offering the options whose
         * priority is at least that round's priority. Stops as soon as a round no longer selects
         * an option the previous round selected, and then returns the previous round's result.
         */
        internal suspend fun contextualClassifierMultiRoundMatching(
            model: RerankingModel,
            optionPriority: List<Pair<String, Int>>,
            context: String,
            formPrompt: String,
            slotPrompt: String,
        ): ContextualClassifierMultiRoundMatchingResult {
            /**
             * With no options, `priorities` would be empty and `allRounds.last()` would throw.
             * Instead, a single inference with an empty option list is run and counted as the only
             * round.
             */
            if (optionPriority.isEmpty()) {
                val inference = contextualClassifierMultiRoundMatchingInference(
                    model = model,
                    context = context,
                    formPrompt = formPrompt,
                    slotPrompt = slotPrompt,
                    options = listOf(),
                )
                return ContextualClassifierMultiRoundMatchingResult(
                    finalResult = inference,
                    allRounds = listOf(inference),
                )
            }

            /**
             * Sorted highest first so each round widens the option set. `distinct` stops equal
             * priorities from repeating an identical round. Example: A=3, B=2, C=1 gives rounds
             * offering [A], [A, B], [A, B, C].
             */
            val priorities = optionPriority.map { (_, priority) -> priority }.distinct().sortedDescending()
            val allRounds = mutableListOf<ChooseMultipleRerankingResponse>()
            for (priority in priorities) {
                val roundInference: ChooseMultipleRerankingResponse = contextualClassifierMultiRoundMatchingInferenceRound(
                    optionPriority = optionPriority,
                    model = model,
                    context = context,
                    formPrompt = formPrompt,
                    slotPrompt = slotPrompt,
                    minPriority = priority,
                )
                allRounds.add(roundInference)
                // The first round has nothing to compare against, so it can never stop the loop.
                if (allRounds.size > 1) {
                    val previousRound = allRounds[allRounds.size - 2]
                    // Only removals count and newly added picks do not. For example, rounds
                    // picking {A}, then {A, B}, then {B, C} stop at the third round because A is
                    // gone, and the second round's result is returned.
                    val anyOptionDropped = previousRound.selectedOptions.any { it !in roundInference.selectedOptions }
                    if (anyOptionDropped) {
                        return ContextualClassifierMultiRoundMatchingResult(
                            finalResult = previousRound,
                            allRounds = allRounds,
                        )
                    }
                }
            }

            /**
             * Reached when no round dropped a selection. The result is then the lowest-priority
             * round, which offered all options.
             */
            return ContextualClassifierMultiRoundMatchingResult(
                finalResult = allRounds.last(),
                allRounds = allRounds,
            )
        }
    }

    fun fillFormsWithFocusPoints(
        text: List<String>,
        formConfig: FormConfig,
        focusPoints: Map<FormId, List<FocusPoint?>>,
        now: LocalDateTime,
        externalState: E,
    ): Flow<FormFillingResult> = flow {
        // Null results from the inner flow are filtered out before re-emission, so collectors only
        // see non-null `FormFillingResult` values.
        emitAll(
            flow<FormFillingResult?> {
                fillFormsWithFocusPoints(this@FormFilling, text, formConfig, focusPoints, now, externalState)
            }.filterNotNull(),
        )
    }
}
