/*
 * Represents the outcome of validating a whole form session: either Valid, or Invalid with a
 * non-empty list of reasons, each a failed per-form validation or more than one mileage form.
 */
package de.daldaro.core.mobile.forms.inspection.ui

import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormValidation

sealed interface FormSessionValidation {
    val isValid: Boolean
        get() = this is Valid

    data object Valid : FormSessionValidation

    data class Invalid(val reasons: List<Reason>) : FormSessionValidation {
        init {
            require(reasons.isNotEmpty()) { "Invalid form session must have at least one reason" }
        }

        sealed interface Reason {
            data class FormFieldInvalid(val formValidation: InspectionFormValidation) : Reason

            data object MultipleMileageForms : Reason
        }
    }
}
