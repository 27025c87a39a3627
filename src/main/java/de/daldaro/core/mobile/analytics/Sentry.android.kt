/*
 * Configures the Android Sentry SDK options and keeps Sentry's global tags in step with a flow of
 * analytics keys. The before-send callback copies the wrapper's current tags onto each event,
 * forces a shared fingerprint for a few known exception kinds, and hands the event to the caller's
 * hook, whose return value is what gets sent. A coroutine launched in the given scope applies each
 * key diff as tag removals, then additions, and runs until that scope is cancelled.
 */
package de.daldaro.core.mobile.analytics

import de.daldaro.core.shared.device.DeviceNotRegisteredAnymoreException
import de.daldaro.core.shared.device.DeviceNotRegisteredException
import de.daldaro.core.shared.util.mapDiff

import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.replay.DefaultReplayBreadcrumbConverter
import io.sentry.protocol.SentryException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun SentryAndroidOptions.configureSentry(
    sentry: Sentry,
    coroutineScope: CoroutineScope,
    dsn: String,
    environment: String,
    eventSampleRate: Double,
    tracesSampleRate: Double,
    enableSessionReplay: Boolean,
    onBeforeSend: (SentryEvent) -> SentryEvent,
) {
    this.dsn = dsn
    this.environment = environment
    isAttachThreads = false
    sampleRate = eventSampleRate
    this.tracesSampleRate = tracesSampleRate
    beforeSend =
        SentryOptions.BeforeSendCallback { event, _ ->
            for ((key, value) in sentry.sentryTags) {
                event.setTag(key, value)
            }

            // Group known exceptions under a shared fingerprint
            when {
                event.isOfType(
                    DeviceNotRegisteredException::class.qualifiedName
                        ?: error("Cannot get qualified name of ${DeviceNotRegisteredException::class}")
                ) ->
                    event.fingerprints = mutableListOf("DeviceNotRegisteredException")
                event.isOfType(
                    DeviceNotRegisteredAnymoreException::class.qualifiedName
                        ?: error("Cannot get qualified name of ${DeviceNotRegisteredAnymoreException::class}")
                ) ->
                    event.fingerprints = mutableListOf("DeviceNotRegisteredAnymoreException")
                else ->
                    if (event.exceptions.orEmpty().any {
                            it.module == "java.lang" && it.type == "OutOfMemoryError"
                        }
                    ) {
                        event.fingerprints = mutableListOf("OutOfMemoryError")
                    }
            }

            onBeforeSend(event)
        }

    if (enableSessionReplay) {
        // A zero session rate records no sessions by sampling, while an error rate of one keeps a
        // replay for every session that hits an error.
        sessionReplay.sessionSampleRate = 0.0
        sessionReplay.onErrorSampleRate = 1.0
        replayController.setBreadcrumbConverter(DefaultReplayBreadcrumbConverter())
    }

    coroutineScope.launch {
        sentry.analyticsKeysFlow.mapDiff().collect { diff ->
            for (key in diff.removedKeys) {
                io.sentry.Sentry.removeTag(key)
            }
            for ((key, value) in diff.addedOrUpdated) {
                io.sentry.Sentry.setTag(key, value)
            }
        }
    }
}

fun SentryEvent.isOfType(qualifiedName: String): Boolean =
    exceptions.orEmpty().any { it.isOfType(qualifiedName) }

/**
 * Splits at the last dot and matches when the part before equals the exception module and the part
 * after equals its type; for a name without a dot, both parts are the whole name.
 */
fun SentryException.isOfType(qualifiedName: String): Boolean {
    val packageName = qualifiedName.substringBeforeLast(".")
    val className = qualifiedName.substringAfterLast(".")
    return packageName == module && className == type
}
