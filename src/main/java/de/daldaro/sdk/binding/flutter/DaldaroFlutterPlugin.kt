package de.daldaro.sdk.binding.flutter

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

/**
 * The binding's start: a Flutter host attaches it to its engine, and it puts the SDK's six method
 * channels (with their event channels) on the engine's messenger. DaldaroSDK must be initialised
 * before. Detached, the channels take no more calls.
 */
class DaldaroFlutterPlugin : FlutterPlugin {

    private var channels: List<MethodChannel> = emptyList()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val messenger = binding.binaryMessenger
        channels = listOf(
            DaldaroFlutterSDKAndroid(messenger),
            FlutterDeviceManagerAndroid(messenger),
            FlutterConfigurationManagerAndroid(messenger),
            FlutterSeniorCareSpeechManagerAndroid(messenger),
            FlutterSeniorCareSpeechButtonUIManagerAndroid(messenger),
            FlutterInternalSeniorCareSpeechButtonUIViewModelAndroid(messenger),
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channels.forEach { it.setMethodCallHandler(null) }
        channels = emptyList()
    }
}
