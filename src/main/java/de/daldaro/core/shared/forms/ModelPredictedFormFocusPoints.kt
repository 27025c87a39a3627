package de.daldaro.core.shared.forms

import de.daldaro.core.shared.tracing.withSpan
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the form matching and the positional focus-point prediction.
 *
 * Emits twice on [collector]:
 * 1. A state where [isFindingFocus] = true, with no focus points and no feedback prompts.
 * 2. A state where [isFindingFocus] = false with the predicted [focusPoints] and the prompts
 *    of the matched forms.
 */
internal suspend fun modelPredictedFormFocusPoints(
    collector: FlowCollector<FormAIImpl.ConsistentState>,
    consistentState: FormAIImpl.ConsistentState,
    impl: FormAIImpl,
) {
    // Clears the previous focus points and prompts first, so collectors don't show stale ones
    // while matching runs.
    collector.emit(
        consistentState.copy(
            isFindingFocus = true,
            focusPoints = emptyMap(),
            displayedFeedbackPrompts = emptySet(),
        )
    )

    val matchedForms = impl.tracer.withSpan("matchForms") {
        impl.formMatching.matchForms(consistentState.speechText, consistentState.formConfig)
    }
    // Throws CancellationException if this coroutine was cancelled during matching, so the
    // focus-point prediction and the second emit are skipped.
    currentCoroutineContext().ensureActive()
    val focusPoints = impl.tracer.withSpan("findPositionalFocusPoints") {
        impl.formMatching.findPositionalFocusPoints(
            tokens = consistentState.speechTextTokens,
            formConfig = consistentState.formConfig,
            matchedFormIds = matchedForms,
            fallbackPosition = defaultFocusPoint,
        )
    }
    // Duplicate prompts collapse into one; with no matched forms the set is empty.
    val prompts = consistentState.formConfig.forms
        .filterKeys { it in matchedForms }
        .map { (_, formConfig) -> formConfig.prompt }
        .toSet()

    collector.emit(
        consistentState.copy(
            isFindingFocus = false,
            focusPoints = focusPoints,
            displayedFeedbackPrompts = prompts,
        )
    )
}
