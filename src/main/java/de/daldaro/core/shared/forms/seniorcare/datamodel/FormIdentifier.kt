package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName is the stored type tag, so changing one breaks decoding of existing data.
 */
@Serializable
sealed interface FormIdentifier {
    @Serializable
    @SerialName("Absence")
    data class Absence(
        val index: Int,
    ) : FormIdentifier

    @Serializable
    @SerialName("ActionSimpleIntent")
    data object ActionSimpleIntent : FormIdentifier

    /**
     * Encoded under the tag "AdlGG", so renaming the AdlGGForm class keeps existing data
     * decodable.
     */
    @Serializable
    @SerialName("AdlGG")
    data class AdlGGForm(
        val index: Int,
        val adlGGType: AdlGGType,
    ) : FormIdentifier

    @Serializable
    @SerialName("Assessment")
    data class Assessment(
        val id: AssessmentConfig.Id,
    ) : FormIdentifier
}
