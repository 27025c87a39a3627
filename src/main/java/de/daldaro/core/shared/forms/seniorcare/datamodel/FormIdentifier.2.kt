package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each subtype's SerialName is its stored type discriminator, so changing one breaks decoding of
 * previously serialized identifiers.
 */
@Serializable
sealed interface FormIdentifier {

    @Serializable
    @SerialName("BodyHeight")
    data class BodyHeight(val index: Int) : FormIdentifier

    @Serializable
    @SerialName("BodyWeight")
    data class BodyWeight(val index: Int) : FormIdentifier

    @Serializable
    @SerialName("BloodPressure")
    data class BloodPressure(val index: Int) : FormIdentifier

    @Serializable
    @SerialName("BloodSugar")
    data class BloodSugar(val index: Int) : FormIdentifier
}
