/*
 * Caches the result of a suspend function for the most recently requested parameter and recomputes
 * it in a background coroutine whenever the request changes. All shared state sits in one
 * MutableStateFlow of Data: get writes the requested parameter and its span, the collector started
 * in init sees that, calls the function and writes the result back, and each get flow finishes
 * once a result for its own parameter appears. A failure is stored as an error state, which ends
 * waiting get flows with that error, and the collector restarts after a backoff delay.
 */
package de.daldaro.core.shared.util

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.runWithSpan
import de.daldaro.core.shared.tracing.withSpan
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.update

public class FunctionCacheFlow<T, I>(
    initialParameter: I,
    private val initialValue: T,
    private val tracer: Tracer,
    coroutineScope: CoroutineScope,
    private val name: String,
    private val function: suspend (parameter: I) -> T,
) {
    /**
     * The cache starts empty, so the first collection computes a value for initialParameter.
     */
    private val state = MutableStateFlow<Data<T, I>>(
        Data(initialParameter, FlowState.Normal(null), null)
    )

    /**
     * The latest cached value, whichever parameter it was computed for; the initial value while
     * nothing is cached.
     */
    public val currentValue: Flow<T> = state
        .map { data ->
            val cached = data.cached
            val cachedState = if (cached is FlowState.Normal) cached.state else null
            if (cachedState != null) cachedState.result else initialValue
        }
        .distinctUntilChanged()

    init {

        val updates = state
            .onEach { data ->
                data.span.runWithSpan {
                    val requestedParameter = data.requestedParameter
                    val cached = data.cached
                    val cachedState = if (cached is FlowState.Normal) cached.state else null
                    // Writing the result back triggers this block again, but the parameters then
                    // match, so the loop stops after one call.
                    if (cachedState == null || cachedState.parameter != requestedParameter) {
                        val result =
                            tracer.withSpan("FunctionCacheFlow.$name.function") {
                                function(requestedParameter)
                            }
                        state.update { it.copy(cached = FlowState.Normal(CachedState(requestedParameter, result))) }
                    }
                }
            }
        val maxBackoff = 1.seconds
        val backoffStep = 10.milliseconds
        val timeSource: TimeSource = TimeSource.Monotonic
        flow {
            var backoff = backoffStep
            var retriedAt: TimeMark? = null
            emitAll(
                updates.retryWhen { e, _ ->
                    // The delay grows while errors follow each other closely and shrinks after quiet periods.
                    val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
                    // Backoff is divided by the elapsed time in seconds, with the factor at least
                    // 0.5. The first error has infinite elapsed time, so backoff becomes 0 and is
                    // raised to 10 ms. Errors 0.2 s apart use factor 0.5, which doubles the
                    // backoff from 10 to 20 to 40 ms, up to 1 s. After a 3 s pause, backoff is
                    // divided by 3.
                    val factor = max(elapsed / maxBackoff, 0.5)
                    backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
                    logger("FunctionCacheFlow").e(e) {
                        "Error in function cache flow ($name)," +
                            " retrying in $backoff"
                    }
                    // The error replaces any cached value, so currentValue falls back to
                    // initialValue. On retry, the state flow replays this Data with no cached
                    // value, which makes the collector call the function again.
                    state.update { it.copy(cached = FlowState.Error(e.withContext("FunctionCacheFlow $name"))) }
                    delay(backoff)
                    retriedAt = timeSource.markNow()
                    true
                }
            )
        }
            .launchIn(coroutineScope)
    }

    public fun get(parameter: I): Flow<Result<T>> =
        tracer.flowWithSpan("FunctionCacheFlow.$name.get") { span ->
            state.update {
                // A later get with another parameter replaces this request.
                it.copy(requestedParameter = parameter, span = span)
            }
            state.transformWhile { data: Data<T, I> ->
                val cached = data.cached
                val cachedState = if (cached is FlowState.Normal) cached.state else null
                when {
                    // Emits the computed value and then ends the flow.
                    cachedState != null && cachedState.parameter == parameter -> {
                        emit(Result(cachedState.result, isDirty = false))
                        false
                    }
                    cached is FlowState.Error -> throw cached.error
                    else -> {
                        // While no result exists for this parameter, emits initialValue marked
                        // dirty and keeps waiting.
                        emit(Result(initialValue, isDirty = true))
                        true
                    }
                }
            }
        }

    public data class CachedState<T, I>(public val parameter: I, public val result: T)

    /**
     * isDirty is true only when value is the initialValue placeholder rather than a result for the
     * requested parameter.
     */
    public data class Result<T>(public val value: T, public val isDirty: Boolean)

    public data class Data<T, I>(
        public val requestedParameter: I,
        public val cached: FlowState<CachedState<T, I>?>,
        public val span: Span?,
    )

}
