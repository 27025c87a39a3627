/*
 * Provides sample compositions for the mileage card: a grey gauge icon, and an interactive
 * MileageFormCard whose remembered state is rebuilt from each change the card reports. The surface
 * wrapper calls the interactive content, so edits made in the preview persist across
 * recompositions while it stays on screen.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.voizeicons.gauge

/**
 * A null content description makes the icon decorative, so accessibility services skip it.
 */
internal val gaugeIconContent: @Composable () -> Unit = {
    Icon(
        DaldaroIcons.gauge,
        null,
        tint = MaterialTheme.daldaroMeaninglessColors.grey40,
    )
}

/**
 * The update's unit is turned into the enum with valueOf, so a string that matches no MileageUnit
 * name throws IllegalArgumentException rather than keeping the old unit.
 */
internal val mileageFormCardPreviewContent: @Composable () -> Unit = {
    var mileage by remember {
        // Starts at 1234 MILES; for example, an update with amount 5000 and no unit yields 5000
        // MILES.
        mutableStateOf(
            VehicleInspectionFormCardState.MileageValue(
                1234,
                VehicleInspectionFormCardState.MileageValue.MileageUnit.MILES,
            )
        )
    }
    MileageFormCard(
        mileage,
        true,
        MileageFormCardSupportedUnits.ALL,
        InspectionFormCardMode.Simple {},
        { value ->
            // Fields missing from the update keep their current value
            mileage = VehicleInspectionFormCardState.MileageValue(
                value.amount?.toInt() ?: mileage.amount,
                value.mileageUnit?.let { VehicleInspectionFormCardState.MileageValue.MileageUnit.valueOf(it) }
                    ?: mileage.unit,
            )
        },
        Modifier.padding(vertical = Space.s12),
    )
}

/**
 * Wraps the mileage card in a DaldaroSurface for display.
 */
internal val mileageFormCardPreview: @Composable () -> Unit = {
    DaldaroSurface { mileageFormCardPreviewContent() }
}
