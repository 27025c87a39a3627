@file:JvmName("ErrorUtilKt")

package de.daldaro.core.shared.util

import java.util.concurrent.CancellationException

/**
 * The sequence starts with this throwable itself, then follows cause until it is null.
 */
fun Throwable.causes(): Sequence<Throwable> = sequence {
  var cause: Throwable? = this@causes
  while (cause != null) {
    yield(cause)
    cause = cause.cause
  }
}

/**
 * Re-throws the [throwable] if it is a [CancellationException] to avoid swallowing it inadvertently.
 */
fun rethrowCancellationException(throwable: Throwable) {
  // On the JVM, coroutine cancellation exceptions are this type, so they are thrown again here.
  if (throwable is CancellationException) {
    throw throwable
  }
}

@JvmName("rethrowCancellationExceptionReceiver")
fun Throwable.rethrowCancellationException() = rethrowCancellationException(this)

/**
 * Wraps [this] throwable in a [RuntimeException] carrying the given [message].
 */
fun Throwable.withContext(message: String): RuntimeException {
  // This returns the wrapper and does not throw it.
  return RuntimeException(message, this)
}
