/*
 * Adds a new mobility inspection form by finding the lowest free index for its type and marking
 * the matching form identifier as INCLUDE in the form AI's user filter. `addForm` takes the
 * current form states, keeps those of the requested type through the private `typeIdentifier`
 * extension, and computes the index. It then builds the typed identifier and passes it to
 * `setUserFormFilter`. The class keeps no state of its own besides the injected `speechAndFormAI`.
 */
package de.daldaro.core.mobile.forms.inspection.ui.addForm

import de.daldaro.core.mobile.forms.inspection.InspectionSpeechAndFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm

internal class AddFormUseCase(
    private val speechAndFormAI: InspectionSpeechAndFormAI,
) {
    // Returns the smallest index not yet taken by a form of the given type.
    private fun getNextFocusPointIndexToInclude(
        formStates: List<InspectionFormAI.InspectionFormState>,
        type: MobilityInspectionFormTypeIdentifier,
    ): Int {
        // Only `MobilityInspection` forms whose value maps to the requested type count; any other
        // kind of form state is ignored.
        val filteredForms = formStates.filter { formState ->
            when (val form = formState.value) {
                is InspectionForm.MobilityInspection -> form.form.typeIdentifier == type
                else -> false
            }
        }

        // Sorting is needed so the scan below can stop at the first gap; with no matching forms
        // the list is empty and the result stays 0.
        val takenFocusPoints = filteredForms.map { formState -> formState.index }.sorted()
        var result = 0

        // Example: taken indices [0, 1, 3] move `result` from 0 to 1 to 2; then 3 does not equal
        // 2, the loop breaks, and 2 is returned.
        for (focusPoint in takenFocusPoints) {
            if (focusPoint == result) {
                result += 1
            } else {
                break
            }
        }

        return result
    }

    fun addForm(
        type: MobilityInspectionFormTypeIdentifier,
        formStates: List<InspectionFormAI.InspectionFormState>,
    ) {
        val id = getNextFocusPointIndexToInclude(
            formStates = formStates,
            type = type,
        )

        // The `when` covers every enum constant, so adding a form type fails to compile until it
        // gets a mapping here.
        val formIdentifier: InspectionFormIdentifier = when (type) {
            MobilityInspectionFormTypeIdentifier.DEFECT -> InspectionFormIdentifier.MobilityInspection.Defect(id)
            MobilityInspectionFormTypeIdentifier.NOTICE -> InspectionFormIdentifier.MobilityInspection.Notice(id)
            MobilityInspectionFormTypeIdentifier.MILEAGE -> InspectionFormIdentifier.MobilityInspection.Mileage(id)
            MobilityInspectionFormTypeIdentifier.TIRE_DATA_AXLE -> InspectionFormIdentifier.MobilityInspection.TireDataAxle(
                id,
            )

            // The Note identifier takes no index, so the computed value plays no part for notes.
            MobilityInspectionFormTypeIdentifier.NOTE -> InspectionFormIdentifier.MobilityInspection.Note
        }

        // No form value is created here; the new form exists only as this INCLUDE entry in the
        // form AI's filter.
        speechAndFormAI.formAI.setUserFormFilter(
            formIdentifier,
            UserFormFilter.INCLUDE,
        )
    }
}

/**
 * Maps a form value to the [MobilityInspectionFormTypeIdentifier] of its form type.
 */

private val MobilityInspectionForm.typeIdentifier: MobilityInspectionFormTypeIdentifier
  get() =
    when (this) {
      is MobilityInspectionForm.DefectValue -> MobilityInspectionFormTypeIdentifier.DEFECT
      is MobilityInspectionForm.NoticeValue -> MobilityInspectionFormTypeIdentifier.NOTICE
      is MobilityInspectionForm.MileageValue -> MobilityInspectionFormTypeIdentifier.MILEAGE
      is MobilityInspectionForm.TireDataAxleValue -> MobilityInspectionFormTypeIdentifier.TIRE_DATA_AXLE
      is MobilityInspectionForm.NoteValue -> MobilityInspectionFormTypeIdentifier.NOTE
    }
