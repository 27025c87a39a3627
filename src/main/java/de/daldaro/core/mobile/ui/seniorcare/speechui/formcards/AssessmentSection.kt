package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.ui.graphics.vector.ImageVector

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig

/**
 * A section within the list of [genericFormCards][GenericFormCardSlotConfig] used to display
 * an assessment.
 *
 * Every section contains the [GenericFormCardSlotConfig]s for a subset of the questions that belong
 * to one group. A section holds some metadata as well so it can be displayed.
 */
internal data class AssessmentSection(
  val groupId: AssessmentConfig.GroupId,
  val title: String?,
  val questions: List<GenericFormCardSlotConfig>,
  val icon: ImageVector? = null,
  val collapsable: Boolean = false,
  val isCollapsed: Boolean = false,
  val isError: Boolean = false,
)
