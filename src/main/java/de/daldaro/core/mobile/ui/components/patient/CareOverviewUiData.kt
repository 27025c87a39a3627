/*
 * Pairs a care overview category with optional display text for one entry.
 */
package de.daldaro.core.mobile.ui.components.patient

import de.daldaro.core.mobile.ui.components.pills.careoverview.model.CareOverviewType
import de.daldaro.core.mobile.ui.uitext.UiText

data class CareOverviewUiData(
  val type: CareOverviewType,
  val text: UiText?,
)
