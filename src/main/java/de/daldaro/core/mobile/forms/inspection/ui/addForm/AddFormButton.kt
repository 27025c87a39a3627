/*
 * Shows a pressable add control with an icon and label; tapping it opens or closes a dropdown of
 * five inspection form types, and picking one reports that type and closes the menu. The caller
 * owns whether the menu is open: it passes `isExpanded` in and must store each value sent to
 * `onExpandedChange`, or the menu never opens or closes. Each menu item calls the local `addForm`
 * helper, so adding always comes before the request to close. A private icon-and-text button and a
 * preview rendered with the menu open complete the file.
 */
package de.daldaro.core.mobile.forms.inspection.ui.addForm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.forms.inspection.ui.EntryIcon
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.dropdownmenu.DaldaroDropdownMenu
import de.daldaro.core.mobile.ui.dropdownmenu.DaldaroDropdownMenuItem
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.additionalMeasure
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier

/**
 * The menu is drawn inside the pressable's content lambda, so it is positioned alongside the icon
 * and label row.
 */
@Composable
internal fun AddFormButton(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onAddForm: (MobilityInspectionFormTypeIdentifier) -> Unit,
) {
    // Adds the chosen form and closes the menu.
    fun addForm(identifier: MobilityInspectionFormTypeIdentifier) {
        // The form type is reported before the menu is asked to close, so the caller has the
        // selection when the collapse arrives.
        onAddForm(identifier)
        onExpandedChange(false)
    }

    // Sends the opposite of the current state: when `isExpanded` is false, a tap sends true, and a
    // second tap sends false.
    OpacityPressable(
        onClick = { onExpandedChange(!isExpanded) },
    ) {
        Row {
            Icon(
                imageVector = DaldaroIcons.additionalMeasure,
                contentDescription = null,
            )
            BodySmall(text = "Hinzufügen")
        }

        // Dismissing the menu only reports false; no form is added.
        DaldaroDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { onExpandedChange(false) },
            content = {
                DaldaroDropdownMenuItem(
                    text = "Mangel".toUiText(),
                    leadingIcon = EntryIcon.Defect,
                    onClick = { addForm(MobilityInspectionFormTypeIdentifier.DEFECT) },
                )
                DaldaroDropdownMenuItem(
                    text = "Hinweis".toUiText(),
                    leadingIcon = EntryIcon.Notice,
                    onClick = { addForm(MobilityInspectionFormTypeIdentifier.NOTICE) },
                )
                DaldaroDropdownMenuItem(
                    text = "Laufleistung".toUiText(),
                    leadingIcon = EntryIcon.Mileage,
                    onClick = { addForm(MobilityInspectionFormTypeIdentifier.MILEAGE) },
                )
                DaldaroDropdownMenuItem(
                    text = "Reifengröße".toUiText(),
                    leadingIcon = EntryIcon.Tire,
                    onClick = { addForm(MobilityInspectionFormTypeIdentifier.TIRE_DATA_AXLE) },
                )
                DaldaroDropdownMenuItem(
                    text = "Notiz".toUiText(),
                    leadingIcon = EntryIcon.Note,
                    onClick = { addForm(MobilityInspectionFormTypeIdentifier.NOTE) },
                )
            },
        )
    }
}

/**
 * Wraps any icon content and a medium body label in a text button whose content colour comes from
 * the theme's onSurface.
 */
@Composable
private fun IconLabelButton(
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    text: String,
) {
    // Copies the default text-button colours and replaces only the content colour, so the
    // container and disabled colours stay at their defaults.
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors().copy(
            contentColor = MaterialTheme.daldaroColors.onSurface,
        ),
    ) {
        // Centres the icon and text vertically and separates them by the shared `Space.S8`
        // spacing.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon.invoke()
            BodyMedium(text = text)
        }
    }
}

/**
 * Passes `isExpanded` = true so the preview shows the dropdown open; the callbacks are empty, so
 * taps change nothing.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    AppTheme {
        AddFormButton(
            isExpanded = true,
            onExpandedChange = {},
            onAddForm = {},
        )
    }
}
