/*
 * Adapts an untyped upstream flow into a cold flow of SpeechButtonControllerInterface values.
 * Nothing runs until collect is called. Each call subscribes to upstream once and hands every
 * upstream value to a new SeniorCareSpeechControllerCollector. That collector is built from the
 * downstream collector and the three managers, so anything reaching downstream passes through it.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorManager
import de.daldaro.core.mobile.speech.handsfree.seniorcare.SeniorCareHandsfreeManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonControllerInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream flow to [SpeechButtonControllerInterface] values by collecting it
 * through a mapping collector.
 */
class SeniorCareSpeechButtonControllerManagerMapFlow(
    private val upstream: Flow<Any>,
    private val seniorCareSpeechAndFormAI: SeniorCareSpeechAndFormAI,
    private val speechTextEditorManager: SpeechTextEditorManager,
    private val seniorCareHandsfreeManager: SeniorCareHandsfreeManager,
) : Flow<SpeechButtonControllerInterface>{

    /**
     * Each collection builds its own collector instance, so concurrent collectors of this flow
     * share only the three managers.
     */
    override suspend fun collect(collector: FlowCollector<SpeechButtonControllerInterface>) {
        // Suspends until upstream completes or throws.
        upstream.collect(
            SeniorCareSpeechControllerCollector<Any>(
                collector,
                seniorCareSpeechAndFormAI,
                speechTextEditorManager,
                seniorCareHandsfreeManager
            )
        )
    }
}
