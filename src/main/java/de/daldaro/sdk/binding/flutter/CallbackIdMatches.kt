package de.daldaro.sdk.binding.flutter

// Matches a callback result to the pending request by its callback id.
internal fun callbackIdMatches(callbackId: String, result: FlutterConfigurationManager.CallbackResult<*>) =
    callbackId == result.callbackId
