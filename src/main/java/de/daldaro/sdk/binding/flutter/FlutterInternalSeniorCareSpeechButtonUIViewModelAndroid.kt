/*
 * Bridges a Flutter method channel to a wrapped view model, keyed by a context id. Dispatch calls
 * decode a JSON action, forward it, and reply null at once. uiState calls act as long polling:
 * Flutter sends the last state JSON it holds, and the reply is the first state whose JSON differs.
 * That wait runs on a background coroutine and replies on the main thread. Failures other than
 * cancellation reply as "flow_error".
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
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class FlutterInternalSeniorCareSpeechButtonUIViewModelAndroid(binaryMessenger: BinaryMessenger) :
        MethodChannel(
                binaryMessenger,
                "InternalSeniorCareSpeechButtonUIViewModel",
        ), MethodChannel.MethodCallHandler {
    private val eventChannels: List<EventChannel> = listOf()

    internal val wrappedModule = FlutterInternalSeniorCareSpeechButtonUIViewModel()

    init {
        // Registering itself means every call on this channel reaches onMethodCall.
        setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "InternalSeniorCareSpeechButtonUIViewModel_dispatch" -> {
                // Arguments are positional: contextId first, then the action JSON.
                val argList = call.arguments as List<*>
                val contextId = argList[0] as String
                val actionString = argList[1] as String
                val action = Json.decodeFromString<FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction>(actionString)
                wrappedModule.dispatch(contextId, action)
                result.success(null)
            }
            "InternalSeniorCareSpeechButtonUIViewModel_uiState" -> {
                val argList = call.arguments as List<*>
                // The order is reversed compared with dispatch. lastSent may be null on the first
                // poll, so the first emitted state is returned.
                val lastSentAsString = argList[0] as String?
                val contextId = argList[1] as String

                // Waiting runs off the calling thread, so the reply is sent later.
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        val json = Json {
                            // The same encoder builds both the comparison string and the reply, so
                            // the strings Flutter sends back match.
                            this.encodeDefaults = true
                        }

                        // Wait for the first state that differs from the one Flutter already has
                        val relevantStateChange = wrappedModule.uiState(contextId).first { newState ->
                            val newStateAsString = json.encodeToString(newState)
                            // If Flutter holds S1 and the flow emits S1 then S2, S1 is skipped and
                            // S2 returned.
                            newStateAsString != lastSentAsString
                        }

                        val relevantChangeAsString = json.encodeToString<FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewState>(relevantStateChange)

                        withContext(Dispatchers.Main) {
                            // Flutter requires results to be answered on the main thread.
                            result.success(relevantChangeAsString)
                        }
                    } catch(e: Exception) {
                        // Cancellation is rethrown so it propagates rather than being reported as
                        // an error.
                        if (e is CancellationException) { throw e; }
                        withContext(Dispatchers.Main) {
                            result.error("flow_error", e.message, null)
                        }
                    }
                }
            }
            else -> result.notImplemented()
        }
    }

}
