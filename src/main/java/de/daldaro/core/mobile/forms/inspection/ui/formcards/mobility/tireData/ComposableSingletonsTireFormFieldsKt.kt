/*
 * Builds two preview trees by nesting lambdas: each field-sample lambda runs as the content of a
 * FlowRow lambda, and each FlowRow lambda is passed as content to a DaldaroSurface lambda. Each
 * preview entry point therefore draws a padded, spaced row of field samples. The mud and snow
 * chain and the build type and width chain share only the Space spacing tokens.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/** Composable lambdas used by the tire form field previews. */
@OptIn(ExperimentalLayoutApi::class)
internal object ComposableSingletonsTireFormFieldsKt {
  internal val labelText: @Composable (String) -> Unit = { label ->
    Text(label)
  }

  // Every combination of value and read-only state for the mud and snow field
  internal val mudAndSnowFields: @Composable FlowRowScope.() -> Unit = {
    MudAndSnowFormField(false, false, {})
    MudAndSnowFormField(true, false, {})
    MudAndSnowFormField(false, true, {})
    MudAndSnowFormField(true, true, {})
  }

  /**
   * S8 spacing on both axes keeps the four samples apart whether they fit on one line or wrap onto
   * several.
   */
  internal val mudAndSnowFlowRow: @Composable () -> Unit = {
    FlowRow(
        modifier = Modifier.padding(Space.S16),
        horizontalArrangement = Arrangement.spacedBy(Space.S8),
        verticalArrangement = Arrangement.spacedBy(Space.S8),
        content = mudAndSnowFields
    )
  }

  internal val mudAndSnowPreview: @Composable () -> Unit = {
    DaldaroSurface(content = mudAndSnowFlowRow)
  }

  /**
   * The three build type samples pass the same option list and vary only the selected value (null,
   * then "T", which is one of the options) and the second flag. The width sample uses 100.0.
   */
  internal val buildTypeAndWidthFields: @Composable FlowRowScope.() -> Unit = {
    TireBuildTypeFormValueView(null, false, listOf("A", "T", "B"), {})
    TireBuildTypeFormValueView("T", false, listOf("A", "T", "B"), {})
    TireBuildTypeFormValueView("T", true, listOf("A", "T", "B"), {})
    TireWidthFormValueView(100.0, false, {})
  }

  /**
   * The centred vertical alignment lines up views of different heights along their middle on each
   * line.
   */
  internal val buildTypeAndWidthFlowRow: @Composable () -> Unit = {
    FlowRow(
        modifier = Modifier.padding(Space.S16),
        horizontalArrangement = Arrangement.spacedBy(Space.S8),
        itemVerticalAlignment = Alignment.CenterVertically,
        content = buildTypeAndWidthFields
    )
  }

  internal val buildTypeAndWidthPreview: @Composable () -> Unit = {
    DaldaroSurface(content = buildTypeAndWidthFlowRow)
  }
}
