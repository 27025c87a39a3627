/*
 * Keeps one live form-filling result that is recomputed whenever the form config, the text list or
 * the current time changes. The three inputs are combined into a call to fillFormsWithFocusPoints,
 * which gives every form only the default focus point. When any input changes, transformLatest
 * drops the previous fill's stream. Failures restart the pipeline after an adaptive delay, and the
 * outcome is held in a StateFlow started eagerly in a child scope that close cancels.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.defaultFocusPoint
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.logger
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDateTime
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.time.toDuration

@Deprecated("Use FormAI instead")
class FormFillingSession(
    parentCoroutineScope: CoroutineScope,
    private val formFilling: FormFilling<Unit>,
    formConfig: Flow<FormConfig>,
    text: Flow<List<String>>,
    now: Flow<LocalDateTime>,
) {
    /**
     * This scope owns the eager stateIn collection, so cancelling it in close stops all filling
     * for the session.
     */
    private val coroutineScope =
        parentCoroutineScope.createChildScope(CoroutineName("FormFillingSession"))

    fun close() {
        coroutineScope.cancel("Session is closed")
    }

    val result: StateFlow<FormFillingResult> = run {
        val filled =
            combine(formConfig, text, now) {
                    sessionFormConfig: FormConfig,
                    sessionText: List<String>,
                    sessionNow: LocalDateTime,
                ->
                formFilling.fillFormsWithFocusPoints(
                    sessionText,
                    sessionFormConfig,
                    sessionFormConfig.forms.mapValues { (_, _) -> listOf(defaultFocusPoint) },
                    sessionNow,
                    Unit,
                )
            }
                .transformLatest { emitAll(it) }
        val maxBackoff = 1.toDuration(DurationUnit.SECONDS)
        val backoffStep = 10.toDuration(DurationUnit.MILLISECONDS)
        val timeSource: TimeSource = TimeSource.Monotonic

        flow {
            var backoff = backoffStep
            var retriedAt: TimeMark? = null
            emitAll(
                filled.retryWhen { throwable, _ ->
                    // Backoff doubles while retries follow each other quickly and shrinks again
                    // once attempts are further apart than maxBackoff
                    val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
                    // On the first retry there is no mark, so elapsed is infinite and backoff
                    // settles at 10 ms. Back-to-back failures give factor 0.5, so the delay
                    // doubles through 10, 20, 40 ms up to the 1 s cap. A 2 s gap gives factor 2
                    // and halves it.
                    val factor = max(elapsed / maxBackoff, 0.5)
                    backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
                    logger("FormFillingSession").d {
                        "form filling failed: ${throwable.allMessages()}, retrying in $backoff"
                    }

                    delay(backoff)

                    // The mark is taken after the delay, so the next elapsed time counts only from
                    // when this retry resumed.
                    retriedAt = timeSource.markNow()

                    // Returning true means every failure that reaches this predicate leads to
                    // another attempt.
                    true
                }
            )
        }
            .stateIn(coroutineScope, SharingStarted.Eagerly, FormFillingResult(emptyMap()))
    }
}
