/*
 * Wraps the SDK's senior-care speech manager for the Flutter binding. The results, pending
 * handsfree count and activation flows are passed through unchanged, and the recording state comes
 * from the core handsfree manager. createContext stores a new SeniorCareSpeechButtonUiContext in
 * flutterSeniorCareSpeechButtonUiManagers under a generated id. disposeContext removes that entry
 * and disposes it.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.shared.util.uuid
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechManager
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class FlutterSeniorCareSpeechManager {
    private val seniorCareSpeechManager: SeniorCareSpeechManager = DaldaroSDK.getInstance().seniorCare.seniorCareSpeechManager
    private val handsfreeManager: MutableStateFlow<Boolean> = DaldaroCore.instance.handsfreeManager.isRecording

    val results: Flow<DaldaroResult> = seniorCareSpeechManager.results
    val pendingHandsfreeResultsCount: Flow<Int> = seniorCareSpeechManager.pendingHandsfreeResultsCount
    val isHandsfreeActivated: Flow<Boolean> = seniorCareSpeechManager.isHandsfreeActivated

    /**
     * The mutable state flow is exposed only as a read-only Flow, so callers can observe it
     * through this property but cannot set it.
     */
    val isHandsfreeRecordingActive: Flow<Boolean> = handsfreeManager


    suspend fun activateHandsfree() {
        seniorCareSpeechManager.activateHandsfree()
    }

    fun createContext(): String {
        val uuid = uuid()
        flutterSeniorCareSpeechButtonUiManagers[uuid] = SeniorCareSpeechButtonUiContext()

        return uuid
    }

    suspend fun deactivateHandsfree() {
        seniorCareSpeechManager.deactivateHandsfree()
    }

    fun disposeContext(contextId: String) {
        // An unknown or already removed id makes remove return null, so nothing is disposed and no
        // error is raised.
        flutterSeniorCareSpeechButtonUiManagers.remove(contextId)?.dispose()
    }
}
