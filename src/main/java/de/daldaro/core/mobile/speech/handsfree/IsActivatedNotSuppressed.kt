/*
 * Same check as isActivated without the active flag: enabled and not suppressed.
 */
package de.daldaro.core.mobile.speech.handsfree

internal fun isActivatedNotSuppressed(
    enabled: Boolean,
    suppressed: Boolean
): Boolean = enabled && !suppressed
