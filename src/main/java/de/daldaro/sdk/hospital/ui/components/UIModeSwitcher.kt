/*
 * Draws a two-segment toggle for switching between the OVERVIEW and FORM values of
 * GenericHospitalFormUIMode. It keeps no state of its own: the caller passes the current mode and
 * gets the requested mode through onModeChange. The highlight therefore moves only after the
 * caller passes the new mode back in. The selected segment is filled with brandColor and shows
 * grey95 content, while the other segment uses the reverse.
 */
package de.daldaro.sdk.hospital.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import compose.icons.TablerIcons
import compose.icons.tablericons.BuildingHospital
import compose.icons.tablericons.Pencil

import de.daldaro.core.mobile.ui.BorderRadius
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors

/**
 * Clicking the segment that is already selected still calls onModeChange with that same mode, so
 * callers receive repeated values.
 */
@Composable
fun UIModeSwitcher(mode: GenericHospitalFormUIMode, onModeChange: (GenericHospitalFormUIMode) -> Unit) {
    // Arrangement.Start adds no gap between the buttons, so their outer-only rounded corners join
    // into one pill-shaped control.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // OVERVIEW segment, rounded only on its start side. With mode = FORM, it gets a grey95
        // fill and a brandColor icon. Its trailing content lambda is empty, so the icon is all it
        // shows.
        Button(
            onClick = { onModeChange(GenericHospitalFormUIMode.OVERVIEW) },
            shape = RoundedCornerShape(topStart = BorderRadius.m, bottomStart = BorderRadius.m),
            color = if (mode == GenericHospitalFormUIMode.OVERVIEW) MaterialTheme.daldaroMeaninglessColors.brandColor else MaterialTheme.daldaroMeaninglessColors.grey95,
            contentColor = if (mode == GenericHospitalFormUIMode.OVERVIEW) MaterialTheme.daldaroMeaninglessColors.grey95 else MaterialTheme.daldaroMeaninglessColors.brandColor,
            contentPadding = PaddingValues(Space.s12, Space.s4),
            icon = { _ -> Icon(imageVector = TablerIcons.BuildingHospital, contentDescription = null, modifier = Modifier.size(Space.s12)) },
        ) {}

        // Styling mirrors OVERVIEW, with the selected segment's colours inverted; only icon, target
        // mode and rounded side differ.
        Button(
            onClick = { onModeChange(GenericHospitalFormUIMode.FORM) },
            shape = RoundedCornerShape(topEnd = BorderRadius.m, bottomEnd = BorderRadius.m),
            color = if (mode == GenericHospitalFormUIMode.FORM) MaterialTheme.daldaroMeaninglessColors.brandColor else MaterialTheme.daldaroMeaninglessColors.grey95,
            contentColor = if (mode == GenericHospitalFormUIMode.FORM) MaterialTheme.daldaroMeaninglessColors.grey95 else MaterialTheme.daldaroMeaninglessColors.brandColor,
            contentPadding = PaddingValues(Space.s12, Space.s4),
            icon = { _ -> Icon(imageVector = TablerIcons.Pencil, contentDescription = null, modifier = Modifier.size(Space.s12)) },
        ) {}
    }
}
