/*
 * Interactive preview of SelectableRowGroup as a colour-scheme picker with three ThemeOption
 * choices. A remembered state holds the current choice. Each option's isSelected is derived from
 * that state, and its clickAction is its own ThemeOption. Whatever value the group hands to the
 * callback is written back into state, which recomposes the preview with the new selection. Only
 * the SYSTEM option carries a description; the other two pass null.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.uitext.toUiText

@Preview(showBackground = true)
@Composable
private fun renderSelectableRowGroupPreview() {
    // Starts on LIGHT. remember keeps the value across recompositions, and assigning it schedules
    // a recomposition that rebuilds the group below.
    var value by remember { mutableStateOf(ThemeOption.LIGHT) }
    // Rebuilt on every recomposition, and because the three comparisons use distinct enum
    // constants, at most one option is selected. For example, after value becomes DARK, only the
    // second option has isSelected true.
    val selectableRowGroup =
        ProfileScreenListItem.SelectableRowGroup(
            title = "Farbschema".toUiText(),
            options =
                listOf(
                    ProfileScreenListItem.SelectableRowGroup.SelectableOption(
                        title = "Heller Modus".toUiText(),
                        description = null,
                        isSelected = value == ThemeOption.LIGHT,
                        clickAction = ThemeOption.LIGHT,
                    ),
                    ProfileScreenListItem.SelectableRowGroup.SelectableOption(
                        title = "Dunkler Modus".toUiText(),
                        description = null,
                        isSelected = value == ThemeOption.DARK,
                        clickAction = ThemeOption.DARK,
                    ),
                    ProfileScreenListItem.SelectableRowGroup.SelectableOption(
                        title = "System".toUiText(),
                        description = "Nutzt den Standardmodus deines Geräts.".toUiText(),
                        isSelected = value == ThemeOption.SYSTEM,
                        clickAction = ThemeOption.SYSTEM,
                    ),
                ),
        )

    // Space.S16 padding surrounds the whole group rather than each option.
    SelectableRowGroup(selectableRowGroup, { value = it }, Modifier.padding(Space.S16))
}
