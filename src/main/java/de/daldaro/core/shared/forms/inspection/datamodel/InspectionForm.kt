/*
 * Wraps each kind of inspection form, mobility or industry-service, in one sealed type so that it
 * serializes polymorphically under the SerialName discriminators. Each wrapper derives a key from
 * its inner form variant, prefixed by the inspection kind. Its validate call is checked against
 * the matching config kind.
 */
package de.daldaro.core.shared.forms.inspection.datamodel

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface InspectionForm {
    fun validate(config: InspectionFormConfig): InspectionFormValidation

    /**
     * Null means the form variant has no key, as for mobility mileage and note values.
     */
    val uniqueKey: String?

    @SerialName("mobility-inspection")
    @Serializable
    data class MobilityInspection(val form: MobilityInspectionForm) : InspectionForm {
        // The when has no else branch, so any new form variant needs a branch here. For example,
        // TireDataAxleValue with axle 2 gives "vehicle-inspection-tire-axle-data-2".
        override val uniqueKey: String?
            get() = when (val f = form) {
                is MobilityInspectionForm.TireDataAxleValue -> "tire-axle-data-${f.axle}"
                is MobilityInspectionForm.NoticeValue -> "notice-${f.selectedNoticeId}"
                is MobilityInspectionForm.DefectValue -> "defect-${f.selectedDefectId}"
                is MobilityInspectionForm.MileageValue, is MobilityInspectionForm.NoteValue -> null
            }?.let { "vehicle-inspection-$it" }

        // Unwraps the matching config for the inner form and wraps its result; any other config
        // kind throws IllegalStateException.
        override fun validate(config: InspectionFormConfig): InspectionFormValidation =
            when (config) {
                is InspectionFormConfig.MobilityInspection -> InspectionFormValidation.MobilityInspection(form.validate(config.config))
                else -> error("Invalid config type, expected VehicleInspection but was $config")
            }
    }

    @SerialName("industry-service-inspection")
    @Serializable
    data class IndustryServiceInspection(val form: IndustryServiceInspectionForm) : InspectionForm {
        /**
         * Never null, because every variant gets a key; an ElevatorDefectValue with
         * selectedDefectId 7 gives "industry-service-inspection-defect-7".
         */
        override val uniqueKey: String
            get() = "industry-service-inspection-" + when (val f = form) {
                is IndustryServiceInspectionForm.ElevatorDefectValue -> "defect-${f.selectedDefectId}"
                is IndustryServiceInspectionForm.ElevatorNoticeValue -> "notice-${f.selectedNoticeId}"
            }

        override fun validate(config: InspectionFormConfig): InspectionFormValidation =
            when (config) {
                is InspectionFormConfig.IndustryServiceInspection -> InspectionFormValidation.IndustryServiceInspection(
                    form.validate(config.config)
                )
                else -> error("Invalid config type, expected IndustryServiceInspection but was $config")
            }
    }
}
