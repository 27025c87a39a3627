/*
 * Filters events before Sentry sends them: drops fatal events, keeps events without exceptions,
 * and keeps exception events only when a stack frame is in a de.daldaro package or module.
 * Returning null discards the event.
 */
package de.daldaro.sdk.analytics

import io.sentry.SentryEvent
import io.sentry.SentryLevel

fun beforeSend(
    event: SentryEvent
): SentryEvent? {
    if (event.level == SentryLevel.FATAL) {
        return null
    }

    val exceptions = event.exceptions ?: emptyList()
    if (exceptions.isEmpty()) {
        return event
    }

    exceptions.forEach { exception ->
        val frames = exception.stacktrace?.frames ?: emptyList()
        if (frames.isEmpty()) {
            return@forEach
        }

        // The event is kept only if some frame's package or module starts with "de.daldaro".
        frames.forEach { frame ->
            val packageName = frame.`package` ?: frame.module
            if (packageName?.startsWith("de.daldaro") == true) {
                return event
            }
        }
    }
    // Reached when no frame matched, including when every exception lacks frames.
    return null
}
