package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.tokenization.PreTokenizer

import kotlinx.coroutines.flow.FlowCollector

/** Turns post-processed speech into form AI input with decoded text and the top residents. */
internal class SpeechInputCollector(
    private val collector: FlowCollector<SeniorCareFormAI.SpeechInput>,
) : FlowCollector<SeniorCareSpeechAndFormAI.SpeechPostProcessed> {
    /**
     * The final tokens are joined back into text with PreTokenizer.decode, and topResidents is
     * passed on unchanged. No other field is forwarded.
     */
    override suspend fun emit(value: SeniorCareSpeechAndFormAI.SpeechPostProcessed) =
        collector.emit(SeniorCareFormAI.SpeechInput(PreTokenizer.decode(value.final), value.topResidents))
}
