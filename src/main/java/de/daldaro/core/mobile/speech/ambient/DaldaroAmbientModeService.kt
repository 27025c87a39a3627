/*
 * Runs as an Android foreground service with a low-priority, ongoing notification that shows the
 * ambient recording status. onCreate derives a child coroutine scope, registers the notification
 * channel and starts in the foreground, with microphone type on API 30 and later. It then redraws
 * the notification on every value of notificationInfo, but only while POST_NOTIFICATIONS is
 * granted. Bound clients get the instance through the binder and write NotificationInfo into that
 * flow. onDestroy cancels the update job, whose completion handler removes the notification, then
 * leaves the foreground and cancels the scope.
 */
package de.daldaro.core.mobile.speech.ambient

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import co.touchlab.kermit.Logger

import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModePlatformExtension.NotificationInfo
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.mobile.util.startForegroundHelper
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.logger

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

public class DaldaroAmbientModeService : Service() {
    /**
     * Local binding only: the binder returns the service instance itself.
     */
    public inner class DaldaroAmbientModeServiceBinder : Binder() {
        public fun getService(): DaldaroAmbientModeService = this@DaldaroAmbientModeService
    }

    private lateinit var coroutineScope: CoroutineScope

    private val logger: Logger = logger("DaldaroAmbientModeService")

    /**
     * Written by bound clients; starts as not recording with no error.
     */
    public val notificationInfo: MutableStateFlow<NotificationInfo> =
        MutableStateFlow(NotificationInfo(false, null))

    private var notificationUpdateJob: Job? = null

    private val binder: DaldaroAmbientModeServiceBinder = DaldaroAmbientModeServiceBinder()

    /**
     * An error takes precedence over the recording flag, so isRecording true with error "x" still
     * shows the error line.
     */
    private fun createNotification(notificationInfo: NotificationInfo): android.app.Notification {
        val notification =
            NotificationCompat
                .Builder(
                    this,
                    NOTIFICATION_CHANNEL_ID,
                ).setSmallIcon(de.daldaro.core.mobile.R.drawable.ic_daldaro_logo)
                .setContentTitle("Daldaro Ambient Modus Aktiv")
                .setContentText(
                    if (notificationInfo.error != null) {
                        "Fehler: " + notificationInfo.error
                    } else if (notificationInfo.isRecording) {
                        "Aufnahme aktiv"
                    } else {
                        "Bereit zur Aufnahme"
                    },
                ).setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .build()
        return notification
    }

    /**
     * Runs on every onCreate, so the channel exists before the foreground notification is posted.
     */
    private fun createNotificationChannel() {
        val channel =
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW,
            )
        channel.setDescription(NOTIFICATION_CHANNEL_DESCRIPTION)
        channel.setShowBadge(false)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        val _receiver = sharedCoroutineScope
        // A child scope, so cancelling it in onDestroy stops only this service's work.
        coroutineScope =
            _receiver.createChildScope(CoroutineName("DaldaroAmbientModeService"))
        createNotificationChannel()
        val initialNotificationInfo = notificationInfo.value
        val notification = createNotification(initialNotificationInfo)
        // The first notification comes from the flow's current value; below API 30 no foreground
        // type is passed.
        startForegroundHelper(
            NOTIFICATION_ID,
            notification,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            } else {
                null
            },
            logger,
        )
        // A StateFlow replays its current value on collection, so this redraws once at start and
        // then on each change, reusing NOTIFICATION_ID to replace the foreground notification.
        notificationUpdateJob =
            notificationInfo
                .onEach { info ->
                    if (androidx.core.content.ContextCompat.checkSelfPermission(
                            this@DaldaroAmbientModeService,
                            android.Manifest.permission.POST_NOTIFICATIONS,
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val notification = createNotification(info)
                        androidx.core.app
                            .NotificationManagerCompat
                            .from(
                                this@DaldaroAmbientModeService,
                            ).notify(NOTIFICATION_ID, notification)
                    }
                }.onCompletion {
                    androidx.core.app
                        .NotificationManagerCompat
                        .from(
                            this@DaldaroAmbientModeService,
                        ).cancel(NOTIFICATION_ID)
                }.launchIn(coroutineScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationUpdateJob?.cancel()
        // API 33 and later use the flag form; older versions use the boolean form, and both remove
        // the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        coroutineScope.cancel()
        logger.i { "onDestroy" }
    }

    /**
     * START_STICKY lets the system recreate the service after it is killed, in which case the
     * intent can be null.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int = START_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }

    public companion object {
        /**
         * Shared by startForegroundHelper and every update, so they all replace one notification.
         */
        private const val NOTIFICATION_ID: Int = 3

        private const val NOTIFICATION_CHANNEL_NAME: String = "Daldaro-DaldaroAmbientModeService"

        /**
         * The channel id, name and description all use the same string.
         */
        private const val NOTIFICATION_CHANNEL_ID: String = "Daldaro-DaldaroAmbientModeService"

        private const val NOTIFICATION_CHANNEL_DESCRIPTION: String = "Daldaro-DaldaroAmbientModeService"
    }
}
