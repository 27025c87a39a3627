/*
 * Supplies every AdlGGType entry, in declaration order, as a Compose preview parameter, so one
 * preview is rendered per value.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType

internal class AdlGGTypePreviewParameterProvider : PreviewParameterProvider<AdlGGType> {
  override val values: Sequence<AdlGGType> = AdlGGType.entries.asSequence()
}
