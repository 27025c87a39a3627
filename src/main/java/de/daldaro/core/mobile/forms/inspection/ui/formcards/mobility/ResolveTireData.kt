/*
 * Finds the tire data of a mobility inspection in the output state's form states by matching
 * index, and returns null when no entry matches.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm

fun InspectionFormAI.OutputState.resolveTireData(index: Int): MobilityInspectionForm.TireDataAxleValue? {
    val form = formStates
        .filter {
            val mobilityForm = it.value as? InspectionForm.MobilityInspection
            // Both conditions must hold; a value that is not a mobility inspection gives a null
            // form here, which fails the type check.
            mobilityForm?.form is MobilityInspectionForm.TireDataAxleValue &&
                it.index == index
        }
        .getOrNull(0)
        ?.value as? InspectionForm.MobilityInspection
    return form?.form as? MobilityInspectionForm.TireDataAxleValue
}
