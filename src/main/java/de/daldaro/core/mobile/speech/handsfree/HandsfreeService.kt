/*
 * Runs handsfree recording mode as a foreground service. It keeps an ongoing notification that
 * shows whether recording is active or an error occurred, plays short cue sounds, and passes
 * media-button presses and system-setting changes to externally supplied callbacks. A client
 * binds, gets the service through the binder, then calls initialize; until then, events reach a
 * null callbacks object and are dropped. The notificationInfo and useMediaButtons state flows are
 * written from outside and collected in a child coroutine scope created in onCreate and cancelled
 * in onDestroy. The notification's action sends a broadcast that only this app receives, and the
 * receiver turns it into a settings update that switches handsfree mode off.
 */
package de.daldaro.core.mobile.speech.handsfree

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.KeyEvent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import co.touchlab.kermit.Logger

import de.daldaro.core.mobile.R
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.background.ActivityCounter
import de.daldaro.core.mobile.util.goAsync
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.mobile.util.startForegroundHelper
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.logger

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class HandsfreeService : Service() {
    private val binder = HandsfreeServiceBinder()
    /**
     * Null until initialize is called; every use goes through ?., so clicks or app-close events
     * arriving earlier are silently ignored.
     */
    private var callbacks: HandsfreeManagerImpl.Callbacks? = null

    private lateinit var btConnectionListener: BluetoothConnectionListener
    private val logger: Logger = logger(HandsfreeService::class.java.name)
    /**
     * While true, a settings observer is registered, and each change it reports is forwarded as a
     * media-button click.
     */
    val useMediaButtons: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts as "not recording, no error"; each new value replaces the posted notification.
     */
    val notificationInfo: MutableStateFlow<HandsfreeManagerImpl.PlatformExtension.NotificationInfo> =
        MutableStateFlow(HandsfreeManagerImpl.PlatformExtension.NotificationInfo(false, null))
    private var volumeChangeObserver: VolumeChangeObserver? = null
    private lateinit var coroutineScope: CoroutineScope
    private var notificationUpdateJob: Job? = null

    /**
     * Delegates to btConnectionListener, which is lateinit, so reading this before onCreate throws
     * UninitializedPropertyAccessException.
     */
    val headsetState: Flow<HandsfreeManager.HandsfreeHeadsetState>
        get() = btConnectionListener.headsetState

    /**
     * An error takes precedence over the recording flag: NotificationInfo(true, "X") shows
     * "Fehler: X", while NotificationInfo(true, null) shows "Aufnahme aktiv".
     */
    private fun createNotification(notificationInfo: HandsfreeManagerImpl.PlatformExtension.NotificationInfo): Notification {
        var builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_daldaro_logo)
            .setContentTitle("Daldaro Handsfree Modus Aktiv")
            .setContentText(
                notificationInfo.error?.let { "Fehler: $it" }
                    ?: if (notificationInfo.isRecording) "Aufnahme aktiv" else "Bereit zur Aufnahme"
            )
        // Setting the package limits delivery to this app, where the receiver registered in
        // onCreate handles it.
        val intent = Intent(ACTION_DEACTIVATE_HANDSFREE_MODE).apply {
            setPackage(packageName)
        }
        // The same request code and intent are used on each call, so repeated notifications carry
        // an equivalent PendingIntent rather than accumulating different ones.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Ongoing, so the user cannot swipe the notification away while the service runs.
        builder = builder
            .addAction(
                NotificationCompat.Action.Builder(
                    R.drawable.ic_daldaro_logo,
                    "Deaktivieren",
                    pendingIntent
                ).build()
            )
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
        return builder.build()
    }

    /**
     * Runs on every onCreate; the system treats re-creating a channel with an existing ID as an
     * update rather than a duplicate.
     */
    private fun createNotificationChannel() {
        val name = NOTIFICATION_CHANNEL_NAME
        val descriptionText = NOTIFICATION_CHANNEL_DESCRIPTION
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance).apply {
            description = descriptionText
            setShowBadge(false);
        }
        // Register the channel with the system
        val notificationManager = getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * The observer watches Settings.System.CONTENT_URI including descendants, so changes anywhere
     * under that URI are delivered to it.
     */
    private fun createVolumeChangeObserver(onVolumeChange: () -> Unit) {
        val context = this
        volumeChangeObserver = VolumeChangeObserver(context, null, onVolumeChange)
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, volumeChangeObserver!!
        )
    }

    /**
     * Does nothing when no observer exists, so the repeated calls from onDestroy and the flow's
     * onCompletion are harmless.
     */
    private fun destroyVolumeChangeObserver() {
        volumeChangeObserver?.let {
            contentResolver.unregisterContentObserver(it)
            volumeChangeObserver = null
        }
    }

    /**
     * Uses the accessibility usage while a Bluetooth SCO link is active and the media usage
     * otherwise; playback starts immediately, and the caller does not wait for it.
     */
    private fun playNotificationSound(audioManager: AudioManager, resourceId: Int) {
        val usage =
            if (audioManager.isBluetoothScoOn) AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY else AudioAttributes.USAGE_MEDIA

        MediaPlayer.create(
            this, resourceId, AudioAttributes.Builder()
                .setUsage(usage)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build(), audioManager.generateAudioSessionId()
        ).apply {
            // free the player once the sound has been played
            setOnCompletionListener { it.release() }
        }.start()
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // All collectors and launched work use this scope, so cancelling it in onDestroy ends them
        // together.
        coroutineScope = sharedCoroutineScope.createChildScope(CoroutineName("HandsfreeService"))
        btConnectionListener = BluetoothConnectionListener(this)
        createNotificationChannel()
        // Must happen early in onCreate; the microphone foreground type is passed only from API
        // 30, and null is passed below that.
        startForegroundHelper(
            NOTIFICATION_ID,
            createNotification(notificationInfo.value),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE else null,
            logger,
        )
        // StateFlow delivers its current value on collection, so the first run re-posts the
        // initial notification; without POST_NOTIFICATIONS permission, updates are skipped, and
        // the foreground notification keeps its last content.
        notificationUpdateJob =
            notificationInfo.onEach { notificationInfo ->
                val pm = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
                if (pm) {
                    NotificationManagerCompat.from(this).notify(
                        NOTIFICATION_ID, createNotification(notificationInfo)
                    )
                }
            }.onCompletion {
                // Runs when this job is cancelled in onDestroy, removing the notification.
                NotificationManagerCompat.from(this@HandsfreeService).cancel(NOTIFICATION_ID)
            }.launchIn(coroutineScope)

        // The RECEIVER_NOT_EXPORTED flag is passed only on API 33+ when the app also targets API
        // 34+; otherwise the plain overload is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ACTION_DEACTIVATE_HANDSFREE_MODE),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(broadcastReceiver, IntentFilter(ACTION_DEACTIVATE_HANDSFREE_MODE))
        }

        // This job is not stored; it ends when coroutineScope is cancelled, and its onCompletion
        // then unregisters any observer.
        useMediaButtons.onEach { enabled ->
            if (enabled) {
                createVolumeChangeObserver {
                    // Launching in the service scope means a click that is still in progress is
                    // cancelled along with the service.
                    coroutineScope.launch {
                        callbacks?.onMediaButtonClick()
                    }
                }
            } else {
                destroyVolumeChangeObserver()
            }
        }.onCompletion {
            destroyVolumeChangeObserver()
        }.launchIn(coroutineScope)

    }

    /**
     * The notification job is cancelled before the scope so that its onCompletion removes the
     * notification; the final scope cancel ends the media-button collector, whose cleanup finds no
     * observer left.
     */
    override fun onDestroy() {
        super.onDestroy()
        btConnectionListener.onDestroy()
        notificationUpdateJob?.cancel()
        unregisterReceiver(broadcastReceiver)
        destroyVolumeChangeObserver()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        coroutineScope.cancel()
        logger.i("onDestroy")
    }

    // used to receive disable handsfree mode intent
    private val broadcastReceiver = object : BroadcastReceiver() {
        // The broadcast is handled asynchronously on Dispatchers.Default in the service scope; it
        // reads the current settings once and writes back a copy with only isHandsfreeModeActive
        // set to false.
        override fun onReceive(context: Context, intent: Intent?) {
            goAsync(
                coroutineScope,
                Dispatchers.Default,
            ) {
                if (intent?.action != ACTION_DEACTIVATE_HANDSFREE_MODE) {
                    return@goAsync
                }
                val handsfreeManager = DaldaroCore.instance.handsfreeManager
                val settings = handsfreeManager.settings.first()
                handsfreeManager.setSettings(settings.copy(isHandsfreeModeActive = false))
            }
        }
    }

    /**
     * Fires when the user removes the app's task. The activity count must stay unchanged for 1000
     * ms before it is read: if it drops from 1 to 0 and stays there for a second, first() returns
     * 0 and onApplicationClosed is called.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        coroutineScope.launch {
            val mainActivityCount =
                ActivityCounter.getInstance(applicationContext).createdActivityCount
                .debounce(1000)
                .first()
            if (mainActivityCount <= 0) {
                callbacks?.onApplicationClosed()
            }
        }
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "Daldaro-HandsfreeService"
        private const val NOTIFICATION_CHANNEL_NAME = "Daldaro-HandsfreeService"
        private const val NOTIFICATION_CHANNEL_DESCRIPTION = "Daldaro-HandsfreeService"
        /**
         * Shared by startForeground and later notify calls, so each update replaces the foreground
         * notification instead of adding a new one.
         */
        private const val NOTIFICATION_ID = 1
        private const val ACTION_DEACTIVATE_HANDSFREE_MODE =
            "de.daldaro.core.speech.handsfree.ACTION_DEACTIVATE_HANDSFREE_MODE"
    }

    /**
     * Returns the live service instance, so only in-process clients can use it.
     */
    inner class HandsfreeServiceBinder : Binder() {
        val service: HandsfreeService get() = this@HandsfreeService
    }

    fun onStartRecording(audioManager: AudioManager) {
        playNotificationSound(audioManager, R.raw.recording_started)
    }

    /**
     * Plays the same sound resource as playRecordingStoppedSound.
     */
    fun onStopRecording(audioManager: AudioManager) {
        playNotificationSound(audioManager, R.raw.recording_stopped)
    }

    fun onError(audioManager: AudioManager) {
        playNotificationSound(audioManager, R.raw.recording_error)
    }

    /**
     * Only ACTION_DOWN is handled, so a single press that sends both down and up counts once.
     * START_STICKY lets the system restart the service with a null intent, which the null check
     * handles.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.action == Intent.ACTION_MEDIA_BUTTON) {
            val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
                coroutineScope.launch {
                    callbacks?.onMediaButtonClick()
                }
            }
        }

        return START_STICKY
    }

    fun playRecordingIndicatorSound(audioManager: AudioManager) {
        playNotificationSound(audioManager, R.raw.recording_indicator)
    }

    fun playRecordingStoppedSound(audioManager: AudioManager) {
        playNotificationSound(audioManager, R.raw.recording_stopped)
    }

    fun playSound(audioManager: AudioManager, resourceId: Int) {
        playNotificationSound(audioManager, resourceId)
    }

    /**
     * Overwrites any earlier callbacks; the events that follow go to the newest instance.
     */
    fun initialize(callbacks: HandsfreeManagerImpl.Callbacks) {
        this.callbacks = callbacks
    }
}
