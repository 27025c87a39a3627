/*
 * Lays out one SeverityPill per Severity enum entry in a Column, each with the Preview icon and
 * Space.S4 padding, so every severity appears stacked vertically.
 */
package de.daldaro.core.mobile.forms.inspection.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Preview
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog

internal object `ComposableSingletons$SeverityPillKt` {
  // One pill per defect severity
  internal val `lambda$-552574173`: @Composable () -> Unit = {
      Column {
          // entries follows declaration order, so a newly added severity appears here without
          // edits.
          for (severity in VehicleInspectionDefectCatalog.Defect.Severity.entries) {
              SeverityPill(Icons.Default.Preview, severity, Modifier.padding(Space.S4))
          }
      }
  }
}
