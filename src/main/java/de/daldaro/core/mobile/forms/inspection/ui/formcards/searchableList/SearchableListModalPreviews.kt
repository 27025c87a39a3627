/*
 * Builds a preview of the searchable list modal from three fixed items, drawn on the app surface.
 * renderSurfaceContent draws renderModalPreview. renderModalPreview wraps the items in a
 * SearchableListState and passes it to SearchableListModalContent, together with the id "1" and
 * three callbacks. One callback prints the tapped id and the other two do nothing. Two more
 * composables draw a tinted magnifier icon and a plain search label.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.voizeicons.magnifier

/**
 * Wraps the preview in DaldaroSurface so it draws on the app surface.
 */
@Composable
private fun renderSurfaceContent() {
    DaldaroSurface {
        renderModalPreview()
    }
}

/**
 * Only writes the tapped id to standard output, so a tap changes nothing on screen.
 */
private fun onItemTapped(id: String) {
    println("Item tapped: $id")
}

@Composable
private fun renderModalPreview() {
    val items: List<SearchableListItem> = listOf(
        SearchableListItem(
            id = "1",
            description = "Item 1",
        ),
        SearchableListItem(
            id = "2",
            description = "Item 2",
        ),
        SearchableListItem(
            id = "3",
            description = "Item 3",
        ),
    )
    val state = SearchableListState(items)

    SearchableListModalContent(
        state,
        "1",
        ::onItemTapped,
        ::onNoOp,
        ::ignoreItem,
    )
}

private fun onNoOp() {
}

private fun ignoreItem(id: String) {
}

@Composable
private fun renderSearchIcon() {
    Icon(
        imageVector = DaldaroIcons.magnifier,
        contentDescription = "Suchfeld",
        tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
    )
}

@Composable
private fun renderSearchLabel() {
    Text("Suchen")
}
