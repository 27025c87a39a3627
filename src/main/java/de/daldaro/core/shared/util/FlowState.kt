package de.daldaro.core.shared.util

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest

/**
 * Sealed, so a when over Normal and Error needs no else.
 */
sealed class FlowState<out T> {
    data class Normal<T>(val state: T) : FlowState<T>()

    data class Error(val error: Throwable) : FlowState<Nothing>()
}

/**
 * Get the value of the state.
 *
 * @throws IllegalStateException If the state is in Error state
 */
public fun <T> FlowState<T>.stateOrThrow(): T =
    getStateOrElse { throw IllegalStateException("FlowState is in Error state", it) }

/**
 * Get the value of the state. If the state is a Normal state, return the state value. If the state is an Error state,
 * return the provided [action] value.
 *
 * @param action an action to provide a default value if the state is in Error state
 */
public fun <T> FlowState<T>.getStateOrElse(action: (Throwable) -> T): T =
    when (this) {
        is FlowState.Normal -> state
        is FlowState.Error -> action(error)
    }

/**
 * Get the value of the state. If the state is a Normal state, return the state value. If the state is an Error state,
 * return null.
 */
public val <T : Any> FlowState<T>.stateOrNull: T?
    get() = when (this) {
        is FlowState.Normal -> this.state
        else -> null
    }

/**
 * Transform the [FlowState] values using the provided [transform] function.
 *
 * Error values are propagated.
 */
public inline fun <T, R> Flow<FlowState<T>>.mapState(
    crossinline transform: suspend (T) -> R,
): Flow<FlowState<R>> =
    this.map { theFlowState ->
        when (theFlowState) {
            is FlowState.Normal -> FlowState.Normal(transform(theFlowState.state))
            is FlowState.Error -> theFlowState
        }
    }

/**
 * Map the [FlowState] values to their state and map the error states with the provided [mapErrorToState] function.
 * This action converts the [Flow] of [FlowState] objects into a [Flow] of transformed objects.
 *
 * @param mapErrorToState a transformation function for the error values
 */
public fun <T> Flow<FlowState<T>>.mapToState(
    mapErrorToState: suspend (FlowState.Error) -> T,
): Flow<T> =
    this.map { theFlowState ->
        when (theFlowState) {
            is FlowState.Normal -> theFlowState.state
            is FlowState.Error -> mapErrorToState(theFlowState)
        }
    }

/**
 * Transform the latest object of the original [Flow] using the provided [transform] function.
 *
 * Error values are propagated.
 */
public inline fun <T, R> Flow<FlowState<T>>.mapLatestState(
    crossinline transform: suspend (T) -> R,
): Flow<FlowState<R>> =
    this.mapLatest { theFlowState ->
        when (theFlowState) {
            is FlowState.Normal -> FlowState.Normal(transform(theFlowState.state))
            is FlowState.Error -> theFlowState
        }
    }

/**
 * Wrap the values in a normal state, or in an error state with [isNullError] if the value is null.
 */
public fun <T> Flow<T?>.wrapNullableWithFlowState(isNullError: Exception): Flow<FlowState<T>> =
    this.map { value ->
        if (value == null) {
            // Every null emits the same exception instance.
            FlowState.Error(isNullError)
        } else {
            FlowState.Normal(value)
        }
    }

/**
 * In an exceptional case, wrap the exception in an error state and emit it, then signal a retry.
 */
public fun <T> Flow<T>.wrapWithFlowStateAndRetry(): Flow<FlowState<T>> =
    this.map<T, FlowState<T>> { FlowState.Normal(it) }
        .retryWhen { cause, _ ->
            emit(FlowState.Error(cause))
            // The upstream is collected again from its start with no pause in between.
            true
        }

/**
 * See [wrapWithFlowStateAndRetry]. This function adds a backoff support that stops at [maxBackoff] and starts at
 * [backoffStep].
 */
public fun <T> Flow<T>.wrapWithFlowStateAndRetryWithBackoff(
    maxBackoff: Duration,
    backoffStep: Duration,
): Flow<FlowState<T>> {
    // The explicit type arguments widen elements to FlowState<T>, so retryWhen can emit
    // FlowState.Error into the same flow.
    val wrapWithFlowStateAndRetry = this.map<T, FlowState<T>> { FlowState.Normal(it) }
    // A monotonic source keeps elapsed times unaffected by wall-clock changes.
    val clock: TimeSource = TimeSource.Monotonic
    return flow {
        // Both variables live inside the flow builder, so each collector gets its own backoff.
        // Nothing resets them after later successes within that collection.
        var lastError: TimeMark? = null
        var currentBackoff = backoffStep
        emitAll(
            wrapWithFlowStateAndRetry.retryWhen { cause, _ ->
                emit(FlowState.Error(cause))
                val previousError = lastError
                // The first failure of a collection retries at once, since there is no earlier
                // mark. A zero step keeps currentBackoff at zero, so no delay ever happens.
                if (previousError != null && currentBackoff != Duration.ZERO) {
                    // The wait counts from the previous error, so time already spent collecting is
                    // subtracted. With a 1s step, a second failure 0.5s after the first waits 2s -
                    // 0.5s = 1.5s.
                    val waitTime = currentBackoff - previousError.elapsedNow()
                    if (waitTime.isPositive()) {
                        delay(waitTime)
                    }
                }
                // This is marked after any delay, so the next wait is measured from the moment the
                // retry starts.
                lastError = clock.markNow()

                // Growth stops only once the backoff reaches maxBackoff, so it can end up to one
                // step above it. With a 2s step and a 5s max, the backoff goes 2s, 4s, 6s and then
                // stays at 6s.
                if (currentBackoff < maxBackoff) {
                    currentBackoff += backoffStep
                }
                // Always retrying means the flow never ends with an exception; every failure
                // becomes an Error element followed by a fresh collection of the upstream.
                true
            },
        )
    }
}

/**
 * Transform the latest object of the original [Flow] using the provided [transform] function.
 *
 * Error values are propagated.
 */
public fun <T, R> Flow<FlowState<T>>.transformLatestState(
    transform: suspend FlowCollector<R>.(T) -> Unit,
): Flow<FlowState<R>> =
    this.transformLatest { theFlowState ->
        when (theFlowState) {
            is FlowState.Normal -> emitAll(flow<R> { transform(theFlowState.state) }.map { FlowState.Normal(it) })
            is FlowState.Error -> emit(theFlowState)
        }
    }

/**
 * Transform the latest [FlowState] values of both [Flow]s using the provided [transform] function.
 *
 * If any of the values represents an error state it is propagated.
 */
public inline fun <T1, T2, R> combineStates(
    flow1: Flow<FlowState<T1>>,
    flow2: Flow<FlowState<T2>>,
    crossinline transform: suspend (T1, T2) -> R,
): Flow<FlowState<R>> =
    combine(flow1, flow2) { state1, state2 ->
        when (state1) {
            is FlowState.Normal -> when (state2) {
                is FlowState.Normal -> FlowState.Normal(transform(state1.state, state2.state))
                is FlowState.Error -> state2
            }

            is FlowState.Error -> state1
        }
    }

/**
 * Transform the latest [FlowState] values of all three [Flow]s using the provided [transform] function.
 *
 * If any of the values represents an error state it is propagated.
 */
public inline fun <T1, T2, T3, R> combineStates(
    flow1: Flow<FlowState<T1>>,
    flow2: Flow<FlowState<T2>>,
    flow3: Flow<FlowState<T3>>,
    crossinline transform: suspend (T1, T2, T3) -> R,
): Flow<FlowState<R>> =
    combine(flow1, flow2, flow3) { state1, state2, state3 ->
        when (state1) {
            is FlowState.Normal -> when (state2) {
                is FlowState.Normal -> when (state3) {
                    is FlowState.Normal -> FlowState.Normal(transform(state1.state, state2.state, state3.state))
                    is FlowState.Error -> state3
                }

                is FlowState.Error -> state2
            }

            is FlowState.Error -> state1
        }
    }

/**
 * Flattens a nested [Flow] of [FlowState] objects into a single [Flow] of [FlowState].
 */
public fun <T> Flow<FlowState<FlowState<T>>>.flatMapState(): Flow<FlowState<T>> =
    this.map {
        // An outer Error is passed through as is, while an outer Normal yields its inner state,
        // which may itself be an Error.
        when (it) {
            is FlowState.Normal -> it.state
            is FlowState.Error -> it
        }
    }

/**
 * Switches to the [Flow] returned by the provided [transform] function for the latest normal state and wraps its
 * values in [FlowState]. Error states are propagated.
 */
public inline fun <T, R> Flow<FlowState<T>>.flatMapLatestState(crossinline transform: suspend (T) -> Flow<R>): Flow<FlowState<R>> =
    this.flatMapLatest { theFlowState ->
        when (theFlowState) {
            is FlowState.Normal -> {
                // A newer element, Normal or Error, cancels this inner flow.
                transform(theFlowState.state).map { FlowState.Normal(it) }
            }

            is FlowState.Error -> flowOf(theFlowState)
        }
    }
