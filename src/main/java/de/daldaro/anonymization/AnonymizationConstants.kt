/*
 * Holds shared defaults for audio cutting and muting: a negative 50 ms padding, a 20 ms random
 * variance and a 16 000 sample rate. It also holds the focus-point and person-slot prompt labels.
 */
package de.daldaro.anonymization

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object AnonymizationConstants {
    val cuttingDefaultPadding = (-50).toDuration(DurationUnit.MILLISECONDS)
    val mutingDefaultRandomVariance = 20.toDuration(DurationUnit.MILLISECONDS)
    const val cuttingDefaultSampleRate = 16_000

    const val formPromptForFocusPointRetrieval = "Topic"

    const val personSalutationSlotPrompt = "Anrede"
    const val personFirstnameSlotPrompt = "Vorname"
    const val personLastnameSlotPrompt = "Nachname"
}
