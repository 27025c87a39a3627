@file:JvmName("ExceptionHeuristics")

package de.daldaro.core.shared.util

import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

import okhttp3.internal.http2.StreamResetException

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
  // Only the throwable itself is checked, not its causes. Order does not matter because every case
  // returns false.
  if (throwable is ConnectException) return false
  if (throwable is UnknownHostException) return false
  if (throwable is EOFException) return false
  if (throwable is SocketException) return false
  if (throwable is StreamResetException) return false
  // The message must match exactly. Any other wording of this error returns null.
  if (throwable is IOException && throwable.message == "Required SETTINGS preface not received")
    return false
  return null
}
