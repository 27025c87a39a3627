/*
 * Routes the pressed state of a shared speech button to whichever speech component is currently
 * active, and exposes a matching controller for the UI to observe. The init block pairs the active
 * target with the pressed flag. On each change, mapLatest cancels the previous block, and its
 * finally clause stops listening whenever the button is released or the target switches. Failures
 * while starting or stopping are retried indefinitely with an adaptive delay. The controller flow
 * maps each active target to an adapter over that component's status, result, recording flag and
 * amplitude.
 */
package de.daldaro.core.mobile.speech.tic

import de.daldaro.core.mobile.forms.inspection.InspectionSpeechAndFormAI
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorManager
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonControllerInterface
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.mobile.speech.routing.noOpSpeechButtonController
import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import de.daldaro.core.shared.util.logger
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
import kotlinx.coroutines.flow.retryWhen
import kotlin.math.max
import kotlin.ranges.coerceIn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * Collection starts in the constructor and runs in the supplied scope until that scope is
 * cancelled.
 */
public class InspectionSpeechButtonControllerManager(
    speechButtonRouting: SpeechButtonRouting,
    inspectionSpeechAndFormAI: InspectionSpeechAndFormAI,
    speechUISpeechTextEditorManager: SpeechTextEditorManager,
    inspectionHandsfreeManager: InspectionHandsfreeManager,
    coroutineScope: CoroutineScope,

    ) {
    /**
     * Used only by the backoff operator, to report each failed start or stop.
     */
    private val logger = logger("InspectionSpeechButtonControllerManager")

    init {
        // combine emits only after both routing flows have produced a value, so nothing starts
        // before then.
        speechButtonRouting.active
            .combine(speechButtonRouting.isSpeechButtonPressed) { active, isDown -> active to isDown }
            .mapLatest { (active, isDown) ->
                if (isDown) {
                    when (active) {
                        is SpeechButtonRouting.SpeechControllerIdentifier.SpeechUI -> {
                            // Start listening, and make sure to also call stop listening if the coroutine
                            // gets cancelled
                            try {
                                inspectionSpeechAndFormAI.startListening()
                                // Suspends while the button stays down; without it the finally
                                // clause would run at once and stop listening immediately after
                                // starting.
                                awaitCancellation()
                            } finally {
                                inspectionSpeechAndFormAI.stopListening()
                            }
                        }

                        is SpeechButtonRouting.SpeechControllerIdentifier.SpeechUISpeechTextEditor -> {
                            // Start listening, and make sure to also call stop listening if the coroutine
                            // gets cancelled
                            try {
                                speechUISpeechTextEditorManager.startListening()
                                awaitCancellation()
                            } finally {
                                speechUISpeechTextEditorManager.stopListening()
                            }
                        }

                        is SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItem -> {
                            // Nothing to do
                        }

                        is SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor -> {
                            // Start listening, and make sure to also call stop listening if the coroutine
                            // gets cancelled
                            try {
                                // The same resultId captured from this emission is passed to start
                                // and stop, so stop reaches the item that was started even after
                                // the active target has moved on.
                                inspectionHandsfreeManager.speechTextEditorStartListening(active.resultId)
                                awaitCancellation()
                            } finally {
                                inspectionHandsfreeManager.speechTextEditorStopListening(active.resultId)
                            }
                        }

                        is SpeechButtonRouting.SpeechControllerIdentifier.StandaloneSpeechTextEditor -> {
                            // Nothing to do
                        }
                    }
                }
            }
            .backoff(
                backoffStep = 10.milliseconds,
                maxBackoff = 1.seconds,
                timeSource = TimeSource.Monotonic,
            )
            .launchIn(coroutineScope)
    }

    // Retry, slowly backing off, but don't give up
    private fun <T> Flow<T>.backoff(
        backoffStep: Duration,
        maxBackoff: Duration,
        timeSource: TimeSource,
    ): Flow<T> = flow {
        // Both variables live for one collection of the resulting flow and carry over between
        // retries, which lets the delay adapt to how quickly failures recur.
        var backoff = backoffStep
        var retriedAt: TimeMark? = null
        emitAll(this@backoff.retryWhen { cause, _ ->
            // Quick repeated failures grow the backoff, a long time since the last retry shrinks it again
            val sinceLastRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
            // The 0.5 floor makes rapid failures double the delay: for example, with 10 ms since
            // the last retry the factor is 0.5, so the delay goes from 10 to 20 to 40 ms, and so
            // on, up to 1 s. After 3 s without failure the factor is 3, so a 900 ms delay falls to
            // 300 ms.
            val factor = max(sinceLastRetry / maxBackoff, 0.5)
            backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
            // The new delay is logged before waiting.
            logger.e(cause) { "Failed to start or stop active speech controller, backing off for $backoff" }
            delay(backoff)
            // The mark is taken after the delay, so the next elapsed time measures how long the
            // re-collected flow ran before failing again.
            retriedAt = timeSource.markNow()
            // Returning true always retries. retryWhen then re-collects upstream, which re-runs
            // combine and starts listening again for the current state.
            true
        })
    }


    /**
     * The flow is cold. Each collector gets a fresh controller instance for every emitted target,
     * and two targets map to the shared no-op controller.
     */
    public val controller: Flow<SpeechButtonControllerInterface> =
        speechButtonRouting.active.map { active ->
            when (active) {
                is SpeechButtonRouting.SpeechControllerIdentifier.SpeechUI -> SpeechUIController(
                    inspectionSpeechAndFormAI
                )

                is SpeechButtonRouting.SpeechControllerIdentifier.SpeechUISpeechTextEditor -> SpeechUISpeechTextEditorController(
                    speechUISpeechTextEditorManager,
                    inspectionSpeechAndFormAI
                )

                is SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItem -> noOpSpeechButtonController

                is SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor -> HandsfreeItemSpeechTextEditorController(
                    inspectionHandsfreeManager,
                    active
                )

                is SpeechButtonRouting.SpeechControllerIdentifier.StandaloneSpeechTextEditor -> noOpSpeechButtonController
            }
        }
}

/**
 * Adapts the form AI's speech text, a FlowState, into the status and result shape the button UI
 * expects. Recording and amplitude pass through unchanged.
 */
private class SpeechUIController(
    inspectionSpeechAndFormAI: InspectionSpeechAndFormAI,
) : SpeechButtonControllerInterface {
    override val speechStatus: Flow<Status> =
        inspectionSpeechAndFormAI.speechText.map {
            when (it) {
                is FlowState.Normal -> Status.Normal
                is FlowState.Error -> Status.Error.toStatus(it.error)
            }
        }

    /**
     * An error becomes an empty result, so result collectors keep receiving values while the
     * matching status flow carries the error.
     */
    override val speechResult: Flow<ProcessedResult> =
        inspectionSpeechAndFormAI.speechText.map {
            when (it) {
                is FlowState.Normal -> it.state
                is FlowState.Error -> ProcessedResult.empty
            }
        }

    override val isRecording: Flow<Boolean> =
        inspectionSpeechAndFormAI.isRecording

    override val amplitude: Flow<Int> =
        inspectionSpeechAndFormAI.amplitude
}

/**
 * Status, recording flag and amplitude come from the text editor manager, while speechResult is
 * read from the form AI's speech text.
 */
private class SpeechUISpeechTextEditorController(
    speechUISpeechTextEditorManager: SpeechTextEditorManager,
    inspectionSpeechAndFormAI: InspectionSpeechAndFormAI,
) : SpeechButtonControllerInterface {
    override val speechStatus: Flow<Status> =
        speechUISpeechTextEditorManager.speechText.map {
            when (it) {
                is FlowState.Normal -> Status.Normal
                is FlowState.Error -> Status.Error.toStatus(it.error)
            }
        }

    override val speechResult: Flow<ProcessedResult> =
        inspectionSpeechAndFormAI.speechText.map {
            when (it) {
                is FlowState.Normal -> it.state
                is FlowState.Error -> ProcessedResult.empty
            }
        }

    override val isRecording: Flow<Boolean> =
        speechUISpeechTextEditorManager.isRecording

    override val amplitude: Flow<Int> =
        speechUISpeechTextEditorManager.amplitude
}

/**
 * Each flow is looked up by the same resultId that the init block uses to start and stop listening
 * for this target.
 */
private class HandsfreeItemSpeechTextEditorController(
    inspectionHandsfreeManager: InspectionHandsfreeManager,
    active: SpeechButtonRouting.SpeechControllerIdentifier,
) : SpeechButtonControllerInterface {
    /**
     * This controller requires a HandsfreeItemSpeechTextEditor identifier, and any other
     * identifier throws here.
     */
    override val speechStatus: Flow<Status> =
        inspectionHandsfreeManager.speechTextEditorSpeechStatus((active as SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor).resultId)

    override val speechResult: Flow<ProcessedResult> =
        inspectionHandsfreeManager.speechTextEditorSpeechResult((active as SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor).resultId)

    override val isRecording: Flow<Boolean> =
        inspectionHandsfreeManager.speechTextEditorIsRecording((active as SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor).resultId)

    override val amplitude: Flow<Int> =
        inspectionHandsfreeManager.speechTextEditorAmplitude((active as SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor).resultId)
}
