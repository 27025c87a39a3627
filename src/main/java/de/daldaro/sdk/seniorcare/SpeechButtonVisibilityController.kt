/*
 * Contract for suppressing and unsuppressing the speech button per reason and observing its
 * suppressed state as a flow.
 */
package de.daldaro.sdk.seniorcare

import kotlinx.coroutines.flow.Flow

interface SpeechButtonVisibilityController {
    fun suppress(reason: SpeechButtonSuppressionReason)

    fun unsuppress(reason: SpeechButtonSuppressionReason)

    val isSuppressed: Flow<Boolean>
}
