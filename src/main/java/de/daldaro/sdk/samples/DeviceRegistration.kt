package de.daldaro.sdk.samples

import de.daldaro.sdk.api.DaldaroSDK

suspend fun deviceRegistrationSample(daldaroSDK: DaldaroSDK, deviceId: String, activationCode: String) {
    // Suspends until registration finishes. If it throws, the completion message below is never
    // printed.
    daldaroSDK.deviceManager.register(deviceId, activationCode)

    println("Device registration completed")
}

suspend fun deviceSelfRegistrationSample(daldaroSDK: DaldaroSDK, showToUser: suspend (userCode: String, verificationUri: String) -> Unit) {
    // The callback receives the user code and URI. The message below prints only after
    // selfRegistration returns.
    daldaroSDK.deviceManager.selfRegistration { newDeviceRegistrationFlow ->
        // Here you can show the user the user code and verification URI to complete the registration
        showToUser(newDeviceRegistrationFlow.userCode, newDeviceRegistrationFlow.verificationUri)
    }

    println("Device registration completed")
}
