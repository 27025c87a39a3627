package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI

import kotlinx.coroutines.flow.FlowCollector

/** Emits only the final token list of each post-processed speech result. */
internal class FinalTextCollector(
    private val collector: FlowCollector<List<String>>,
) : FlowCollector<SeniorCareSpeechAndFormAI.SpeechPostProcessed> {
    /**
     * Every other field of the post-processed result is dropped; only value.final reaches the
     * downstream collector.
     */
    override suspend fun emit(value: SeniorCareSpeechAndFormAI.SpeechPostProcessed) =
        collector.emit(value.final)
}
