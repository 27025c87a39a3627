/*
 * Extension operators on Kotlin flows that batch, diff, mark, poll, debounce and share values,
 * many keeping per-collection state in local variables inside a flow builder. Several wrappers
 * stack on each other: backoff is a retry loop that the share-and-state helpers reuse, and
 * combineEmptySafe backs the list form of pullUpFlow. The error-propagating sharing helpers carry
 * each value as a Result through shareIn or stateIn, then rethrow it in each subscriber with
 * getOrThrow.
 */
package de.daldaro.core.shared.util

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.isActive

/**
 * Grows a running list while it holds at most minSize items; once it is larger, the next batch
 * starts a new list, and only non-empty lists within minSize pass. With minSize 3, batches [a,b]
 * then [c] emit [a,b] then [a,b,c].
 */
internal fun <T> Flow<List<T>>.aggregate(minSize: Int): Flow<List<T>> =
    scan(emptyList<T>()) { acc, new ->
        // Drop the acc if it is larger than minSize
        if (acc.size <= minSize) acc + new else new
    }
        .filter { it.isNotEmpty() && it.size <= minSize }

internal fun <T> Flow<T>.chunked(size: Int): Flow<List<T>> = flow {
    // One buffer is reused, so each emission is a copy taken before clearing; a size of zero or
    // less never matches after an add, so everything arrives as one list at completion.
    val chunk = mutableListOf<T>()
    collect {
        chunk.add(it)
        if (chunk.size == size) {
            emit(chunk.toList())
            chunk.clear()
        }
    }
    // A trailing partial chunk is emitted once the source completes normally.
    if (chunk.isNotEmpty()) {
        emit(chunk.toList())
    }
}

/**
 * Returns an immediate flow on first subscription.
 *
 * Emits null first if the deferred is not completed yet, then the awaited value.
 */
fun <T : Any> Deferred<T>.asNullableFlow() = flow {
    // Completion is checked once when collection starts, so an already finished deferred yields
    // only its value.
    if (!isCompleted) emit(null)
    emit(await())
}

@ExperimentalCoroutinesApi
inline fun <reified T, R> combineEmptySafe(
    flows: List<Flow<T>>,
    crossinline transform: suspend (Array<T>) -> R
): Flow<R> {
    // The empty case emits exactly one transform of an empty array, so collectors always get a
    // value.
    return when {
        flows.isEmpty() -> flow { emit(transform(emptyArray())) }
        else -> combine(flows, transform)
    }
}

/**
 * Emit the elements of Map<K, Flow<T>> on each update as Map<K, T>.
 */
@ExperimentalCoroutinesApi
fun <K, T> Map<K, Flow<T>>.pullUpFlow(): Flow<Map<K, T>> {
    // Each value is tagged with its key so the combined array can be turned straight into a map.
    val flows = map { (key, flow) -> flow.map { value -> key to value } }
    return if (flows.isEmpty()) {
        flow { emit(emptyMap<K, T>()) }
    } else {
        combine(flows) { it.toMap() }
    }
}


/**
 * Emit the elements of List<Flow<T>> on each update as List<T>.
 */
@ExperimentalCoroutinesApi
inline fun <reified T> List<Flow<T>>.pullUpFlow(): Flow<List<T>> {
    return combineEmptySafe(this) { it.toList() }
}

/**
 * Skipping the first distinct value means onChange and downstream see only later changes: 1, 1, 2,
 * 3 runs onChange(2) and onChange(3).
 */
fun <T> Flow<T>.onChange(onChange: suspend (T) -> Unit): Flow<T> = distinctUntilChanged()
    .drop(1)
    .onEach(onChange)

fun <T> Flow<T>.onCompletionWithLastValue(action: suspend FlowCollector<T>.(T?) -> Unit): Flow<T> =
    flow {
        // Stays null for an empty source, which a nullable T cannot tell apart from a null last
        // element; action runs only after the source completes without throwing.
        var last: T? = null
        this@onCompletionWithLastValue.collect {
            last = it
            emit(it)
        }
        action(last)
    }

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.runLatest(action: suspend (T) -> Unit): Flow<Unit> {
    // The returned flow emits no values; each new element cancels the action still running for the
    // previous one.
    return transformLatest {
        action(it)
    }
}


fun <K, V> Flow<Map<K, V>>.mapDiff(): Flow<MapDiff<K, V>> {
    return flow {
        // Starting empty makes the first emission report every entry as added; a diff is emitted
        // on each update even when both parts are empty.
        var previousUpdate: Map<K, V> = emptyMap()
        collect { update ->
            val removes = previousUpdate.keys - update.keys
            // With previous {a=1,b=2} and update {a=1,c=3}, this yields removed {b} and
            // addedOrUpdated {c=3}.
            val updates = update.filterNot { (key, value) ->
                val previousValue = previousUpdate[key]
                previousValue == value
            }
                .toMap()
            emit(MapDiff(removedKeys = removes, addedOrUpdated = updates))
            previousUpdate = update
        }
    }
}

/**
 * The null emitted on completion marks the end, so runningFold repeats the last value with the
 * flag set: initial 0 and source 1, 2 give (0,false), (1,false), (2,false), (2,true).
 */
fun <T> Flow<T>.markLastElement(initial: T): Flow<MarkedElement<T>> =
    map<T, MarkedElement<T>?> { MarkedElement(it, false) }
        .onCompletion { emit(null) }
        .runningFold(MarkedElement(initial, false)) { previous: MarkedElement<T>, current: MarkedElement<T>? ->
            if (current == null) {
                MarkedElement(previous.value, true)
            } else {
                MarkedElement(current.value, false)
            }
        }

/**
 * Run the given [getter] in a loop with the provided [interval].
 *
 * - FlowCollector emits values changes.
 * - Values are compared wit '==' operator, therefore they should implement equals method.
 * - The given [getter] will be executed in the FlowCollector's coroutine context.
 */
fun <T> observerFlow(interval: Duration = 100.milliseconds, getter: suspend () -> T): Flow<T> =
    flow {
        // The delay starts after the emit returns, so a slow collector lengthens the polling
        // period.
        while (currentCoroutineContext().isActive) {
            getter().also { emit(it) }
            delay(interval)
        }
    }
        .distinctUntilChanged()

/**
 * Emits [Unit] every [duration] while the collecting coroutine is active.
 */
fun intervalFlow(duration: Duration) = flow {
    // buffer(0) runs the loop in its own coroutine behind a rendezvous channel, so the delay
    // overlaps the collector's work instead of adding to it.
    while (currentCoroutineContext().isActive) {
        emit(Unit)
        delay(duration)
    }
}.buffer(0)

@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> StateFlow<T>.mapAsStateFlow(
    scope: CoroutineScope,
    transform: (T) -> R
): StateFlow<R> {
    // transform runs synchronously for the current value so the result starts filled; with Eagerly
    // it then runs again for that same value once collection begins.
    return map(transform)
        .stateIn(scope, SharingStarted.Eagerly, transform(this.value))
}

/**
 * Retries the flow on failure, calling [action] with the cause and the current backoff before waiting.
 */
inline fun <T> Flow<T>.backoff(
    maxBackoff: Duration,
    backoffStep: Duration,
    timeSource: TimeSource = TimeSource.Monotonic,
    crossinline action: suspend FlowCollector<T>.(Throwable, Duration) -> Unit,
): Flow<T> = flow {
    // Both variables live inside the flow builder, so each collection restarts at backoffStep.
    var currentBackoff = backoffStep
    var lastFailure: TimeMark? = null
    emitAll(this@backoff.retryWhen { cause, _ ->
        // Reset the backoff once the flow ran without failure for longer than maxBackoff
        if (lastFailure?.let { it.elapsedNow() > maxBackoff } == true) {
            currentBackoff = backoffStep
        }
        action(cause, currentBackoff)
        delay(currentBackoff)
        // Marked after the wait, so the reset check measures time since the retried run started;
        // with step 10ms and max 1s, waits go 10, 20, 30ms and cap at 1s.
        lastFailure = timeSource.markNow()
        currentBackoff = (currentBackoff + backoffStep).coerceAtMost(maxBackoff)
        true
    })
}

/**
 * Emits the first value right away and every following value only after its [timeout],
 * dropping values that are superseded in the meantime.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.debouncedState(timeout: (T) -> Duration): Flow<T> = flow {
    // mapLatest cancels a pending delay when a newer value arrives, so with timeout 100ms, values
    // B then C 50ms apart emit only C, 100ms after it arrived.
    var isFirst = true
    emitAll(this@debouncedState.mapLatest { value ->
        if (isFirst) {
            isFirst = false
        } else {
            delay(timeout(value))
        }
        value
    })
}

fun <T> Flow<T>.shareInWithErrorPropagationAndBackoff(
    scope: CoroutineScope,
    started: SharingStarted,
    replay: Int,
    maxBackoff: Duration = 1.seconds,
    backoffStep: Duration = 10.milliseconds,
): Flow<T> {
    // Failures travel through shareIn as Result values, so the upstream keeps retrying while each
    // subscriber rethrows; with replay above zero, a replayed failure is rethrown to new
    // subscribers.
    return map { Result.success(it) }
        .backoff(maxBackoff, backoffStep) { cause, _ -> emit(Result.failure(cause)) }
        .shareIn(scope, started, replay)
        .map { it.getOrThrow() }
}

fun <T> Flow<T>.stateInWithBackoff(
    coroutineScope: CoroutineScope,
    initialValue: T,
    maxBackoff: Duration = 1.seconds,
    backoffStep: Duration = 1.milliseconds,
    context: CoroutineContext = Dispatchers.Default,
    onError: suspend FlowCollector<T>.(Throwable, Duration) -> Unit,
): StateFlow<T> {
    // onError may emit fallback values into the state; flowOn moves the upstream and its retries
    // onto context.
    return backoff(maxBackoff, backoffStep, action = onError)
        .flowOn(context)
        .stateIn(coroutineScope, SharingStarted.Eagerly, initialValue)
}

fun <T> Flow<T>.stateInWithErrorPropagation(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: T,
): Flow<T> {
    // catch ends the upstream, so after one failure the state keeps that failure and every
    // collector rethrows it.
    return map { Result.success(it) }
        .catch { emit(Result.failure(it)) }
        .stateIn(scope, started, Result.success(initialValue))
        .map { it.getOrThrow() }
}

fun <T> Flow<T>.stateInWithErrorPropagationAndBackoff(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: Result<T>,
    maxBackoff: Duration = 1.seconds,
    backoffStep: Duration = 10.milliseconds,
): Flow<T> {
    // Taking a Result as initialValue lets the state start in a failed form.
    return map { Result.success(it) }
        .backoff(maxBackoff, backoffStep) { cause, _ -> emit(Result.failure(cause)) }
        .stateIn(scope, started, initialValue)
        .map { it.getOrThrow() }
}

fun <T> Flow<T>.withPrevious(): Flow<Pair<T, T>> = flow {
    // The flag, not a null check, tracks the first element so null values still pair; n elements
    // give n - 1 pairs.
    var hasPrevious = false
    var previous: T? = null
    this@withPrevious.collect { value ->
        if (hasPrevious) {
            @Suppress("UNCHECKED_CAST")
            emit((previous as T) to value)
        }
        previous = value
        hasPrevious = true
    }
}

/**
 * Falls back to the incoming value when the cache is empty or useCacheIfAvailable is false.
 */
fun <T> Flow<T>.withStateCache(
    updateCache: (T) -> UpdateCache<T>,
    useCacheIfAvailable: (T) -> Boolean,
): Flow<T> = withStateCacheTransform(updateCache) { cached, value ->
    (if (useCacheIfAvailable(value)) cached else null) ?: value
}

fun <T> Flow<T>.withStateCacheTransform(
    updateCache: (T) -> UpdateCache<T>,
    transform: (T?, T) -> T,
): Flow<T> = flow {
    // transform sees the cache as it was before the current value, which only then updates it for
    // the next element.
    var cache: T? = null
    this@withStateCacheTransform.collect { value ->
        emit(transform(cache, value))
        when (val update = updateCache(value)) {
            is UpdateCache.Set -> cache = update.value
            is UpdateCache.Clear -> cache = null
            else -> Unit
        }
    }
}
