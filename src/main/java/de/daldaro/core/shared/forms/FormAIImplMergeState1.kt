/*
 * Builds the final per-form states by merging match results, model slot values and user-supplied
 * slot states, all inside a traced "calculate state from" span. It returns a copy of the incoming
 * consistent state, logs the total pipeline duration and, when a span is given, records a finish
 * event with the running flags.
 */
package de.daldaro.core.shared.forms

import de.daldaro.core.shared.forms.FormAIImpl.ConsistentState
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.withSpan

/**
 * The user map is keyed by form id, then by match index, then by slot id.
 */
public class FormAIImplMergeState1 internal constructor(
    private val impl: FormAIImpl,
    private val consistentState: ConsistentState<*>,
    private val user:
        kotlin.collections.Map<FormId, kotlin.collections.Map<Int, kotlin.collections.Map<SlotId,
        FormFillingResult.SlotState>>>,
) : suspend (Span?) -> ConsistentState<*> {
  override suspend fun invoke(span: Span?): ConsistentState<*> {
    val state =
        withSpan(impl.tracer, "calculate state from") {
          // Matching results and model state must already be set; a null here throws
          // NullPointerException inside the span.
          val formMatchingResults = consistentState.formMatchingResults!!

          val model = consistentState.modelState!!
          impl.logger.i {
            "calculate state from:" +
                " isMatchingRunning=${consistentState.isMatchingRunning}" +
                ", isFillingRunning=${consistentState.isFillingRunning}" +
                ", user=$user" +
                ", model=${model}" +
                ", formConfig=${consistentState.formConfig}"
          }

          // Each configured form yields one state per match, so a form without matches gets an
          // empty list. Example: two matches but one model entry gives index 1 empty model slots.
          val formStates =
              consistentState.formConfig.forms.mapValues { (formId, form) ->
                val formMatching = formMatchingResults[formId] ?: emptyList()
                val formUserState = user[formId] ?: emptyMap()
                val formModelState = model[formId] ?: emptyList()
                formMatching.mapIndexed { index, formMatch ->
                  val matchingModelState = formModelState.getOrNull(index)?.slots ?: emptyMap()
                  return@mapIndexed impl.createFormState(
                      formMatch,
                      form,
                      formUserState[index] ?: emptyMap(),
                      matchingModelState,
                      formId,
                      index,
                      consistentState,
                  )
                }
              }

          // Only user and formStates are replaced; every other field is carried over unchanged.
          val copy = consistentState.copy(user = user, formStates = formStates)
          copy
        }
    impl.logger.i(
        "Total Form AI Pipeline duration: ${state.startOfPipeline.elapsedNow().toString()}"
    )
    // Both running flags must be non-null when a span is passed, and elapsedNow is read again
    // here, so this duration can slightly exceed the logged one.
    span?.addEvent(
        "FormAI.finished",
        mapOf(
            "isMatchingRunning" to consistentState.isMatchingRunning!!,
            "isFillingRunning" to consistentState.isFillingRunning!!,
            "duration" to state.startOfPipeline.elapsedNow().inWholeMilliseconds,
        ),
    )
    return state
  }
}
