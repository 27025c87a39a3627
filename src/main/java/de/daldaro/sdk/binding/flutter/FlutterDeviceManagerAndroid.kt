/*
 * Exposes a FlutterDeviceManager to Dart through a method channel named "DeviceManager" and one
 * event channel. Each incoming call name is turned into a coroutine that either calls the wrapped
 * module or reads one of its flows, and the result is sent back on the main dispatcher. Flow
 * properties work as long polls: Dart passes the last value it saw, and the reply waits for the
 * first value that differs, so Dart must call again to see the next change. Boolean values travel
 * as JSON text, and plain methods reply with null. Failures come back as "flow_error" or
 * "method_error".
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.flutterkmp.toEventStreamHandler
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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class FlutterDeviceManagerAndroid(binaryMessenger: BinaryMessenger) :
    MethodChannel(binaryMessenger, "DeviceManager"), MethodChannel.MethodCallHandler {

    /**
     * One instance serves every call and the event stream, so all of them see the same state.
     */
    private val wrappedModule = FlutterDeviceManager()

    private /**@property Keep references to EventChannel in order to avoid garbage collection. */
    val eventChannels: List<EventChannel>

    init {
        // The channel name must match the one the Dart side listens on.
        val eventChannel = EventChannel(binaryMessenger, "DeviceManager_selfRegistrationBrowserFlow")
        eventChannel.setStreamHandler(
            wrappedModule.selfRegistrationBrowserFlow.toEventStreamHandler(FlutterDeviceManager.BrowserFlow.serializer())
        )
        eventChannels = listOf(eventChannel)
        // The handler is registered only after the event channel is set up.
        setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "DeviceManager_deviceId" -> {
                // The argument must be a list whose first element is the last value Dart saw, or
                // null. This cast runs outside the try block, so a wrong shape throws here instead
                // of being answered with "flow_error".
                val lastValue = (call.arguments as List<*>)[0] as String?
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        // Example: with lastValue "abc", emissions "abc" then "xyz" give the reply
                        // "xyz". With null, the first non-null value is returned.
                        val value = wrappedModule.deviceId.first { it != lastValue }
                        withContext(Dispatchers.Main) {
                            // Flutter requires replies to be sent on the platform thread, hence
                            // the switch to Main.
                            result.success(value)
                        }
                    } catch (ce: CancellationException) {
                        // Rethrowing keeps coroutine cancellation from turning into an error
                        // reply.
                        throw ce
                    } catch (error: Exception) {
                        withContext(Dispatchers.Main) {
                            result.error("flow_error", error.message, null)
                        }
                    }
                }
            }
            "DeviceManager_selfRegistration" -> {
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        // This suspends until self-registration finishes, and only then is null
                        // sent back.
                        wrappedModule.selfRegistration()
                        withContext(Dispatchers.Main) {
                            result.success(null)
                        }
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (error: Exception) {
                        withContext(Dispatchers.Main) {
                            result.error("method_error", error.message, null)
                        }
                    }
                }
            }
            "DeviceManager_isRegistered" -> {
                val lastValue = (call.arguments as List<*>)[0] as String?
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        val json = Json {
                            encodeDefaults = true
                        }
                        // Values are compared as JSON text. Example: lastValue "true" skips every
                        // true and replies "false" once false is emitted. With null, the first
                        // value is returned at once.
                        val value = wrappedModule.isRegistered.first { json.encodeToString(Boolean.serializer(), it) != lastValue }
                        val jsonString = json.encodeToString(Boolean.serializer(), value)
                        withContext(Dispatchers.Main) {
                            result.success(jsonString)
                        }
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (error: Exception) {
                        withContext(Dispatchers.Main) {
                            result.error("flow_error", error.message, null)
                        }
                    }
                }
            }
            "DeviceManager_areCredentialsValid" -> {
                val lastValue = (call.arguments as List<*>)[0] as String?
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        val json = Json {
                            encodeDefaults = true
                        }
                        // This follows the same JSON-text comparison as isRegistered.
                        val value = wrappedModule.areCredentialsValid.first { json.encodeToString(Boolean.serializer(), it) != lastValue }
                        val jsonString = json.encodeToString(Boolean.serializer(), value)
                        withContext(Dispatchers.Main) {
                            result.success(jsonString)
                        }
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (error: Exception) {
                        withContext(Dispatchers.Main) {
                            result.error("flow_error", error.message, null)
                        }
                    }
                }
            }
            "DeviceManager_register" -> {
                // Both arguments must be non-null strings at positions 0 and 1. A null or missing
                // value throws before the coroutine starts.
                val deviceId = (call.arguments as List<*>)[0] as String
                val access_token = (call.arguments as List<*>)[1] as String
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        wrappedModule.register(deviceId, access_token)
                        withContext(Dispatchers.Main) {
                            result.success(null)
                        }
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (error: Exception) {
                        withContext(Dispatchers.Main) {
                            result.error("method_error", error.message, null)
                        }
                    }
                }
            }
            else -> result.notImplemented()
        }
    }
}
