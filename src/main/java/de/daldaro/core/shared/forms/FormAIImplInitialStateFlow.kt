/*
 * Turns each speaker id emitted by the wrapped flow into a ConsistentState that combines that id
 * with the fixed input's config, speech text, time and external state. The speech text is
 * pre-tokenized again for every emission, and each state gets its own monotonic time mark, so the
 * flow is cold and re-runs upstream per collector.
 */
package de.daldaro.core.shared.forms

import de.daldaro.core.shared.forms.FormAIImpl.ConsistentInput
import de.daldaro.core.shared.forms.FormAIImpl.ConsistentState
import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.tokenization.PreTokenizer
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FormAIImplInitialStateFlow internal constructor(
    private val flow: Flow<SpeakerId>,
    private val inputState: ConsistentInput<*>,
) : Flow<FormAIImpl.ConsistentState<*>> {
  /**
   * One state is emitted per upstream id, in upstream order, and downstream emission suspends the
   * upstream collection until it returns.
   */
  override suspend fun collect(collector: FlowCollector<FormAIImpl.ConsistentState<*>>) {
    flow.collect(
        object : FlowCollector<SpeakerId> {
          override suspend fun emit(value: SpeakerId) {
            val s = value
            // The time mark is taken when the state is built, not when the input was created, so
            // elapsed times measured from it start at this emission.
            val state =
                ConsistentState(
                    inputState.formConfig,
                    inputState.speechText,
                    PreTokenizer.encode(inputState.speechText),
                    s,
                    inputState.now,
                    inputState.span,
                    inputState.externalState,
                    TimeSource.Monotonic.markNow(),
                )
            collector.emit(state)
          }
        },
    )
  }
}
