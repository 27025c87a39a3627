package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subtypes are chosen by their SerialName when decoding, so changing those names breaks existing
 * data, while renaming the classes does not. Constructors and, through ConsistentCopyVisibility,
 * copy() are internal, so other modules cannot build or copy forms directly.
 */
@Serializable
sealed class SeniorCareForm {

    // Formular Sauerstoffsättigung
    @Serializable
    @SerialName("OXYGEN_SATURATION")
    @ConsistentCopyVisibility
    data class OxygenSaturation internal constructor(
        // Sauerstoffsättigung
        val saturation: Double?,
        // Messmethode
        val measurementType: String?,
        // Kommentar
        val comment: String?,
        // Erhebungszeitpunkt
        val documentedAt: LocalDateTime?,
        // Für Schichtübergabe wichtig
        val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

    // Formular Schmerz
    @Serializable
    @SerialName("PAIN")
    @ConsistentCopyVisibility
    data class Pain internal constructor(
        // Schmerzstärke in Ruhe
        val levelAtRest: Double?,
        // Schmerzstärke in Bewegung
        val levelInMotion: Double?,
        // Schmerzlokalisation
        val bodyRegions: List<String>,
        // Schmerzlokalisation
        val bodyLocations: List<String>,
        // Schmerz strahlt aus
        val painRadiatesTo: String,
        // Kommentar
        val comment: String,
        val properties: Map<String, PropertyValue>,
    ) : SeniorCareForm()

}
