/*
 * Reasons the speech button can be suppressed; name recordings is the only one.
 */
package de.daldaro.sdk.seniorcare

enum class SpeechButtonSuppressionReason {
    NAME_RECORDINGS,
}
