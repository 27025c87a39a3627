/*
 * Renders the inner form of a normal catalog defect on its own, without the card around it, using
 * the same fixed defect as the card file. A second lambda shows that content inside
 * DaldaroSurface. Because the values live on an object, surfaceContent always reuses the one
 * regularDefectFormContent instance.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog

import kotlin.time.Clock

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Keeps the content lambda and its surface wrapper together, so the wrapper can call the content
 * lambda by name.
 */
internal object ComposableSingletonsRegularMobilityDefectFormContentKt {
  /**
   * The lambda calls RegularMobilityDefectFormContent directly, so it has no showLastUpdateAt
   * switch. It passes an explicit Space.s16 padding modifier and COMPLETE fixed fields. lastUpdate
   * and currentTime come from two separate now() calls in the default time zone and are taken
   * again on each run. Edits and preselection are ignored through empty callbacks.
   */
  internal val regularDefectFormContent: @Composable () -> Unit = {
    val defect = VehicleInspectionFormCardState.DefectValue(id = null, isSelfInspectionDefect = false, location =
        null, originManualDefect = null, events = emptyList(), details =
        VehicleInspectionFormCardState.DefectValue.Details.Normal(defect = VehicleInspectionFormCardState.DefectValue.Details.Normal
        .CatalogDefect(id = "Umweltbelastung: Motor \u00d6lfeucht", abbreviation = "HU", severity =
        VehicleInspectionDefectCatalog.Defect.Severity.H, isInvertedDamagedItemCatalog = true), fixedDetails = listOf()),
        lastUpdate = Clock.System.now().toLocalDateTime(timeZone = TimeZone.currentSystemDefault()))
    val modifier = Modifier.padding(all = Space.s16)
    RegularMobilityDefectFormContent(defect = defect, supportedFixedFields =
        SupportedFixedFields.COMPLETE, preselected = false, readOnly = true, currentTime =
        Clock.System.now().toLocalDateTime(timeZone = TimeZone.currentSystemDefault()), cardMode =
        InspectionFormCardMode.Simple(onPreselect = { }), onChangeDefect =
        { _: UpdateUserState.VehicleInspectionUserState.UserDefectValue -> }, modifier = modifier)
  }

  // Shows the form content on a surface with default styling.
  internal val surfaceContent: @Composable () -> Unit = {
    DaldaroSurface(content = regularDefectFormContent)
  }
}
