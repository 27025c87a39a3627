/*
 * Draws one lazy-list row for the resident at an index, flagged as selected when its id is among
 * the selected ids.
 */
package de.daldaro.core.mobile.ui.seniorcare.residentselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident

class AreaResidentsItem(
    private val items: List<Resident>,
    private val selectedResidentIds: List<String>,
    private val onSelectResident: (String) -> Unit,
    private val areaResidents: List<Resident>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val resident = items[index]
        val isSelected = resident.id in selectedResidentIds
        // Keying on the callback and the resident keeps the same click action across
        // recompositions.
        val onClick = remember(onSelectResident, resident) { AreaResidentSelectAction(onSelectResident, resident) }
        ResidentItem(resident, isSelected, onClick)
        // With three area residents lastIndex is 2, so rows 0 and 1 get dividers.
        if (index < areaResidents.lastIndex) {
            HorizontalDivider()
        }
    }
}
