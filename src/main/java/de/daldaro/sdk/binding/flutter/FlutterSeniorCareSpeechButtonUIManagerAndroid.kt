/*
 * Lets Flutter drive a FlutterSeniorCareSpeechButtonUIManager over the method channel
 * "SeniorCareSpeechButtonUIManager", with the channel registered as its own call handler. Each
 * call sends a positional argument list whose first entry is a context id string. Setter calls
 * unpack the list, forward to the wrapped module and reply success(null) at once. isSpeechUIOpen
 * works as a long poll: Dart sends the last serialized value it saw, and a background coroutine
 * replies only once the module's flow emits a value whose JSON differs.
 */
package de.daldaro.sdk.binding.flutter

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

class FlutterSeniorCareSpeechButtonUIManagerAndroid(binaryMessenger: BinaryMessenger): MethodChannel(binaryMessenger, "SeniorCareSpeechButtonUIManager"), MethodChannel.MethodCallHandler {
    init {
        this.setMethodCallHandler(this)
    }
        
    val wrappedModule = FlutterSeniorCareSpeechButtonUIManager()


    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
        "SeniorCareSpeechButtonUIManager_setIsVisible" -> {
            val args = call.arguments as List<*>
            val arg0 = args[0] as String
            // Visibility arrives as a JSON string that is decoded here, so "true" becomes true,
            // while sizes and paddings arrive already as Double.
            val arg1 = Json.decodeFromString<Boolean>(args[1] as String)
            wrappedModule.setIsVisible(arg0, arg1)
            result.success(null)
        }
        "SeniorCareSpeechButtonUIManager_setSpeechButtonSize" -> {
            val args = call.arguments as List<*>
            val arg0 = args[0] as String
            val arg1 = args[1] as Double
            wrappedModule.setSpeechButtonSize(arg0, arg1)
            result.success(null)
        }
        "SeniorCareSpeechButtonUIManager_setSpeechButtonBottomPadding" -> {
            val args = call.arguments as List<*>
            val arg0 = args[0] as String
            val arg1 = args[1] as Double
            wrappedModule.setSpeechButtonBottomPadding(arg0, arg1)
            result.success(null)
        }
        "SeniorCareSpeechButtonUIManager_isSpeechUIOpen" -> {
            val args = call.arguments as List<*>
            // A null previous value never equals an encoded string, so the first emitted value is
            // returned at once.
            val previousValue = args[0] as String?
            val arg0 = args[1] as String

            // Completes with the first value whose serialized form differs from the previous one
            CoroutineScope(Dispatchers.Default).launch {
                try {
                     val json = Json {
                         encodeDefaults = true
                     }
                    val flow = wrappedModule.isSpeechUIOpen(arg0)
                    val next = flow.first { json.encodeToString(it) != previousValue }
                    val serializedNext = json.encodeToString(next)
                    // The reply to MethodChannel.Result is sent from the main thread, not from the
                    // Default dispatcher.
                    withContext(Dispatchers.Main) {
                        result.success(serializedNext)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine can stop normally instead of being
                    // reported to Dart as a flow error.
                    throw e
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // Any other failure is reported to Dart with the code "flow_error",
                        // including the flow ending before it emits a differing value, since first
                        // then throws.
                        result.error("flow_error", e.message, null)
                    }
                }
            }
        }
        "SeniorCareSpeechButtonUIManager_setSpeechButtonHorizontalPadding" -> {
            val args = call.arguments as List<*>
            val arg0 = args[0] as String
            val arg1 = args[1] as Double
            wrappedModule.setSpeechButtonHorizontalPadding(arg0, arg1)
            result.success(null)
        }
        else -> result.notImplemented()
        }
    }

    private val eventChannels: List<EventChannel> = listOf<EventChannel>(
        
    )

}
