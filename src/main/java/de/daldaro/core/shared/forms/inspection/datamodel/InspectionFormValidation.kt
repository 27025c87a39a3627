package de.daldaro.core.shared.forms.inspection.datamodel

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormValidation
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class InspectionFormValidation {
    /**
     * Each subtype sets this once at construction from its wrapped validation.
     */
    abstract val isValid: Boolean

    @Serializable
    @SerialName("mobility-inspection")
    data class MobilityInspection(
        val validation: MobilityInspectionFormValidation,
    ) : InspectionFormValidation() {
        // Not part of equals/copy; only serialized when it differs from the wrapped validation's result
        override val isValid: Boolean = validation.isValid
    }

    @Serializable
    @SerialName("industry-service-inspection")
    data class IndustryServiceInspection(
        val validation: IndustryServiceInspectionFormValidation,
    ) : InspectionFormValidation() {
        // Not part of equals/copy; only serialized when it differs from the wrapped validation's result
        override val isValid: Boolean = validation.isValid
    }
}
