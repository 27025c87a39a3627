/*
 * Presents a flow of identifiers as a flow of retry flags. Nothing runs until collect is called.
 * Each collect then collects the upstream flow again through a new SeniorCareSpeechRetryCollector,
 * so the output has one Boolean per identifier, in upstream order.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.mobile.speech.handsfree.seniorcare.SeniorCareHandsfreeManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting.SpeechControllerIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SeniorCareSpeechRetryFlow(
    private val flow: Flow<SpeechControllerIdentifier>,
    private val seniorCareSpeechAndFormAI: SeniorCareSpeechAndFormAI,
    private val seniorCareHandsfreeManager: SeniorCareHandsfreeManager
) : Flow<Boolean> {
    /**
     * This only delegates to flow.collect, so it completes when upstream completes and passes on
     * upstream exceptions.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(
            collector = SeniorCareSpeechRetryCollector(
                collector = collector,
                seniorCareSpeechAndFormAI = seniorCareSpeechAndFormAI,
                seniorCareHandsfreeManager = seniorCareHandsfreeManager
            )
        )
}
