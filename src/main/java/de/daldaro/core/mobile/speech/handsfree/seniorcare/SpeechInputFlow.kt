package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold: each collect starts a fresh collection of upstream, with every value passed through
 * SpeechInputCollector.
 */
class SpeechInputFlow(private val upstream: Flow<SeniorCareSpeechAndFormAI.SpeechPostProcessed>) :
    Flow<SeniorCareFormAI.SpeechInput> {
    override suspend fun collect(collector: FlowCollector<SeniorCareFormAI.SpeechInput>) {
        upstream.collect(SpeechInputCollector(collector))
    }
}
