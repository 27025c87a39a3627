/*
 * Finds the FormAI default value for an identifier in the selected generic form's configuration,
 * and returns null when no form is selected.
 */
package de.daldaro.sdk.hospital.formai

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.ValueIdentifier
import de.daldaro.sdk.hospital.logic.GenericHospitalFormLogic

fun HospitalFormAI.ConsistentState.defaultValueForFormAI(identifier: ValueIdentifier): Value? =
    when (val selectedForm = context.selectedForm) {
        HospitalFormAI.HospitalFormIdentifier.NoForm, null -> null
        is HospitalFormAI.HospitalFormIdentifier.GenericForm -> {
            val genericFormConfig = formConfig.genericForms.forms[selectedForm.id]
            if (genericFormConfig != null) {
                with(GenericHospitalFormLogic) { genericFormConfig.getDefaultValueForFormAI(identifier.formId, identifier.slot) }
            } else {
                // A selected generic form that is absent from formConfig throws
                // IllegalStateException instead of returning null.
                error("Form ${selectedForm.id} not found in generic forms config")
            }
        }
    }
