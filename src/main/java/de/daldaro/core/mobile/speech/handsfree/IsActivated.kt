/*
 * Reports activation only when enabled and active while not suppressed; suppression overrides both
 * other flags.
 */
package de.daldaro.core.mobile.speech.handsfree

internal fun isActivated(
    enabled: Boolean,
    suppressed: Boolean,
    active: Boolean
): Boolean = enabled && !suppressed && active
