package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Form identifiers, each carrying the index of the form instance.
@Serializable
sealed interface FormIdentifier {

    /**
     * The SerialName value is written as the type discriminator, so changing it breaks decoding of
     * already serialized identifiers.
     */
    @Serializable
    @SerialName("Fingertest")
    data class Fingertest(val index: Int) : FormIdentifier

    @Serializable
    @SerialName("Fixation")
    data class Fixation(val index: Int) : FormIdentifier

    @Serializable
    @SerialName("FluidIntake")
    data class FluidIntake(val index: Int) : FormIdentifier

    @Serializable
    @SerialName("FocusedCharting")
    data class FocusedCharting(val index: Int) : FormIdentifier

}
