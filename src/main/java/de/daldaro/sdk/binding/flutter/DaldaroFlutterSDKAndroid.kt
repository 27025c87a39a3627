/*
 * Receives Flutter calls on the method channel named DaldaroSDK and forwards them to
 * DaldaroFlutterSDK. The init block registers this object as its own handler. Reset runs in a
 * background coroutine and replies later; setUser decodes a JSON argument and replies at once.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.user.User
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

internal class DaldaroFlutterSDKAndroid(binaryMessenger: BinaryMessenger) : MethodChannel(binaryMessenger, "DaldaroSDK"), MethodChannel.MethodCallHandler {

  private val wrappedModule = DaldaroFlutterSDK()

  init {
    setMethodCallHandler(this)
  }

  private val eventChannels = listOf<EventChannel>()


  override fun onMethodCall(call: MethodCall, result: Result) {
    when (call.method) {
      "DaldaroSDK_reset" -> {
        // Each reset call gets a new scope on Dispatchers.Default, and every reply switches back
        // to Dispatchers.Main.
        CoroutineScope(Dispatchers.Default).launch {
          try {
            wrappedModule.reset()
            withContext(Dispatchers.Main) {
              result.success(null)
            }
          } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as method_error.
            throw e
          } catch (e: Exception) {
            withContext(Dispatchers.Main) {
              result.error("method_error", e.message, null)
            }
          }
        }
      }
      "DaldaroSDK_setUser" -> {
        // Expects a list whose first element is a JSON string. Here a wrong shape or bad JSON
        // throws out of onMethodCall rather than being sent through result.error.
        val args = call.arguments as List<*>
        val arg0Json = args[0] as String
        val arg0 = Json.decodeFromString<User>(arg0Json)
        wrappedModule.setUser(arg0)
        result.success(null)
      }
      else -> result.notImplemented()
    }
  }
}
