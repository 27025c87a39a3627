/*
 * Composable helpers that turn changing inputs into side effects or delayed state. Each helper
 * keeps a remembered mutable state across recompositions and starts a LaunchedEffect keyed on its
 * inputs. A key change cancels the running coroutine and starts a new one. The lambdas are read
 * through rememberUpdatedState, so a running coroutine calls the latest lambda without restarting.
 */
package de.daldaro.core.mobile.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.delay
import kotlin.time.Duration

/**
 * Runs [effect] with the previous and the new value whenever [value] changes;
 * the value from the first composition does not trigger it.
 */
@Composable
fun <T> LaunchedEffectOnChange(value: T, effect: suspend (previous: T, new: T) -> Unit) {
    val prevValue = remember { mutableStateOf(value) }
    val effectMemoized = rememberUpdatedState(effect)

    LaunchedEffect(value) {
        // On first composition the remembered value equals value, so nothing runs. If value
        // changes while effect is suspended, the coroutine is cancelled before the update below,
        // so the next run still reports the older previous value.
        if (prevValue.value != value) {
            effectMemoized.value(prevValue.value, value)
            prevValue.value = value
        }
    }
}

/**
 * Returns [value] only after it stayed unchanged for the duration computed by [duration].
 */
@Composable
fun <T> debouncedValue(
    value: T,
    initialValue: T,
    duration: (T) -> Duration
): T {
    val state = remember { mutableStateOf(initialValue) }
    val durationMemoized = rememberUpdatedState(duration)

    // Each new value cancels the pending delay. With 300 ms, changes at 0 and 100 ms produce one
    // write at 400 ms.
    LaunchedEffect(value) {
        delay(durationMemoized.value(value))
        state.value = value
    }

    return state.value
}

@Composable
fun <T> debouncedValue(
    value: T,
    initialValue: T,
    duration: Duration
): T {
    val state = remember { mutableStateOf(initialValue) }

    LaunchedEffect(value) {
        delay(duration)
        state.value = value
    }

    return state.value
}

/**
 * The starting value doubles as initialValue, so the first composition returns it at once.
 */
@Composable
fun <T> debouncedValue(
    value: T,
    duration: Duration
) = debouncedValue(value, value, duration)

@Composable
fun <T> launchAsyncValue(
    key1: Any?,
    key2: Any?,
    key3: Any?,
    initialValue: T,
    getValue: (suspend () -> T)
): T {
    val state = remember { mutableStateOf(initialValue) }
    val getValueMemoized = rememberUpdatedState(getValue)

    // initialValue is returned until the first fetch completes. A key change cancels an in-flight
    // fetch, so its stale result is never written.
    LaunchedEffect(key1, key2, key3) {
        state.value = getValueMemoized.value()
    }

    return state.value
}

@Composable
fun <T> launchAsyncValue(
    key1: Any?,
    key2: Any?,
    initialValue: T,
    getValue: (suspend () -> T)
): T {
    val state = remember { mutableStateOf(initialValue) }
    val getValueMemoized = rememberUpdatedState(getValue)

    LaunchedEffect(key1, key2) {
        state.value = getValueMemoized.value()
    }

    return state.value
}

@Composable
fun <T> launchAsyncValue(
    key: Any?,
    initialValue: T,
    getValue: (suspend () -> T)
): T {
    val state = remember { mutableStateOf(initialValue) }
    val getValueMemoized = rememberUpdatedState(getValue)

    LaunchedEffect(key) {
        state.value = getValueMemoized.value()
    }

    return state.value
}
