package de.daldaro.sdk.components.gate

import de.daldaro.core.shared.user.SpeakerId

/**
 * Separates an id not yet observed from an observed null, which means no speaker.
 */
sealed interface SpeakerIdOrInitial {
    /** Speaker id not observed yet. */
    object Initial : SpeakerIdOrInitial

    /** Observed speaker id. `null` means no speaker is set. */
    data class Value(val speakerId: SpeakerId?) : SpeakerIdOrInitial
}
