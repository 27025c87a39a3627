/*
 * Renders the form content for a defect whose details use the TMP variant rather than the normal
 * catalog form. A second lambda shows that content inside DaldaroSurface. Here only the was-fixed
 * field is offered, through WAS_FIXED_ONLY. As vals on an object, both lambdas are created once
 * and reused.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListItem
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState

import kotlin.time.Clock

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Pairs the TMP content lambda with its surface wrapper, so the wrapper can reuse it by name.
 */
internal object ComposableSingletonsTMPVehicleDefectFormContentKt {
  /**
   * CatalogDefect and TMP are built from positional arguments, so each number and set takes its
   * meaning from the parameter order of those constructors. The list of searchable items starts
   * empty. As in the other files, the two timestamps come from separate now() calls, and the empty
   * callbacks discard edits and preselection. The padding here is Space.s12.
   */
  internal val tmpDefectFormContent: @Composable () -> Unit = {
    val catalogDefect = VehicleInspectionFormCardState.DefectValue.Details.TMP.CatalogDefect(
        "Umweltbelastung: Motor \u00f6lfeucht (HU)", setOf(1, 2, 3, 4), setOf(1, 2, 3))
    val details = VehicleInspectionFormCardState.DefectValue.Details.TMP(
        catalogDefect, emptyList<SearchableListItem>(), 2, 1)
    val defect = VehicleInspectionFormCardState.DefectValue(id = null, isSelfInspectionDefect = false, location =
        null, originManualDefect = null, events = emptyList(), details = details,
        lastUpdate = Clock.System.now().toLocalDateTime(timeZone = TimeZone.currentSystemDefault()))
    TMPVehicleDefectFormContent(defect = defect, supportedFixedFields =
        SupportedFixedFields.WAS_FIXED_ONLY, preselected = false, readOnly = true, currentTime =
        Clock.System.now().toLocalDateTime(timeZone = TimeZone.currentSystemDefault()), cardMode =
        InspectionFormCardMode.Simple(onPreselect = { }), onChangeDefect =
        { _: UpdateUserState.VehicleInspectionUserState.UserDefectValue -> }, modifier =
        Modifier.padding(all = Space.s12))
  }

  // Shows the form content on a surface with default styling.
  internal val surfaceContent: @Composable () -> Unit = {
    DaldaroSurface(content = tmpDefectFormContent)
  }
}
