/*
 * Fails a Flutter method call on the main dispatcher with code "method_error", the exception's
 * possibly-null message and no details.
 */
package de.daldaro.sdk.binding.flutter

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MethodChannel.Result.onMethodCallError11(e: Exception) = withContext(Dispatchers.Main) {
  error("method_error", e.message, null)
}
