/*
 * Builds preview content for ValidateTireDataAxlesList from shared preview data, then wraps it in
 * DaldaroSurface. The axle options come from the preview card config, and the admissible
 * combinations are derived from the preview tire data.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireSizeValue
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireFormCardConfigPreview
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.toAdmissibleCombinations
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata

/** Composable lambdas used by the axle validation list and its preview. */
internal object ComposableSingletonsValidateTireDataAxlesListKt {
  /**
   * The tire size is one fixed value passed by position, with the two nulls leaving those
   * constructor slots empty. The callback is a no-op, so interacting with the preview changes no
   * state.
   */
  internal val validateTireDataAxlesListContent: @Composable () -> Unit = {
    ValidateTireDataAxlesList(
        tireFormCardConfigPreview().axleOptions,
        toAdmissibleCombinations(VehicleMetadata.TireData.preview),
        TireSizeValue("1", 100.0, 80.0, "R", 20.0, null, 30.0, null, "T", false),
        true,
        {},
        Modifier.padding(Space.S16)
    )
  }

  /**
   * Preview entry point: the list drawn inside DaldaroSurface.
   */
  internal val validateTireDataAxlesListPreview: @Composable () -> Unit = {
    DaldaroSurface(content = validateTireDataAxlesListContent)
  }
}
