/*
 * Connects a Kotlin speech-manager module to Dart over one MethodChannel named
 * "SeniorCareSpeechManager" and one EventChannel that streams serialized results. Each incoming
 * call is routed by name. Context creation and disposal reply at once. Handsfree activation and
 * deactivation run in a coroutine on the Default dispatcher and reply on the Main thread. The
 * three state queries form a long-poll protocol: Dart sends the last value it saw, and Kotlin
 * replies only once the matching flow emits something different, so Dart can loop to follow
 * changes.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.flutterkmp.toEventStreamHandler
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult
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
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Registers itself as both the channel and its handler, so building one instance over a
 * BinaryMessenger is all the setup needed.
 */
class FlutterSeniorCareSpeechManagerAndroid(binaryMessenger: BinaryMessenger) : MethodChannel(binaryMessenger, "SeniorCareSpeechManager"),
    MethodChannel.MethodCallHandler {
    /**
     * Every branch of onMethodCall delegates to this single instance, so contexts and handsfree
     * state are shared across all calls from Dart.
     */
    internal val wrappedModule = FlutterSeniorCareSpeechManager()
    /**
     * Keeps the EventChannel instances referenced for as long as this object lives.
     */
    private val eventChannels: List<EventChannel>

    init {
        // The Dart side must listen on exactly this name, which is the method-channel name plus
        // "_results".
        val eventChannel_results = EventChannel(binaryMessenger, "SeniorCareSpeechManager_results")
        // Each event is encoded with the DaldaroResult serializer before it reaches Dart.
        eventChannel_results.setStreamHandler(wrappedModule.results.toEventStreamHandler(DaldaroResult.serializer()))
        eventChannels = listOf(
            eventChannel_results
        )
        // Routes every call on this channel to onMethodCall below.
        setMethodCallHandler(this)
    }

    /**
     * Synchronous branches reply before returning. Asynchronous branches launch a coroutine and
     * return at once, leaving the reply to complete later on Main, since Flutter expects Result
     * methods to be called on the platform thread.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "SeniorCareSpeechManager_createContext" -> {
                // The id goes back to Dart unchanged, and Dart passes it back to disposeContext.
                val id = wrappedModule.createContext()
                val json = Json { encodeDefaults = true }
                result.success(id)
            }
            "SeniorCareSpeechManager_disposeContext" -> {
                // Arguments arrive as a positional list. A missing or non-string first element
                // throws here, and this branch does not catch it.
                val id = call.arguments<List<Any?>>()[0] as String
                wrappedModule.disposeContext(id)
                result.success(null)
            }
            "SeniorCareSpeechManager_activateHandsfree" -> {
                // A fresh scope per call keeps the suspend call off the platform thread.
                val scope = CoroutineScope(Dispatchers.Default)
                scope.launch {
                    try {
                        wrappedModule.activateHandsfree()
                        withContext(Dispatchers.Main) {
                            result.success(null)
                        }
                    } catch (ce: CancellationException) {
                        // Rethrowing keeps cancellation from being reported to Dart as a
                        // method_error.
                        throw ce
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.error("method_error", e.message, null)
                        }
                    }
                }
                return
            }
            "SeniorCareSpeechManager_deactivateHandsfree" -> {
                val scope = CoroutineScope(Dispatchers.Default)
                scope.launch {
                    try {
                        wrappedModule.deactivateHandsfree()
                        withContext(Dispatchers.Main) {
                            result.success(null)
                        }
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.error("method_error", e.message, null)
                        }
                    }
                }
                return
            }
            "SeniorCareSpeechManager_isHandsfreeActivated" -> {
                // previous is the JSON text of the last value Dart saw, or null on the first call.
                // If previous is "true" and the flow holds true, the call waits until false
                // arrives and replies "false". With null, any encoded value differs, so the
                // current value returns immediately.
                val previous = call.arguments<List<Any?>>()[0] as String?
                val scope = CoroutineScope(Dispatchers.Default)
                scope.launch {
                    try {
                        val json = Json { encodeDefaults = true }
                        // Waits for the first value that differs from the one the caller already has
                        val value = wrappedModule.isHandsfreeActivated.first {
                            json.encodeToString(it) != previous
                        }
                        // Encoded with the same Json settings as the comparison, so Dart can send
                        // this text back unchanged as the next previous.
                        val serializedNext = json.encodeToString(value)
                        withContext(Dispatchers.Main) {
                            result.success(serializedNext)
                        }
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            // The "flow_error" code separates flow failures from the
                            // "method_error" that the handsfree actions use.
                            result.error("flow_error", e.message, null)
                        }
                    }
                }
                return
            }
            "SeniorCareSpeechManager_isHandsfreeRecordingActive" -> {
                // Follows the same long-poll protocol as isHandsfreeActivated.
                val previous = call.arguments<List<Any?>>()[0] as String?
                val scope = CoroutineScope(Dispatchers.Default)
                scope.launch {
                    try {
                        val json = Json { encodeDefaults = true }
                        // Waits for the first value that differs from the one the caller already has
                        val value = wrappedModule.isHandsfreeRecordingActive.first {
                            json.encodeToString(it) != previous
                        }
                        val serializedNext = json.encodeToString(value)
                        withContext(Dispatchers.Main) {
                            result.success(serializedNext)
                        }
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.error("flow_error", e.message, null)
                        }
                    }
                }
                return
            }
            "SeniorCareSpeechManager_pendingHandsfreeResultsCount" -> {
                // The count travels as a plain Int, so it is compared directly rather than as
                // JSON.
                val previous = call.arguments<List<Any?>>()[0] as Int?
                val scope = CoroutineScope(Dispatchers.Default)
                scope.launch {
                    try {
                        // Waits for the first value that differs from the one the caller already has
                        val value = wrappedModule.pendingHandsfreeResultsCount.first {
                            // For example, with previous 2 and the flow emitting 2 and then 3, the
                            // reply is 3.
                            previous == null || it != previous
                        }
                        withContext(Dispatchers.Main) {
                            result.success(value)
                        }
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            result.error("flow_error", e.message, null)
                        }
                    }
                }
                return
            }
            else -> {
                // Dart receives a MissingPluginException for any unrecognised method name.
                result.notImplemented()
            }
        }
    }
}
