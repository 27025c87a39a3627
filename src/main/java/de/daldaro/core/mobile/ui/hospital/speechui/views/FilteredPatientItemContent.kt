/*
 * Renders one row of a lazy list from an index: it takes the patient at that index in items, shows
 * it as selected when its id is in selectedPatientIds, and sends that id to onSelectPatient on
 * click.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import de.daldaro.core.shared.forms.hospital.datamodel.Patient

class FilteredPatientItemContent(
    private val items: List<Patient>,
    private val selectedPatientIds: List<String>,
    private val onSelectPatient: (String) -> Unit,
    private val filteredPatients: List<Patient>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val patient = items[index]
        // A linear search of selectedPatientIds, where a repeated id has the same effect as a
        // single one.
        val isSelected = selectedPatientIds.contains(patient.id)

        PatientItem(
            patient = patient,
            selected = isSelected,
            onClick = { onSelectPatient(patient.id) },
        )
        // The divider depends on the size of filteredPatients. With four filtered patients, rows
        // 0–2 get one and row 3 does not. If the list is empty, lastIndex is -1 and no divider is
        // drawn.
        if (index < filteredPatients.lastIndex) {
            HorizontalDivider()
        }
    }
}
