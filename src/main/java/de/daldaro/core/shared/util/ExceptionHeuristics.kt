/*
 * Sorts throwables into real failures and expected conditions such as connectivity loss, timeouts,
 * cancellations and throttling. isFailure first asks isPlatformFailure, then decides by type, and
 * follows the cause chain when a cancellation or a generic exception has one. The extension and
 * property forms only call isFailure.
 */
@file:JvmName("ExceptionHeuristics")

package de.daldaro.core.shared.util

import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import okhttp3.internal.http2.StreamResetException
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.HttpStatusCode
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Returns true when the given throwable is an [OutOfMemoryError] (OOM).
 */
fun isOOMError(throwable: Throwable): Boolean {
  return throwable is OutOfMemoryError
}

/**
 * Returns false for known client connectivity issues, otherwise null which means "undecided".
 */
fun isPlatformFailure(throwable: Throwable): Boolean? {
  // The returned value is only ever false or null, never true.
  if (throwable is ConnectException) return false
  if (throwable is UnknownHostException) return false
  if (throwable is EOFException) return false
  if (throwable is SocketException) return false
  if (throwable is StreamResetException) return false
  // This is an exact, case-sensitive comparison with the message.
  if (throwable is IOException && throwable.message == "Required SETTINGS preface not received")
    return false
  return null
}

// Delegates to the cause, or null if there is none
private fun Throwable.isCauseFailure(): Boolean? = cause?.let(::isFailure)

// Timeouts, cancellations, 502/503/504 and 429 are not treated as failures
@Suppress("CyclomaticComplexMethod")
fun isFailure(throwable: Throwable): Boolean {
    // A non-null answer can only be false, so this only ever short-circuits toward "not a
    // failure".
    isPlatformFailure(throwable)?.let { return it }

    // For example, a CancellationException caused by a ConnectException gives false via the cause.
    // A 500 ServerResponseException gives true, while a 503 gives false.
    return when (throwable) {
        is RetryableRuntimeException -> false
        is CancellationException -> throwable.isCauseFailure()
            ?: false
        is HttpRequestTimeoutException,
        is ConnectTimeoutException,
        is SocketTimeoutException,
        -> false
        is ServerResponseException ->
            throwable.response.status.value !in setOf(
                HttpStatusCode.BadGateway.value,
                HttpStatusCode.ServiceUnavailable.value,
                HttpStatusCode.GatewayTimeout.value,
            )
        is ClientRequestException ->
            throwable.response.status.value !in setOf(HttpStatusCode.TooManyRequests.value)
        is IOException -> if (throwable.message == "Ping timeout") {
            false
        } else {
            // An IOException without a cause ends up as true.
            throwable.isCauseFailure() ?: true
        }
        else -> throwable.isCauseFailure() ?: true
    }
}

/**
 * Any ServerResponseException is excluded here, whatever its status, including the 500 that
 * isFailure would count.
 */
fun isNonServerResponseFailure(throwable: Throwable): Boolean {
    if (throwable is ServerResponseException) {
        return false
    }
    return isFailure(throwable)
}

/**
 * The JVM name keeps this from clashing with the static isFailure(Throwable) signature of the
 * top-level function.
 */
@JvmName("isFailureReceiver")
fun Throwable.isFailure(): Boolean = isFailure(this)

@get:JvmName("isFailureProperty")
val Throwable.isFailure: Boolean
    get() = isFailure(this)
