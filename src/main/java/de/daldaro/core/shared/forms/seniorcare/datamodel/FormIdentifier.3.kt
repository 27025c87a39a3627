package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName string is the serialized type discriminator; changing one stops previously
 * encoded values from decoding, while renaming classes does not.
 */
@Serializable
sealed interface FormIdentifier {

    @SerialName("Chore")
    @Serializable
    data class Chore(
        val index: Int,
    ) : FormIdentifier

    @SerialName("Defecation")
    @Serializable
    data class Defecation(
        val index: Int,
    ) : FormIdentifier

    @SerialName("BreathingFrequency")
    @Serializable
    data class BreathingFrequency(
        val index: Int,
    ) : FormIdentifier

    @SerialName("CareReport")
    @Serializable
    data object CareReport : FormIdentifier
}
