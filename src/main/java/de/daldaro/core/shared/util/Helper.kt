/*
 * Small extension helpers for flattening an exception's cause chain into text, applying a step
 * only when an argument is non-null, casting with a descriptive error, and narrowing map types
 * after dropping nulls. They also turn Result failures and coroutine timeouts into exceptions that
 * carry context.
 */
package de.daldaro.core.shared.util

import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Helper to get all causes in chain as string
 */
public fun Throwable.allMessages(): String {
    // Recurses into each cause, so a two-level chain gives "IllegalStateException: outer\nCaused
    // by: IOException: inner".
    return "${this::class.simpleName}: $message${
        cause?.let { cause -> "\nCaused by: ${cause.allMessages()}" } ?: ""
    }"
}

public inline fun <T, V> T.applyIfNotNull(parameter: V?, block: T.(param: V) -> T): T {
    return if (parameter != null) {
        this.block(parameter)
    } else {
        this
    }
}

public inline fun <I : Any, reified T : I> checkType(value: I?): T? =
    if (value !is T) {
        // Null is never a T, so null input ends here instead of returning null.
        error("Expected type ${T::class.simpleName} but was $value")
    } else {
        value
    }

@JvmName("checkTypeReceiver")
public inline fun <I : Any, reified T : I> I?.checkType(): T? =
    if (this !is T) {
        error("Expected type ${T::class.simpleName} but was $this")
    } else {
        this
    }

/**
 * The unchecked cast holds because all null keys were just removed.
 */
public inline fun <T : Any, V> Map<T?, V>.filterKeysNotNull(): Map<T, V> =
    filterKeys { it != null } as Map<T, V>

public inline fun <T, V : Any> Map<T, V?>.filterValuesNotNull(): Map<T, V> =
    filterValues { it != null } as Map<T, V>

/**
 * Alternative to getOrThrow - with context information and where CancellationExceptions are directly rethrown
 */
public fun <T> Result<T>.getOrRethrowWithContext(context: String): T = exceptionOrNull().let { e ->
    when (e) {
        null -> getOrThrow()
        is CancellationException -> throw e
        else -> throw IllegalStateException(context, e)
    }
}

/**
 * Wraps [withTimeout] and rethrows a timeout as [RetryableTimeoutException].
 */
public suspend inline fun <T> withTimeoutOrRetryable(
    duration: Duration,
    crossinline block: suspend CoroutineScope.() -> T
): T = try {
    withTimeout(duration) { block() }
} catch (e: TimeoutCancellationException) {
    // TimeoutCancellationException is a CancellationException, which getOrRethrowWithContext would
    // rethrow bare.
    throw RetryableTimeoutException("Timeout after $duration")
}
