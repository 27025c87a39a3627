/*
 * Tracks how a form session uses the speech button and logs one summary event when the session
 * ends. A collector started in init folds press and release signals into a shared state flow,
 * counting releases and summing press time once startFormSession has run. finishFormSession reads
 * that state and the current speech tokens, sends a submit or cancel event, then resets the state.
 */
package de.daldaro.core.shared.forms.analytics

import de.daldaro.core.shared.analytics.decodeAnalyticsProperties
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Button signals are collected from construction for as long as the given coroutine scope stays
 * active.
 */
class FormSessionSpeechAnalytics(private val formSessionAnalytics: FormSessionAnalytics,
                                 private val speechText: Flow<List<String>>,
                                 speechButtonState: Flow<Boolean>,
                                 private val formSessionSource: FormSessionSource,
                                 coroutineScope: CoroutineScope) {

    /**
     * All changes go through update, so the button collector and the session calls never overwrite
     * each other's fields.
     */
    private val analyticsState: MutableStateFlow<State> = MutableStateFlow(State.initial)

    data class State(
        val isFormSessionStarted: Boolean, val startedAt: Instant?, val speechButtonPressStartedAt: Instant?,
        val durationSpeechButtonPressed: Duration,
        val numberOfSpeechButtonPresses: Int,
    ) {
        companion object {
            val initial = State(
                isFormSessionStarted = false,
                startedAt = null,
                speechButtonPressStartedAt = null,
                durationSpeechButtonPressed = Duration.ZERO,
                numberOfSpeechButtonPresses = 0
            )
        }
    }

    init {
        // A true value marks the press start and a false value closes the press; a repeated true
        // value moves the start time forward.
        speechButtonState
            .onEach { isButtonPressed ->
                analyticsState.update { analyticsState ->
                    if (isButtonPressed) {
                        analyticsState.copy(speechButtonPressStartedAt = Clock.System.now())
                    } else {
                        // A release before startFormSession leaves the state unchanged.
                        if (analyticsState.isFormSessionStarted) {
                            val now = Clock.System.now()
                            // Measure from the press start, or from the session start if no press start was recorded
                            val durationSpeechButtonPressed = now - ((analyticsState.speechButtonPressStartedAt)
                                ?: analyticsState.startedAt!!)
                            // Example: a press at 10 s released at 12.5 s adds 2.5 s to the total
                            // and raises the count from 0 to 1; clearing the start makes a later
                            // release without a press measure from the session start instead.
                            analyticsState.copy(
                                speechButtonPressStartedAt = null,
                                durationSpeechButtonPressed = analyticsState.durationSpeechButtonPressed + durationSpeechButtonPressed,
                                numberOfSpeechButtonPresses = analyticsState.numberOfSpeechButtonPresses + 1
                            )
                        } else {
                            analyticsState
                        }
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Setting startedAt here also gives the release handler its fallback start time.
     */
    fun startFormSession() {
        analyticsState.update { current ->
            current.copy(
                isFormSessionStarted = true,
                startedAt = Clock.System.now()
            )
        }
    }

    suspend fun finishFormSession(wasCanceled: Boolean) {
        val analyticsState = analyticsState.value

        // Waits for the first value of the speech text flow and counts the tokens in that list.
        val speechTokens = speechText.first()

        val formSessionSpeechMetric = FormSessionSpeechMetric(
            formSessionSource = formSessionSource.name,
            wasSpeechUsed = speechTokens.isNotEmpty(),
            numberOfSpeechButtonPresses = analyticsState.numberOfSpeechButtonPresses,
            numberOfSpeechTokens = speechTokens.size,
            durationSpeechButtonPressed = analyticsState.durationSpeechButtonPressed.inWholeMicroseconds
        )

        val json = Json
        // If the decoded properties come back null, the event is still logged with an empty
        // property map.
        formSessionAnalytics.logWithSession(
            if (wasCanceled) "FORM_SESSION_CANCEL_SPEECH" else "FORM_SESSION_SUBMIT_SPEECH",
            json.decodeAnalyticsProperties(json.encodeToJsonElement(formSessionSpeechMetric)) ?: emptyMap()
        )
        // After the reset, the next session counts from zero and needs startFormSession again
        // before releases are counted.
        reset()
    }

    fun reset() {
        analyticsState.update { State.initial }
    }

    @Serializable
    data class FormSessionSpeechMetric(
        val formSessionSource: String,
        val wasSpeechUsed: Boolean,
        val numberOfSpeechButtonPresses: Int,
        val numberOfSpeechTokens: Int,
        val durationSpeechButtonPressed: Long // microsecond
    )
}
