package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.background
import de.daldaro.core.mobile.ui.uitext.toUiText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import compose.icons.FeatherIcons
import compose.icons.feathericons.Check

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.typography.BodySmallLowerEmphasis
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.typography.DaldaroPreview
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.deviceproperties.GetPickerUpdateWhenUnchangedUseCase

import org.koin.compose.koinInject

/**
 * @param title Modal title shown at the top
 * @param onDismiss Called when the modal is dismissed; also called after an option is tapped
 * @param options Map from option values (e.g. data type values) to their display labels
 * @param selectedOption Currently selected option, or null if nothing is selected
 * @param onOptionSelected Called with the new selection. Null when the user taps the already selected option if deselectable is true.
 * @param modifier Modifier for the modal
 * @param subtitles Optional secondary text per option, keyed by the same type [O]. Options without an entry render with no subtitle.
 * @param deselectable If true (default), tapping a currently selected option deselects it (calls onOptionSelected with null).
 *   If false, tapping the selected option keeps it selected and dismisses the modal.
 * @param searchThreshold Passed to [SearchablePickerList] to decide whether a search bar is shown.
 * @param searchHint Optional hint passed to [SearchablePickerList]
 * @param itemContent Custom composable for each item. Subtitle is nullable, can be null if no subtitle is provided.
 * @param footer Composable shown below the list
 * @param sorter Function used to sort the options before rendering
 * @param updateWhenUnchanged Function used to determine whether the update callback should be called when the selected item is unchanged.
 */
@Composable
fun <O : Any> SingleSelectPickerModal(
    title: String,
    onDismiss: () -> Unit,
    options: Map<O, String>,
    selectedOption: O?,
    onOptionSelected: (O?) -> Unit,
    modifier: Modifier = Modifier,
    subtitles: Map<O, String> = emptyMap(),
    deselectable: Boolean = true,
    searchThreshold: Int? = 7,
    searchHint: UiText? = null,
    itemContent: @Composable (title: String, subtitle: String?, selected: Boolean, onClick: () -> Unit) -> Unit =
        { title, subtitle, selected, onClick -> DefaultSingleSelectPickerItemContent(title, selected, onClick, Modifier, subtitle) },
    footer: @Composable () -> Unit = {},
    sorter: (List<Pair<O, String>>) -> List<Pair<O, String>> = { list ->
        list.sortedBy { it.second.lowercase() }
    },
    updateWhenUnchanged: () -> Boolean = koinInject<GetPickerUpdateWhenUnchangedUseCase>()::invoke,
) {
    // The sorted list is recomputed only when options changes. Passing a different sorter with the
    // same options keeps the earlier order.
    val sortedOptions =
        remember(options) {
            // The default sorter orders by lowercased label, so "austria" sorts before "Belgium"
            // regardless of case.
            sorter(options.toList())
        }

    BaseModal(
        onClose = onDismiss,
        dismissable = true,
        modifier = modifier,
        title = title,
        contentPadding = PaddingValues(0.dp), // No horizontal padding - items handle their own
        fullScreen = true,
    ) {
        SearchablePickerList(
            list = sortedOptions,
            threshold = searchThreshold,
            placeholder = searchHint,
            footer = footer,
        ) { option, displayName ->
            val isSelected = (selectedOption == option)
            // Options without an entry in subtitles get null, and the item renders without a
            // subtitle line.
            val subtitle = subtitles[option]
            itemContent(displayName, subtitle, isSelected) {
                // Tapping the selected option yields null only when deselectable is true.
                // Otherwise the tapped option is returned, which equals the current selection.
                val newSelection = if (isSelected && deselectable) null else option
                // The callback is skipped when the tap leaves the selection unchanged, unless
                // updateWhenUnchanged() returns true. Because of short-circuiting,
                // updateWhenUnchanged() runs only in that unchanged case. Example: with AU
                // selected and deselectable false, tapping AU yields AU again, so onOptionSelected
                // fires only if updateWhenUnchanged() is true.
                if (newSelection != selectedOption || updateWhenUnchanged()) {
                    onOptionSelected(newSelection)
                }
                // Dismissal happens on every tap, even when onOptionSelected was skipped above.
                onDismiss()
            }
        }
    }
}

/** Sample options of the previews: country codes. */
private enum class LocalizationDataEn { AT, AU, BE }

@DaldaroPreview
@Composable
private fun SingleSelectPickerModalPreview() {
    AppTheme {
        SingleSelectPickerModal(
            title = "Try dropdown",
            onDismiss = {},
            options =
                LocalizationDataEn.entries.associateWith {
                    it.name
                },
            selectedOption = LocalizationDataEn.AU,
            onOptionSelected = {},
        )
    }
}

@DaldaroPreview
@Composable
private fun SingleSelectPickerModalWithSearchPreview() {
    AppTheme {
        SingleSelectPickerModal(
            title = "Select an option",
            onDismiss = {},
            options =
                LocalizationDataEn.entries.associateWith {
                    it.name
                },
            selectedOption = LocalizationDataEn.AU,
            onOptionSelected = {},
            searchThreshold = 7,
            searchHint = "Dictate new items by saying 'add [item name]' inside the press to listen action.".toUiText(),
        )
    }
}

@DaldaroPreview
@Composable
private fun SingleSelectPickerModalWithSubtitlesPreview() {
    AppTheme {
        SingleSelectPickerModal(
            title = "Localization",
            onDismiss = {},
            options = mapOf(
                LocalizationDataEn.AT to "Austria",
                LocalizationDataEn.AU to "Australia",
                LocalizationDataEn.BE to "Belgium",
            ),
            selectedOption = LocalizationDataEn.AT,
            onOptionSelected = {},
            subtitles = mapOf(
                LocalizationDataEn.AT to "AUSTRIA",
                LocalizationDataEn.AU to "AUSTRALIA",
                LocalizationDataEn.BE to "BELGIUM",
            ),
        )
    }
}

@Composable
fun DefaultSingleSelectPickerItemContent(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    val backgroundColor =
        if (selected) MaterialTheme.daldaroColors.primaryAccentContainer else MaterialTheme.daldaroColors.surface
    val textColor =
        if (selected) MaterialTheme.daldaroColors.onPrimaryAccentContainer else MaterialTheme.daldaroColors.onSurfaceLowEmphasis
    // The modifier order matters. Clickable and background come before padding, so the tap target
    // and the highlight cover the padded area too.
    Row(
        modifier
            .daldaroTestTag("list-picker-item")
            .clickable(onClick = onClick)
            .background(backgroundColor)
            .padding(horizontal = Space.S20, vertical = Space.S16)
            .fillMaxWidth(),
        verticalAlignment =
            Alignment.CenterVertically,
    ) {
        // The weight gives the text column all width not used by the check icon, so the icon stays
        // at the end of the row.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Space.S2),
        ) {
            TitleSmallEmphasized(title, color = textColor)
            if (subtitle != null) {
                BodySmallLowerEmphasis(subtitle)
            }
        }
        if (selected) {
            // The icon has a null content description, so it adds nothing for accessibility
            // services; it only marks the selected row visually.
            Icon(
                imageVector = FeatherIcons.Check,
                contentDescription = null,
                tint = textColor,
            )
        }
    }
}
