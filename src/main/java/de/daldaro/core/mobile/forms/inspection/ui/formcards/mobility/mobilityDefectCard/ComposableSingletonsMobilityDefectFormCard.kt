/*
 * Builds one fixed vehicle defect with normal catalog details and renders it read-only through
 * MobilityDefectFormCard. A second lambda places that card inside DaldaroSurface. Both lambdas are
 * vals on an object, so each is created once and shared, while the defect inside is rebuilt every
 * time the first lambda runs.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard

import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog

import kotlin.time.Clock

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Groups the lambdas so that surfaceContent can refer to mobilityDefectFormCardContent by name.
 */
internal object ComposableSingletonsMobilityDefectFormCardKt {
  /**
   * The defect has severity H and no id, location, manual origin, events or fixed details.
   * Clock.System.now() is called once for lastUpdate and again for currentTime, so the two values
   * can differ slightly, and both use the device's default time zone. The empty onChangeDefect
   * drops every edit, and the empty onPreselect ignores preselection.
   */
  internal val mobilityDefectFormCardContent: @Composable () -> Unit = {
    val defect = VehicleInspectionFormCardState.DefectValue(id = null, isSelfInspectionDefect = false, location =
        null, originManualDefect = null, events = emptyList(), details =
        VehicleInspectionFormCardState.DefectValue.Details.Normal(defect = VehicleInspectionFormCardState.DefectValue.Details.Normal
        .CatalogDefect(id = "Umweltbelastung: Motor \u00d6lfeucht", abbreviation = "HU", severity =
        VehicleInspectionDefectCatalog.Defect.Severity.H, isInvertedDamagedItemCatalog = true), fixedDetails = listOf()),
        lastUpdate = Clock.System.now().toLocalDateTime(timeZone = TimeZone.currentSystemDefault()))
    MobilityDefectFormCard(defect = defect, preselected = false, readOnly = true, fixedFields =
        SupportedFixedFields.COMPLETE, showLastUpdateAt = false, onChangeDefect =
        { _: UpdateUserState.VehicleInspectionUserState.UserDefectValue -> }, currentTime = Clock.System.now().toLocalDateTime(timeZone
        = TimeZone.currentSystemDefault()), cardMode = InspectionFormCardMode.Simple(onPreselect =
        { }))
  }

  // Shows the form card on a surface with default styling.
  internal val surfaceContent: @Composable () -> Unit = {
    DaldaroSurface(content = mobilityDefectFormCardContent)
  }
}
