/*
 * Wraps each kind of inspection form configuration in one sealed, serializable type. The
 * SerialName strings tag which subclass is encoded, so decoding restores the right kind.
 */
package de.daldaro.core.shared.forms.inspection.datamodel

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class InspectionFormConfig {
    /**
     * Encoded under the tag industry-service-inspection. Renaming this string stops data written
     * earlier from decoding.
     */
    @Serializable
    @SerialName("industry-service-inspection")
    data class IndustryServiceInspection(
        val config: IndustryServiceInspectionFormConfig,
    ) : InspectionFormConfig()

    /**
     * Same rule as above, with the tag mobility-inspection.
     */
    @Serializable
    @SerialName("mobility-inspection")
    data class MobilityInspection(
        val config: MobilityInspectionFormConfig,
    ) : InspectionFormConfig()
}
