/*
 * Edits a multi-select answer through DropDownSelection by treating each picked option as a toggle
 * on the answer's current list. The whole new list is handed to the caller, which must store it
 * for the dropdown to reflect the change.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.sdk.hospital.datamodel.HospitalForm

@Composable
fun MultiDictionaryPrompt(
    dictionary: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.MultiDictionary,
    options: Map<String, String>,
    editable: Boolean,
    onSelectionChanged: (selection: List<String>) -> Unit,
    modifier: Modifier = Modifier,
) {
    DropDownSelection(
        options = options,
        selection = dictionary.value,
        editable = editable,
        onSelect = { toggleSelection(onSelectionChanged, dictionary, it) },
        modifier = modifier
    )
}

private fun toggleSelection(
    onSelectionChanged: (selection: List<String>) -> Unit,
    dictionary: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.MultiDictionary,
    option: String
) {
    val isSelected = dictionary.value.contains(option)
    // With value ["a","b"], picking "a" gives ["b"] and picking "c" gives ["a","b","c"]; filter
    // removes every copy of the option if it appears more than once.
    val newSelection = if (isSelected) {
        dictionary.value.filter { it != option }
    } else {
        dictionary.value + option
    }

    onSelectionChanged(newSelection)
}
