package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName is the stored type tag, so changing one breaks decoding of saved data; renaming
 * a class does not.
 */
@Serializable
sealed interface FormIdentifier {
    /**
     * Equality covers kind and index, so index separates forms of one kind.
     */
    @Serializable
    @SerialName("Temperature")
    data class Temperature(val index: Int) : FormIdentifier

    @Serializable
    @SerialName("Pulse")
    data class Pulse(val index: Int) : FormIdentifier

    @Serializable
    @SerialName("Positioning")
    data class Positioning(val index: Int) : FormIdentifier

    /// ----------------------------------------------------------------------------------------
    /// ----------------------------------------------------------------------------------------
    /// ----------------------------------- Output / Measurement Forms
    /// ----------------------------------------------------------------------------------------
    /// ----------------------------------------------------------------------------------------

    @Serializable
    @SerialName("Urination")
    data class Urination(val index: Int) : FormIdentifier

    /**
     * Has no index, so only one exists.
     */
    @Serializable
    @SerialName("VitalDependentMedication")
    data object VitalDependentMedication : FormIdentifier
}
