/*
 * Declares the contract for a hands-free speech mode, which exposes persisted settings, speech
 * results, recording status, amplitude and device state as flows, alongside actions for sound and
 * text playback, permissions, Bluetooth and listening control. Callers read state through the
 * flows and change it through the suspend actions. The nested data types define the values those
 * flows carry.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.mobile.util.OSPermissionsUIRef
import de.daldaro.core.mobile.util.ResourceAudioLocation
import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.session.SpeechSession
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable

interface HandsfreeManager {
    val settings: Flow<Settings>
    /**
     * The element type is nullable, so collectors must handle null as well as the two result
     * kinds.
     */
    val handsfreeResults: SharedFlow<HandsfreeResult?>
    suspend fun setSettings(settings: Settings)

    val status: StateFlow<Status>
    val amplitude: Flow<Int>
    /**
     * Being a StateFlow, it always holds a current value; HandsfreeState.initialState supplies
     * all-false permissions and a disconnected headset.
     */
    val handsfreeState: StateFlow<HandsfreeState>

    val isEnabled: Flow<Boolean>
    val isActivated: Flow<Boolean>
    val isActivatedNotSuppressed: Flow<Boolean>
    val isRecording: Flow<Boolean>

    fun playSound(audioLocation: ResourceAudioLocation)

    suspend fun playText(text: String)

    suspend fun openAppPermissionSettings()

    fun checkMicrophonePermission()

    suspend fun requestPermissions(uiRef: OSPermissionsUIRef)

    suspend fun activateBluetooth()
    suspend fun openBluetoothDevicePicker()

    suspend fun stopListening()

    fun suppress(value: Boolean)

    data class Context(
        val recordingLabels: Map<String, String>,
        val formSessionId: String,
    )

    /**
     * Every result carries an id, and because the class is sealed, a when over it is exhaustive
     * with these two subclasses.
     */
    sealed class HandsfreeResult {
        abstract val id: String

        data class HandsfreeSpeechResult(
            override val id: String,
            val formSessionId: String,
            val speechSessionResult: SpeechSession.Result,
            val createdAt: Instant,
        ) : HandsfreeResult()

        data class HandsfreeError(
            override val id: String,
            val error: String,
        ) : HandsfreeResult()
    }

    /**
     * Each field has a default, so decoding input that lacks a field uses it; an empty object
     * yields handsfree off, wakeword on, audio feedback on and media buttons off.
     */
    @Serializable
    data class Settings(
        val isHandsfreeModeActive: Boolean = false,
        val isWakewordEnabled: Boolean = true,
        @Deprecated("should be implemented by industry specific managers")
        val isAudioFeedbackEnabled: Boolean = true,
        val useMediaButtons: Boolean = false,
    )

    data class HandsfreeState(
        val hasMicrophonePermission: Boolean,
        val hasBluetoothPermissions: Boolean,
        val isBluetoothActive: Boolean,
        val headsetState: HandsfreeHeadsetState,
    ) {
        companion object {
            val initialState =
                HandsfreeState(
                    hasMicrophonePermission = false,
                    hasBluetoothPermissions = false,
                    isBluetoothActive = false,
                    headsetState = HandsfreeHeadsetState.initialState,
                )
        }
    }

    @Serializable
    data class HandsfreeHeadsetState(
        val headsetStatus: HeadsetStatus,
        val deviceName: String?,
    ) {
        companion object {
            val initialState =
                HandsfreeHeadsetState(
                    headsetStatus = HeadsetStatus.HEADSET_DISCONNECTED,
                    deviceName = null,
                )
        }

        @Serializable
        enum class HeadsetStatus {
            HEADSET_DISCONNECTED,
            HEADSET_CONNECTING,
            HEADSET_CONNECTED,
            HEADSET_AUDIO_CONNECTED,
        }
    }
}
