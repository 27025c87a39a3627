/*
 * Holds validation results for industry service inspection forms as a sealed, serializable
 * hierarchy, where each subtype names its form type and an overall validity flag. A defect form
 * derives that flag from three field checks, while a notice form is given it directly.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class IndustryServiceInspectionFormValidation {

    abstract val formType: IndustryServiceInspectionFormTypeIdentifier

    abstract val isValid: Boolean

    @Serializable
    @SerialName("elevator-defect")
    data class ElevatorDefect(
        val isDefectValid: Boolean,
        val isSeverityValid: Boolean,
        val isFreetextValid: Boolean,
    ) : IndustryServiceInspectionFormValidation() {

        override val formType: IndustryServiceInspectionFormTypeIdentifier =
            IndustryServiceInspectionFormTypeIdentifier.ELEVATOR_DEFECT

        /**
         * All three checks must pass; for example, true, false, true gives false.
         */
        override val isValid: Boolean =
            isDefectValid && isSeverityValid && isFreetextValid
    }

    @Serializable
    @SerialName("elevator-notice")
    data class ElevatorNotice(override val isValid: Boolean) : IndustryServiceInspectionFormValidation() {

        override val formType: IndustryServiceInspectionFormTypeIdentifier =
            IndustryServiceInspectionFormTypeIdentifier.ELEVATOR_NOTICE
    }
}
