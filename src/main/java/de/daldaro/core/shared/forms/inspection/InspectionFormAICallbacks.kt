/*
 * Declares the suspend hooks for submitting or discarding a list of inspection forms.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm

interface InspectionFormAICallbacks {
    suspend fun onSubmit(forms: List<InspectionForm>)

    suspend fun onDiscard(forms: List<InspectionForm>)
}
