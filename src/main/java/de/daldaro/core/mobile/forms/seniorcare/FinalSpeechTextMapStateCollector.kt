/*
 * Adapts an untyped flow of states to a list-of-strings state: a Normal value's state is read as a
 * ProcessedResult and its final list re-wrapped, while Error values pass through unchanged.
 */
package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState

import kotlinx.coroutines.flow.FlowCollector

import unnamed.ExhaustiveGuard

public class FinalSpeechTextMapStateCollector(private val collector: FlowCollector<FlowState<List<String>>>) :
    FlowCollector<FlowState<Any?>> {
  override suspend fun emit(value: FlowState<Any?>) {
    val state: FlowState<List<String>> = when (value) {
      is FlowState.Normal -> {
        // The cast fails if a Normal state holds anything other than a ProcessedResult.
        val `final`: List<String> = (value.state as ProcessedResult).final
        FlowState.Normal(`final`)
      }
      is FlowState.Error -> value
      else -> {
        ExhaustiveGuard.unreachable()
        return
      }
    }
    collector.emit(state)
  }
}
