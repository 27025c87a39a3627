/*
 * Validation messages for a form, as a serializable sealed hierarchy in which each subclass pairs
 * one inspection family's form type with its message strings.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormTypeIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class FormValidationMessage {
    abstract val messages: List<String>

    /**
     * The serial name marks this subclass in polymorphic output, so renaming it changes the
     * serialized form.
     */
    @Serializable
    @SerialName("mobility-inspection")
    data class MobilityInspection(
        val formType: MobilityInspectionFormTypeIdentifier,
        override val messages: List<String>,
    ) : FormValidationMessage()

    /**
     * Same shape as MobilityInspection, but the form type comes from the industry-service
     * identifiers.
     */
    @Serializable
    @SerialName("industry-services")
    data class IndustryServicesInspection(
        val formType: IndustryServiceInspectionFormTypeIdentifier,
        override val messages: List<String>,
    ) : FormValidationMessage()
}
