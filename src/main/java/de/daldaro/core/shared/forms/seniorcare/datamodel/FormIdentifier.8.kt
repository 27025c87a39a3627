package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface FormIdentifier {
    @Serializable
    @SerialName("Vomiting")
    data class Vomiting(val index: Int) : FormIdentifier

    @Serializable
    @SerialName("Washing")
    data class Washing(val index: Int) : FormIdentifier

    @Serializable
    @SerialName("WoundCreation")
    data class WoundCreation(val index: Int) : FormIdentifier

    @Serializable
    @SerialName("WoundDevelopment")
    data class WoundDevelopment(val woundId: String) : FormIdentifier
}
