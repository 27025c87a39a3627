/*
 * Builds notification data in which only an Error status contributes text, taken from its
 * throwable's message.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.shared.speech.Status

/**
 * Text stays null for every other status, and also when the error's throwable carries no message.
 */
internal fun notificationInfo(
    active: Boolean,
    status: Status
) = HandsfreeManagerImpl.PlatformExtension.NotificationInfo(
    active,
    when (status) {
        is Status.Error -> status.throwable.message
        else -> null
    }
)
