/*
 * Flow collector adapter that turns each upstream speech result into a SpeechTextState and
 * forwards it downstream.
 */
package de.daldaro.core.mobile.speech.editor

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.FlowCollector

internal class SpeechTextStateCollector<T>(
    private val collector: FlowCollector<SpeechTextState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream values must be ProcessedResult instances; any other type makes this cast throw.
        val processed = (value as ProcessedResult)
        collector.emit(
            SpeechTextState(
                speechText = PreTokenizer.decode(processed.final + processed.partial),
                isSpeechComplete = processed.isComplete,
            ),
        )
    }
}
