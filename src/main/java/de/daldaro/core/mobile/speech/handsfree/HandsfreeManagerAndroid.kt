/*
 * Android side of the handsfree feature: it runs a foreground HandsfreeService while isActivated
 * is true, publishes polled permission and Bluetooth state as flows, and passes sound requests on
 * to the bound service. The service connection writes the bound instance into the service state
 * flow. The headset state, media-button setting and notification info all follow that flow, so a
 * newly bound service picks up the current values. A separate pipeline turns Bluetooth SCO on or
 * off from the activation and headset state, and restarts itself with an adaptive delay after
 * errors.
 */
package de.daldaro.core.mobile.speech.handsfree

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.background.ActivityCounter
import de.daldaro.core.mobile.util.OSPermission
import de.daldaro.core.mobile.util.OSPermissionManager
import de.daldaro.core.mobile.util.OSPermissionsUIRef
import de.daldaro.core.mobile.util.ResourceAudioLocation
import de.daldaro.core.mobile.util.manageForegroundServiceLifecycle
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.shared.util.intervalFlow
import de.daldaro.core.shared.util.logger
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.updateAndGet

@OptIn(ExperimentalCoroutinesApi::class)
class HandsfreeManagerAndroid(
    val context: DaldaroInitContext,
    callbacks: HandsfreeManagerImpl.Callbacks,
    isActivated: Flow<Boolean>,
    settings: Flow<HandsfreeManager.Settings>,
    notificationInfo: Flow<HandsfreeManagerImpl.PlatformExtension.NotificationInfo>,
) : HandsfreeManagerImpl.PlatformExtension {
    private val activityCounter = ActivityCounter.getInstance(context.androidContext)
    private val logger = logger("HandsfreeManagerAndroid")
    private val osPermissionManager = OSPermissionManager(context)

    private val androidContext: Context = context.androidContext

    private val audioManager =
        androidContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val bluetoothManager =
        androidContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * Null until onServiceConnected and again after a disconnect; every sound method and derived
     * flow reads the service through here.
     */
    private val service = MutableStateFlow<HandsfreeService?>(null)

    /**
     * Counts requestPermissions calls for the lifetime of this object and is never reset.
     */
    private val requestPermissionCount = MutableStateFlow(0)
    /**
     * The single buffer slot lets the non-suspending tryEmit succeed while a collector is still
     * busy; a further trigger arriving in that time is dropped.
     */
    private val permissionCheckTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Re-checks RECORD_AUDIO every 10 seconds, or at once after checkMicrophonePermission, and
     * emits only when the result changes.
     */
    override val hasMicrophonePermission = merge(
        intervalFlow(10.seconds),
        permissionCheckTrigger,
    ).map {
        isGranted(Manifest.permission.RECORD_AUDIO)
    }.distinctUntilChanged()

    /**
     * Unlike the microphone flow this emits on every tick, even if the result has not changed. API
     * 31 and later need BLUETOOTH_CONNECT, while older versions need both legacy permissions.
     */
    override val hasBluetoothPermissions = intervalFlow(10.seconds).map {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isGranted(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            isGranted(Manifest.permission.BLUETOOTH) &&
                    isGranted(Manifest.permission.BLUETOOTH_ADMIN)
        }
    }

    /**
     * A null adapter, meaning the device has no Bluetooth, reads as inactive.
     */
    override val isBluetoothActive = intervalFlow(10.seconds).map {
        bluetoothManager.adapter?.isEnabled == true
    }

    /**
     * Reports initialState while no service is bound and switches to the new service's flow after
     * a reconnect.
     */
    override val headsetState =
        service.flatMapLatest { it?.headsetState ?: flowOf(HandsfreeManager.HandsfreeHeadsetState.initialState) }

    /**
     * Only opens the system enable dialog and does not wait for the user's answer. It throws
     * IllegalStateException on devices without an adapter.
     */
    override suspend fun activateBluetooth() {
        val bluetoothAdapter = (androidContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // Starting an activity from a context that may not be an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                enableBtIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                androidContext.startActivity(enableBtIntent)
            }
        } else {
            error("Bluetooth is not available on this device")
        }
    }

    /**
     * Triggers a check for microphone permission status.
     */
    override fun checkMicrophonePermission() {
        permissionCheckTrigger.tryEmit(Unit)
    }

    override suspend fun openAppPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", androidContext.packageName, null))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        androidContext.startActivity(intent)
    }

    override suspend fun openBluetoothDevicePicker() {
        val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        androidContext.startActivity(intent)
    }

    override fun playErrorSound() {
        // This and the other sound methods do nothing while no service is bound.
        service.value?.onError(audioManager)
    }

    override fun playRecordingIndicatorSound() {
        service.value?.playRecordingIndicatorSound(audioManager)
    }

    override fun playRecordingStartedSound() {
        service.value?.onStartRecording(audioManager)
    }

    override fun playRecordingStoppedSound() {
        service.value?.playRecordingStoppedSound(audioManager)
    }

    override fun playSound(audioLocation: ResourceAudioLocation) {
        service.value?.playSound(audioManager, audioLocation.resourceId)
    }

    override suspend fun requestPermissions(
        uiRef: OSPermissionsUIRef,
    ) {
        // If we request the permission three times, we should open the app settings.
        val current = requestPermissionCount.updateAndGet { it + 1 }
        // With the count this works out as follows: calls 1 and 2 show the system permission
        // dialog, and every call from the third onward opens the app settings instead.
        if (current >= 3) {
            openAppPermissionSettings()
        } else {
            osPermissionManager.request(
                uiRef, listOf(
                    OSPermission.MICROPHONE,
                    OSPermission.BLUETOOTH
                )
            )
        }
    }

    private fun isGranted(
        permission: String,
    ): Boolean {
        val result = androidContext.checkSelfPermission(permission)
        return result == PackageManager.PERMISSION_GRANTED
    }

    init {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(
                className: ComponentName,
                serviceBinder: IBinder
            ) {
                val binder = serviceBinder as HandsfreeService.HandsfreeServiceBinder
                val handsfreeService = binder.service
                // The service is initialized before it is published, so collectors of the service
                // flow never receive an uninitialized instance.
                handsfreeService.initialize(callbacks)

                service.value = handsfreeService
            }

            override fun onServiceDisconnected(arg0: ComponentName) {
                // Resetting to null makes headsetState fall back to its initial state and turns
                // the sound methods into no-ops.
                service.value = null
            }
        }

        // This service should only be running if someone wants to have it running
        manageForegroundServiceLifecycle(
            isActivated,
            androidContext,
            HandsfreeService::class,
            connection,
            sharedCoroutineScope,
            logger
        )

        // Fires onApplicationResumed on each emitted count above zero, including the first value
        // collected.
        activityCounter.createdActivityCount.onEach { activityCount ->
            if (activityCount > 0) {
                callbacks.onApplicationResumed()
            }
        }.launchIn(sharedCoroutineScope)

        // Re-applies the media-button setting whenever either the service or the settings change;
        // while the service is null the assignment is skipped.
        combine(
            service,
            settings,
        ) {
            service, settings ->
            service?.useMediaButtons?.value = settings.useMediaButtons
        }.launchIn(sharedCoroutineScope)

        // Re-applies the notification info whenever either input changes, so a freshly bound
        // service gets the latest value.
        combine(
            service,
            notificationInfo,
        ) {
            service, notificationInfo ->
            service?.notificationInfo?.value = notificationInfo
        }.launchIn(sharedCoroutineScope)

        // Start Bluetooth SCO while activated and a headset is connected, stop it otherwise.
        val scoFlow = combine(isActivated, headsetState) { a, b -> a to b }.mapLatest { (isActivated, headsetState) ->
            if (isActivated) {
                // While activated with no headset connected, SCO is left in whatever state it is
                // in.
                if (headsetState.headsetStatus == HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.HEADSET_CONNECTED) {
                    with(audioManager) {
                        // Restart SCO so it is set up for the currently connected headset.
                        isBluetoothScoOn = false
                        stopBluetoothSco()
                        isBluetoothScoOn = true
                        startBluetoothSco()
                    }
                }
            } else {
                with(audioManager) {
                    isBluetoothScoOn = false
                    stopBluetoothSco()
                }
            }
        }

        // On errors, retry after a delay that grows when errors follow each other quickly
        // and shrinks again when the last retry lies further back.
        val maxBackoff = 1.seconds
        // The retry delay always stays between 10 ms and 1 s.
        val backoffStep = 10.milliseconds
        val timeSource: TimeSource = TimeSource.Monotonic

        flow<Unit> {
            // This state lives inside the flow builder, so each collection starts with its own
            // backoff.
            var backoff = backoffStep
            var retriedAt: TimeMark? = null

            emitAll(
                scoFlow.retryWhen { e, _ ->
                    val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
                    // Example: on the first error, elapsed is infinite, the delay divides down to
                    // zero and is clamped to 10 ms. An error 100 ms after the last retry gives
                    // factor max(0.1, 0.5) = 0.5, so the delay doubles from 10 to 20 ms. An error
                    // 2 s later gives factor 2, so the delay halves, though never below 10 ms.
                    val factor = max(elapsed / maxBackoff, 0.5)
                    backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)

                    logger.i { "Error while starting Bluetooth Sco: $e. retrying in $backoff" }

                    delay(backoff)
                    // The time is marked after the delay, so the next elapsed value measures how
                    // long the restarted flow ran before failing.
                    retriedAt = timeSource.markNow()

                    // Returning true retries without limit, and each retry collects scoFlow again
                    // from its combined inputs.
                    true
                }
            )
        }.launchIn(sharedCoroutineScope)
    }
}
