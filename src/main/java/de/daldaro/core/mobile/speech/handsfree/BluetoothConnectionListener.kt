/*
 * Tracks the Bluetooth headset's connection and audio state and publishes them together as
 * headsetState. Two sources write the same connection state. Broadcast intents report connection
 * and audio changes as they happen. Once the headset profile proxy is available, a poll also reads
 * its connected devices every 10 seconds. Audio state comes only from broadcasts. If polling
 * fails, it restarts after a delay and resets the state to Disconnected. onDestroy unregisters the
 * receiver and cancels the scope that owns the proxy and the poll.
 */
package de.daldaro.core.mobile.speech.handsfree

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.speech.handsfree.BluetoothConnectionListener.DeviceConnectionState.Connected
import de.daldaro.core.mobile.speech.handsfree.BluetoothConnectionListener.DeviceConnectionState.Connecting
import de.daldaro.core.mobile.speech.handsfree.BluetoothConnectionListener.DeviceConnectionState.Disconnected
import de.daldaro.core.mobile.speech.handsfree.BluetoothConnectionListener.DeviceConnectionState.Disconnecting
import de.daldaro.core.mobile.util.goAsync
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.shared.util.createSupervisedChildScope
import de.daldaro.core.shared.util.intervalFlow
import de.daldaro.core.shared.util.logger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn

class BluetoothConnectionListener(private val context: Context) {
    private val logger: Logger = logger(BluetoothConnectionListener::class.java.name)
    private val bluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * Both the broadcast receiver and the poll loop write this, and the last write wins. A
     * broadcast's Connecting or Disconnecting value can be replaced by the next poll's Connected
     * or Disconnected.
     */
    private val headsetConnectionState = MutableStateFlow<DeviceConnectionState>(DeviceConnectionState.Disconnected)
    /**
     * Written only by audio broadcasts. headsetState reads it only while the connection state is
     * Connected.
     */
    private val isAudioConnected = MutableStateFlow(false)

    /**
     * Owns the profile-proxy flow and the poll loop. Cancelling it in onDestroy stops both.
     */
    private val listenerScope = sharedCoroutineScope.createSupervisedChildScope()

    /**
     * The audio flag only refines the Connected case. For example, Connected("X") with audio true
     * becomes HEADSET_AUDIO_CONNECTED with "X". Disconnecting is reported as HEADSET_DISCONNECTED
     * but keeps the device name, while Disconnected carries no name.
     */
    val headsetState = combine(headsetConnectionState, isAudioConnected) { state, audioConnected ->
        when (state) {
            DeviceConnectionState.Disconnected -> HandsfreeManager.HandsfreeHeadsetState(
                HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.HEADSET_DISCONNECTED,
                null,
            )

            is DeviceConnectionState.Connecting -> HandsfreeManager.HandsfreeHeadsetState(
                HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.HEADSET_CONNECTING,
                state.deviceName,
            )

            is DeviceConnectionState.Connected -> HandsfreeManager.HandsfreeHeadsetState(
                if (audioConnected) {
                    HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.HEADSET_AUDIO_CONNECTED
                } else {
                    HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.HEADSET_CONNECTED
                },
                state.deviceName,
            )

            is DeviceConnectionState.Disconnecting -> HandsfreeManager.HandsfreeHeadsetState(
                HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.HEADSET_DISCONNECTED,
                state.deviceName,
            )
        }
    }

    private val headsetBroadcastReceiver = object : BroadcastReceiver() {
        // goAsync moves handling into a coroutine on Dispatchers.Default. Intents with any other
        // action are ignored.
        override fun onReceive(context: Context, intent: Intent) = goAsync(sharedCoroutineScope, Dispatchers.Default) {
            when (intent.action) {
                BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> onConnectionChange(intent)

                BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED -> onAudioChange(intent)
            }
        }

        fun onAudioChange(intent: Intent) {
            // A missing extra defaults to disconnected and so gives false. Connecting also counts
            // as not connected. Any other value throws inside the handler coroutine.
            val audioState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_DISCONNECTED)
            val isAudioConnected = when (audioState) {
                BluetoothHeadset.STATE_AUDIO_CONNECTED -> true

                BluetoothHeadset.STATE_AUDIO_CONNECTING, BluetoothHeadset.STATE_AUDIO_DISCONNECTED -> false

                else -> error("Unknown audio state: $audioState")
            }

            this@BluetoothConnectionListener.isAudioConnected.value = isAudioConnected
        }

        // The device extra is required because of the !! on it, and an intent without it throws.
        // The device name is kept for every state except Disconnected.
        fun onConnectionChange(intent: Intent) {
            val connectionState =
                intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED)
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!
            val newState = when (connectionState) {
                BluetoothHeadset.STATE_CONNECTED -> Connected(device.name)

                BluetoothHeadset.STATE_CONNECTING -> Connecting(device.name)

                BluetoothHeadset.STATE_DISCONNECTED -> Disconnected

                BluetoothHeadset.STATE_DISCONNECTING -> Disconnecting(device.name)

                else -> error("Unknown Bluetooth connection state: $connectionState")
            }

            headsetConnectionState.value = newState
        }
    }

    /**
     * Emits the profile proxy when the service connects and null when it disconnects. Eagerly with
     * a null initial value means the proxy is requested as soon as the object is built. When
     * listenerScope is cancelled, awaitClose closes whatever proxy is held. Without an adapter the
     * value stays null, so no polling ever starts.
     */
    private val bluetoothHeadset = callbackFlow {
        var headset: BluetoothHeadset? = null

        val listener = object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                headset = proxy as BluetoothHeadset
                trySend(headset)
                logger.i { "onServiceConnected" }
            }

            override fun onServiceDisconnected(profile: Int) {
                headset = null
                trySend(headset)
            }
        }

        val adapter = bluetoothManager.adapter
        if (adapter == null) {
            logger.w { "No bluetooth adapter available, headset state will not be tracked" }
        } else {
            adapter.getProfileProxy(context, listener, BluetoothProfile.HEADSET)
        }

        awaitClose { adapter?.closeProfileProxy(BluetoothProfile.HEADSET, headset) }
    }.stateIn(listenerScope, SharingStarted.Eagerly, null)

    /**
     * Both registrations use the same receiver object, so the single unregister in onDestroy
     * removes both.
     */
    init {
        context.registerReceiver(
            headsetBroadcastReceiver,
            IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED),
        )

        context.registerReceiver(
            headsetBroadcastReceiver,
            IntentFilter(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED),
        )

        // flatMapLatest cancels the poll for an old proxy when a new value arrives. A null proxy
        // polls nothing and leaves the state as the broadcasts set it.
        val headsetFlow = bluetoothHeadset.flatMapLatest { headset ->
            if (headset != null) {
                intervalFlow(10.seconds).onEach {
                    // A SecurityException is treated as no connected devices, which sets the state
                    // to Disconnected. Any other exception fails the flow and goes to retryWhen
                    // below.
                    val connectedDevices = runCatching {
                        headset.connectedDevices
                    }.recoverCatching { exception ->
                        if (exception is SecurityException) {
                            emptyList()
                        } else {
                            throw exception
                        }
                    }.getOrThrow()

                    if (connectedDevices.isNotEmpty()) {
                        // singleOrNull gives null when more than one device is connected. That
                        // raises an error, and the retry path then resets the state to
                        // Disconnected.
                        val device = connectedDevices.singleOrNull()

                        if (device == null) {
                            error("Multiple devices connected")
                        } else {
                            headsetConnectionState.value = Connected(device.name)
                        }
                    } else {
                        headsetConnectionState.value = Disconnected
                    }
                }
            } else {
                emptyFlow()
            }
        }

        // Retries the headset polling with a backoff between one and at most one second
        flow {
            val backoffStep = 1.seconds
            val maxBackoff = 1.seconds
            var backoff = backoffStep

            var retriedAt: TimeMark? = null
            emitAll(
                headsetFlow.retryWhen { cause, _ ->
                    val sinceLastRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
                    // Because backoffStep and maxBackoff are both 1 second, coerceIn always yields
                    // 1 second. On the first retry, sinceLastRetry is infinite, so the factor is
                    // infinite, backoff/factor is 0, and that is raised to 1s. A retry 0.3s after
                    // the last one uses factor 0.5, giving 2s, which is capped at 1s.
                    val factor = maxOf(sinceLastRetry / maxBackoff, 0.5)

                    backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)

                    logger.d { "Error while listening for bluetooth headset: ${cause.allMessages()}, retrying in $backoff" }

                    // Reset the connection state while retrying
                    headsetConnectionState.value = Disconnected

                    delay(backoff)
                    // The mark is taken after the delay, so sinceLastRetry measures the time since
                    // the last restart, not since the last failure.
                    retriedAt = TimeSource.Monotonic.markNow()
                    // Always returning true retries without limit, until listenerScope is
                    // cancelled.
                    true
                },
            )
        }.launchIn(listenerScope)
    }

    /**
     * Unregistering while the receiver is not registered throws, so this is meant to run once.
     * Cancelling the scope ends the poll and lets awaitClose close the proxy, and nothing restarts
     * them afterwards.
     */
    fun onDestroy() {
        context.unregisterReceiver(headsetBroadcastReceiver)
        listenerScope.cancel()
    }

    sealed class DeviceConnectionState {
        data class Connected(val deviceName: String) : DeviceConnectionState()

        data class Connecting(val deviceName: String) : DeviceConnectionState()

        data class Disconnecting(val deviceName: String) : DeviceConnectionState()

        object Disconnected : DeviceConnectionState()
    }
}
