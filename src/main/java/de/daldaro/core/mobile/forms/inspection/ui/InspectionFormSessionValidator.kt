/*
 * Turns form states into a FormSessionValidation by collecting reasons in order: one
 * FormFieldInvalid per form whose own validation fails, then a single MultipleMileageForms when
 * more than one form has a mileage validation.
 */
package de.daldaro.core.mobile.forms.inspection.ui

import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormValidation
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormValidation

internal object InspectionFormSessionValidator {
    fun validate(formStates: List<InspectionFormAI.InspectionFormState>): FormSessionValidation {
        val reasons = buildList {
            formStates
                .filter { !it.formValidation.isValid }
                .forEach { add(FormSessionValidation.Invalid.Reason.FormFieldInvalid(it.formValidation)) }

            // Mileage forms are counted whether valid or not; for example, two valid mileage forms
            // give a count of 2 and one reason.
            val mileageFormCount = formStates.count { formState ->
                val formValidation = formState.formValidation
                formValidation is InspectionFormValidation.MobilityInspection &&
                    formValidation.validation is MobilityInspectionFormValidation.MileageValidation
            }
            if (mileageFormCount > 1) {
                add(FormSessionValidation.Invalid.Reason.MultipleMileageForms)
            }
        }

        // An empty list would fail the require in Invalid, so it must become Valid.
        return if (reasons.isEmpty()) {
            FormSessionValidation.Valid
        } else {
            FormSessionValidation.Invalid(reasons)
        }
    }
}
