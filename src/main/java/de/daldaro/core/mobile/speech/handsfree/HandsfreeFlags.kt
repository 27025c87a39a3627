/*
 * Builds a map of the two handsfree flags, each keyed by its parameter name.
 */
package de.daldaro.core.mobile.speech.handsfree

private fun handsfreeFlags(isWakewordEnabled: Boolean, isHandsfreeActivated: Boolean) = mapOf(
    "isHandsfreeActivated" to isHandsfreeActivated,
    "isWakewordEnabled" to isWakewordEnabled
)
