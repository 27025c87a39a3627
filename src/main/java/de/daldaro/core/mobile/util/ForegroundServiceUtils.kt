/*
 * Starts and stops an Android foreground service, optionally binding it, following a boolean flow
 * collected in the given scope. Each true value starts and binds the service and each false value
 * unbinds and stops it. A failure in either step makes the flow retry with an adaptive backoff and
 * log the error. A separate helper promotes a running service to the foreground and stops it when
 * the platform refuses.
 */
package de.daldaro.core.mobile.util

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.time.toDuration

public fun manageForegroundServiceLifecycle(
    shouldRecord: Flow<Boolean>,
    androidContext: Context,
    serviceClass: KClass<*>,
    connection: ServiceConnection?,
    coroutineScope: CoroutineScope,
    logger: Logger,
) {
    // Bind state is shared across retries, so a false value after a restart still unbinds a
    // connection bound before the failure.
    var isBound = false
    shouldRecord.onEach { b ->
        val intent = Intent(androidContext, serviceClass.java)
        if (b) {
            val started = androidContext.startForegroundService(intent)
            // A null result from starting the service becomes an exception, so the retry loop
            // handles it.
            checkNotNull(started) { "Could not start service" }
            if (connection != null) {
                isBound = androidContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                check(isBound) { "Could not bind service" }
            }
        } else {
            if (connection != null) {
                if (isBound) {
                    androidContext.unbindService(connection)
                    // The disconnect callback is invoked here as well, so the connection's owner
                    // is told that the link has ended.
                    connection.onServiceDisconnected(intent.component)
                    isBound = false
                }
            }
            // The service is stopped even when no connection was given.
            androidContext.stopService(intent)
        }
    }.retryAndLog(
        logger,
        backoffStep = 10.toDuration(DurationUnit.MILLISECONDS),
        maxBackoffDuration = 1.toDuration(DurationUnit.SECONDS),
    )
        .launchIn(coroutineScope)
}

/**
 * Restarts the upstream flow after every failure, with no retry limit, waiting for a delay that
 * adapts to how long the previous run lasted.
 */
private fun <T> Flow<T>.retryAndLog(
    logger: Logger,
    backoffStep: Duration,
    maxBackoffDuration: Duration,
): Flow<T> {
    val timeSource: TimeSource = TimeSource.Monotonic
    return flow {
        var maxRetryDelay = backoffStep
        var lastRunTimestamp: TimeMark? = null
        emitAll(
            this@retryAndLog.retryWhen { thrown, _ ->
                // Grow the backoff when the last run ended quickly, shrink it when it ran long,
                // clamped between backoffStep and maxBackoffDuration
                val lastExecutionDuration = (lastRunTimestamp?.elapsedNow()) ?: Duration.INFINITE
                // On the first failure the duration is infinite, so the delay drops to backoffStep
                // (10 ms). A run of 100 ms gives 0.5, doubling 10 ms to 20 ms. A run of 2 s gives
                // 2, halving the delay. The result is capped at 1 s.
                val sloth = maxOf(lastExecutionDuration / maxBackoffDuration, 0.5)
                maxRetryDelay = (maxRetryDelay / sloth).coerceIn(backoffStep, maxBackoffDuration)
                when {
                    // Refusals to start from the background are logged at debug level, and all
                    // other failures as errors. The version check guards the type check, because
                    // the exception class exists only from Android 12.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && thrown is ForegroundServiceStartNotAllowedException -> {
                        logger.d { "Could not start service, while in background, retrying in $maxRetryDelay" }
                    }

                    else -> logger.e(thrown) { "Could not start service, retrying in $maxRetryDelay" }
                }
                delay(maxRetryDelay)
                // The mark is taken after the wait, so the next run's duration excludes the
                // backoff.
                lastRunTimestamp = timeSource.markNow()
                true
            }
        )
    }
}

fun Service.startForegroundHelper(
    notificationId: Int,
    notification: Notification,
    foregroundServiceType: Int?,
    logger: Logger,
) {
    try {
        // The overload that takes a type is used only from Android 11 and only when a type is
        // given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && foregroundServiceType != null) {
            startForeground(
                notificationId,
                notification,
                foregroundServiceType,
            )
        } else {
            startForeground(notificationId, notification)
        }
    } catch (e: SecurityException) {
        logger.e(e) { "Failed to start foreground service" }
        stopSelf()
    } catch (e: Exception) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
            logger.e(e) { "Failed to start foreground service (ForegroundServiceStartNotAllowedException)" }
            stopSelf()
        } else {
            // Any other exception propagates to the caller.
            throw e
        }
    }
}
