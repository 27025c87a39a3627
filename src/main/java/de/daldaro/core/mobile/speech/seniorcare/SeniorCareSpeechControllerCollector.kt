/*
 * Turns a stream of controller identifiers into a stream of speech button controllers. Each
 * upstream value is cast to an identifier and mapped by its subtype to a controller. That
 * controller is wired to the matching AI or manager dependency and forwarded downstream, one per
 * identifier, in upstream order.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorManager
import de.daldaro.core.mobile.speech.handsfree.seniorcare.SeniorCareHandsfreeManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonControllerInterface
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting.SpeechControllerIdentifier
import de.daldaro.core.mobile.speech.routing.noOpSpeechButtonController
import kotlinx.coroutines.flow.FlowCollector

internal class SeniorCareSpeechControllerCollector<T>(
    private val collector: FlowCollector<SpeechButtonControllerInterface>,
    private val seniorCareSpeechAndFormAI: SeniorCareSpeechAndFormAI,
    private val speechTextEditorManager: SpeechTextEditorManager,
    private val seniorCareHandsfreeManager: SeniorCareHandsfreeManager
) : FlowCollector<T> {
    /**
     * The standalone text editor case returns noOpSpeechButtonController. Every other case builds
     * a new controller on each emission, so a repeated identifier yields a new instance.
     */
    override suspend fun emit(value: T) {
        // T has no bound, so a value that is not an identifier throws ClassCastException here.
        val identifier = value as SpeechControllerIdentifier
        // The when has no else branch and is used as an expression, so it must cover every
        // identifier subtype. A new subtype needs its own branch here before this compiles.
        val controller = when (identifier) {
            is SpeechControllerIdentifier.SpeechUI -> SeniorCareSpeechButtonController(
                ai = seniorCareSpeechAndFormAI
            )

            is SpeechControllerIdentifier.SpeechUISpeechTextEditor ->
                SeniorCareSpeechTextEditorController(manager = speechTextEditorManager)

            is SpeechControllerIdentifier.HandsfreeItem -> SeniorCareHandsfreeItemController(
                manager = seniorCareHandsfreeManager,
                identifier = identifier
            )

            is SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor ->
                SeniorCareHandsfreeItemSpeechTextEditorController(
                    manager = seniorCareHandsfreeManager,
                    identifier = identifier
                )

            is SpeechControllerIdentifier.StandaloneSpeechTextEditor ->
                noOpSpeechButtonController
        }
        collector.emit(controller)
    }
}
