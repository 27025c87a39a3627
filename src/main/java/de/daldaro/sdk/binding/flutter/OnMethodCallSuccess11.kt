/*
 * Completes a Flutter method call with a null success result, switching to the main dispatcher
 * before replying.
 */
package de.daldaro.sdk.binding.flutter

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MethodChannel.Result.onMethodCallSuccess11() = withContext(Dispatchers.Main) {
  success(null)
}
