/*
 * Supplies a sample device speech modal header for display. One lambda builds DeviceMetadata from
 * fixed example values and renders DeviceSpeechModalHeader with Space.s16 padding. A second lambda
 * places that content inside DaldaroSurface. Only the surface wrapper adds a background, so
 * showing the content lambda alone renders the header without it.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.inspection.datamodel.deviceInspection.DeviceMetadata
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Opting in is required because Clock.System is experimental. The date is read at composition in
 * the system time zone, so the shown date changes from day to day.
 */
@OptIn(ExperimentalTime::class)
internal val deviceSpeechModalHeaderContent: @Composable () -> Unit = {
    DeviceSpeechModalHeader(
        DeviceMetadata(
            setOf(VehicleCategory.M1),
            "SN123456789",
            "TAG123",
            "Bosch",
            null,
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date,
            null,
            null,
            DeviceMetadata.Carrier("AB:CD122", "12345567"),
        ),
        Modifier.padding(Space.s16),
    )
}

/**
 * Puts the header on a DaldaroSurface so it shows with the app's background.
 */
internal val deviceSpeechModalHeaderPreview: @Composable () -> Unit = {
    DaldaroSurface { deviceSpeechModalHeaderContent() }
}
