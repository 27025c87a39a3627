/*
 * Shows a required-resident-selection speech result by passing its residents, hint text, selected
 * id and area-filtered ids into the shared ResidentSelectionModal.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ResidentSelectionModal

@Composable
internal fun SeniorCareRequiredResidentSelectionModal(
    selection: SeniorCareSpeechUiScreenState.ContentState.SpeechResults.RequiredResidentSelection,
    onResidentSelected: (String) -> Unit
) {
    // A null selectedResidentId becomes an empty list, so no resident is marked selected;
    // onResidentSelected is passed as onSearchChange.
    ResidentSelectionModal(
        list = selection.residents,
        onSelect = {},
        onSearchChange = onResidentSelected,
        text = selection.reasonHint,
        selectedResidentIds = listOfNotNull(selection.selectedResidentId),
        favoriteResidentIds = selection.areaFilteredResidentIds
    )
}
