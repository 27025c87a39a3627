package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorManager
import de.daldaro.core.mobile.speech.handsfree.seniorcare.SeniorCareHandsfreeManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonControllerInterface
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.shared.util.logger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

/**
 * This class implements the SpeechButtonControllerManager which is used to forward the ui speech button input to the currently active
 * speech controllers.
 *
 * The required [SpeechButtonRouting] gets implemented by the speech ui. This allows the ui to
 * forward the speech button input to the correct speech button controllers.
 *
 * If the active speech controller changes we stop speech on the old controller and start it on the
 * new one.
 *
 * The speech input supports retries when the speech input transitively starting or stopping fails. See
 * [SpeechButtonRouting.retryRequested] and [supportsFailedSessionRetry].
 */
class SeniorCareSpeechButtonControllerManager(
    speechButtonRouting: SpeechButtonRouting,
    seniorCareSpeechAndFormAI: SeniorCareSpeechAndFormAI,
    speechUISpeechTextEditorManager: SpeechTextEditorManager,
    seniorCareHandsfreeManager: SeniorCareHandsfreeManager,
    coroutineScope: CoroutineScope
) {
    internal val logger = logger("SeniorCareSpeechButtonControllerManager")

    /**
     * Both collections run in coroutineScope for as long as it lives. Cancelling that scope
     * cancels any listening block, and its finally stops the session.
     */
    init {
        // Forward the speech button input to the active chat speech controller.
        combine(
            speechButtonRouting.active,
            speechButtonRouting.isSpeechButtonPressed
        ) { active, isSpeechButtonPressed -> active to isSpeechButtonPressed }
            .mapLatest { (active, isSpeechButtonPressed) ->
                // We need on mapLatest as isSpeechButtonPressed might toggle.
                // This allows us to cancel or don't enter the when when the button has been
                // toggled.
                if (isSpeechButtonPressed) {
                    // Each branch suspends until mapLatest cancels it, which happens when active
                    // or isSpeechButtonPressed emits again. Only one controller can be listening
                    // at a time. The old one is stopped in its finally block before the next block
                    // runs.
                    when (active) {
                        is SpeechButtonRouting.SpeechControllerIdentifier.SpeechUI ->
                            try {
                                seniorCareSpeechAndFormAI.startListening()
                                // Listening stays open until cancellation. Stop runs in finally
                                // even when startListening throws, and that exception then reaches
                                // backoffFlow, which restarts the whole chain.
                                awaitCancellation()
                            } finally {
                                // TODO: use NonCancellable here to make sure to
                                //  not accidentally cancel the stop listening.
                                seniorCareSpeechAndFormAI.stopListening()
                            }

                        is SpeechButtonRouting.SpeechControllerIdentifier.SpeechUISpeechTextEditor -> try {
                            speechUISpeechTextEditorManager.startListening()
                            awaitCancellation()
                        } finally {
                            speechUISpeechTextEditorManager.stopListening()
                        }

                        is SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItem ->
                            try {
                                // resultId is read from the same active value in start and stop. A
                                // change of active therefore stops the item that was started, not
                                // the new one.
                                seniorCareHandsfreeManager.startListening(active.resultId)
                                awaitCancellation()
                            } finally {
                                seniorCareHandsfreeManager.stopListening(active.resultId)
                            }

                        is SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor ->
                            try {
                                seniorCareHandsfreeManager.speechTextEditorStartListening(active.resultId)
                                awaitCancellation()
                            } finally {
                                seniorCareHandsfreeManager.speechTextEditorStopListening(active.resultId)
                            }

                        is SpeechButtonRouting.SpeechControllerIdentifier.StandaloneSpeechTextEditor ->
                            // Standalone speech text editor is always active so, we don't
                            // forward the speech button input to it.
                            // The component is responsible for its own speech button up/down interface.
                            Unit
                    }
                }
            }
            .backoffFlow(
                maxBackoff = 1.seconds,
                backoffStep = 10.milliseconds,
                timeSource = TimeSource.Monotonic
            )
            .launchIn(coroutineScope)

        // This is collected separately from the button chain. A failing retry call restarts only
        // this collection, and listening is left untouched.
        speechButtonRouting.retryRequested
            .onEach { identifier ->
                when (identifier) {
                    is SpeechButtonRouting.SpeechControllerIdentifier.SpeechUI ->
                        seniorCareSpeechAndFormAI.retryFailedSpeechSession()

                    is SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItem ->
                        seniorCareHandsfreeManager.retryFailedSpeechSession(identifier.resultId)

                    is SpeechButtonRouting.SpeechControllerIdentifier.SpeechUISpeechTextEditor,
                    is SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor,
                    is SpeechButtonRouting.SpeechControllerIdentifier.StandaloneSpeechTextEditor ->
                        // TODO: handle retries for speech text editor components.
                        Unit
                }
            }
            .backoffFlow(
                maxBackoff = 1.seconds,
                backoffStep = 10.milliseconds,
                timeSource = TimeSource.Monotonic
            )
            .launchIn(coroutineScope)
    }

    /**
     * Returns true if the active speech controller supports retrying failed sessions.
     */
    val supportsFailedSessionRetry: Flow<Boolean> = speechButtonRouting.active.map { active ->
        when (active) {
            // We have query interface checks because components might already know if they support
            // started/stopped sessions retry or not without any extra computation so
            // we can avoid having setters to update the internal state of the manager.
            is SpeechButtonRouting.SpeechControllerIdentifier.SpeechUI ->
                seniorCareSpeechAndFormAI.supportsFailedSpeechSessionRetry

            is SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItem ->
                seniorCareHandsfreeManager.supportsFailedSpeechSessionRetry(active.resultId)

            // TODO: handle speech text editor retries once they're implemented.
            is SpeechButtonRouting.SpeechControllerIdentifier.SpeechUISpeechTextEditor,
            is SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor,
            is SpeechButtonRouting.SpeechControllerIdentifier.StandaloneSpeechTextEditor ->
                false
        }
    }

    /**
     * Return SpeechButtonControllerInterface for managing the [SpeechButtonRouting.active] speech controller.
     *
     * The UI must use this interface instead of accessing the speech controllers directly.
     * If the speech UI requires a speech controller which isn't used for the active identifier
     * in [SpeechButtonRouting] it simply won't receive any events.
     */
    val controller: Flow<SpeechButtonControllerInterface> = SeniorCareSpeechButtonControllerManagerMapFlow(
        speechButtonRouting.active,
        seniorCareSpeechAndFormAI,
        speechUISpeechTextEditorManager,
        seniorCareHandsfreeManager
    )

    /**
     * Retries this flow whenever it fails. The wait before a retry grows while failures follow
     * each other quickly and shrinks again after longer quiet periods, always staying between
     * [backoffStep] and [maxBackoff].
     */
    private fun <T> Flow<T>.backoffFlow(
        maxBackoff: Duration,
        backoffStep: Duration,
        timeSource: TimeSource
    ): Flow<T> = flow {
        // These are declared inside flow {}, so each collection gets its own backoff state. A
        // restarted collector does not inherit an earlier long wait.
        var retriedAt: TimeMark? = null
        var backoff = backoffStep
        emitAll(
            this@backoffFlow.retryWhen { e, _ ->
                val sinceLastRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
                // Duration divided by Duration gives a ratio. With maxBackoff 1s, failures less
                // than 0.5s apart give factor 0.5, which doubles the wait (10ms, 20ms, 40ms and so
                // on up to 1s). A 2s gap gives factor 2, which halves it. The first failure has an
                // infinite gap, so the wait drops to backoffStep.
                val factor = maxOf(sinceLastRetry / maxBackoff, 0.5)
                backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)

                logger.e(e) {
                    "Failed to start or stop active speech controller, backing off for $backoff"
                }

                delay(backoff)
                // The mark is taken after the delay, so the next gap counts only time spent
                // running, not time spent waiting.
                retriedAt = timeSource.markNow()
                // Returning true for every error means upstream failures are only logged and never
                // reach the collector. The flow is collected again from the start.
                true
            }
        )
    }
}
