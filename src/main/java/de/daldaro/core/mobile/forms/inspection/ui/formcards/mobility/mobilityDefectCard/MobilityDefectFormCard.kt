/*
 * Renders one mobility defect inside a tagged Box, showing a placeholder, the TMP form, an
 * unsupported notice or the regular form depending on showDetails, tmpSupported and the runtime
 * type of value.details. Both forms get the same onUpdate callback, fixedAt time, mode and
 * SupportedFixedFields, so edits return to the caller as UserDefectValue updates. WasFixedSection
 * shows the fixed pill and, when the fields allow it, the fix time formatted in German.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.forms.inspection.ui.WasFixedPill
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.util.readabletime.InternationalizedReadableTimeFormatting

import kotlin.time.Clock

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

@Composable
internal fun MobilityDefectFormCard(
    value: VehicleInspectionFormCardState.DefectValue<*>,
    showDetails: Boolean,
    isReadOnly: Boolean,
    fields: SupportedFixedFields,
    tmpSupported: Boolean,
    onUpdate: (UpdateUserState.VehicleInspectionUserState.UserDefectValue) -> Unit,
    fixedAt: LocalDateTime,
    mode: InspectionFormCardMode,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier.daldaroTestTag("mobility-defect-form-card"),
) {
    // When showDetails is true the card draws only the placeholder, so neither form nor onUpdate
    // is reached.
    if (showDetails) {
        DefectCardPlaceholder()
    } else {
        // Branches on the runtime type of value.details, and each branch casts value to the
        // matching generic type; the type argument itself is erased and not checked at runtime.
        when (value.details) {
            is VehicleInspectionFormCardState.DefectValue.Details.TMP -> {
                // TMP defects reach their form only when the caller sets tmpSupported; otherwise a
                // fixed German notice appears instead.
                if (tmpSupported) {
                    TMPVehicleDefectFormContent(
                        value = value as VehicleInspectionFormCardState.DefectValue<VehicleInspectionFormCardState.DefectValue.Details.TMP>,
                        fields = fields,
                        allowAutoFill = isReadOnly,
                        readOnly = showDetails,
                        currentTime = fixedAt,
                        mode = mode,
                        onChange = onUpdate,
                    )
                } else {
                    BodyMedium("🚧 TMP-Mängel sind zurzeit nicht unterstützt.")
                }
            }

            is VehicleInspectionFormCardState.DefectValue.Details.Normal -> {
                RegularMobilityDefectFormContent(
                    value = value as VehicleInspectionFormCardState.DefectValue<VehicleInspectionFormCardState.DefectValue.Details.Normal>,
                    fields = fields,
                    editable = isReadOnly,
                    readOnly = showDetails,
                    onChange = onUpdate,
                    time = fixedAt,
                    mode = mode,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    AppTheme {
    }
}

@Composable
internal fun WasFixedSection(
    time: LocalDateTime?,
    fields: SupportedFixedFields,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Space.S8),
        verticalAlignment = Alignment.Top,
    ) {
        WasFixedPill()

        // The time shows only when a time is given and fields is COMPLETE, so WAS_FIXED_ONLY or a
        // null time leaves just the pill.
        if (time != null && fields.showFixedAtField) {
            // Formats only the time-of-day part of the LocalDateTime, using the German locale, the
            // system clock and the device's default time zone, with "um" in front.
            TitleSmall(
                text = "um ${
                    InternationalizedReadableTimeFormatting(
                        "de",
                        Clock.System,
                        TimeZone.currentSystemDefault(),
                    ).standardLocalTimeFormat.format(time.time)
                }",
                modifier = Modifier.daldaroTestTag("mobility-defect-card-fixedAt"),
            )
        }
    }
}
