/*
 * Holds a noun's singular and plural forms with its grammatical gender, serializable via
 * kotlinx.serialization.
 */
package de.daldaro.core.shared.speech.tts

import kotlinx.serialization.Serializable

@Serializable
data class PronunciationInfo(
    val singular: String,
    val plural: String,
    val genus: Genus,
) {
    @Serializable
    enum class Genus {
        MASCULINE,
        FEMININE,
        NEUTER,
    }
}
