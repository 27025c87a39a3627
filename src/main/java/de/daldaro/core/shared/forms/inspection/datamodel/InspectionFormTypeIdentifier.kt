/*
 * Puts an inspection form type identifier from either the industry-service or the mobility family
 * under one sealed type, so `when` can branch on it exhaustively and it serializes
 * polymorphically.
 */
package de.daldaro.core.shared.forms.inspection.datamodel

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormTypeIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface InspectionFormTypeIdentifier {
    /**
     * The SerialName strings are the polymorphic discriminator values, so renaming one stops data
     * written under the old name from decoding.
     */
    @Serializable
    @SerialName("industry-service-inspection")
    data class IndustryServiceInspection(
        val identifier: IndustryServiceInspectionFormTypeIdentifier
    ) : InspectionFormTypeIdentifier

    @Serializable
    @SerialName("mobility-inspection")
    data class MobilityInspection(
        val identifier: MobilityInspectionFormTypeIdentifier
    ) : InspectionFormTypeIdentifier
}
