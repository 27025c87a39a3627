/*
 * Stores composable lambdas that render pieces of the add-assessment modal with sample data and
 * no-op callbacks. The close icon pairs an icon with a localized label. The button and
 * modal-content lambdas build their AssessmentConfig samples inline. Two surface lambdas wrap the
 * empty and the filled modal content in DaldaroSurface. Each lambda is a stored val, so every
 * caller gets the same instance.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_add_assessment_modal_close
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.voizeicons.close
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import org.jetbrains.compose.resources.stringResource

// Shared composable lambdas of the add-assessment modal and its previews.
// Declaration order matters: the surface lambdas take the content lambdas declared before them.
internal object ComposableSingletonsAddAssessmentModal {
  /**
   * The string resource, resolved during composition, gives the icon its accessibility content
   * description.
   */
  val renderCloseIcon: @Composable () -> Unit = {
    Icon(
      DaldaroIcons.close,
      stringResource(Res.string.speech_ui_add_assessment_modal_close),
    )
  }

  /**
   * Renders a single button for one sample config; its click handler does nothing.
   */
  val renderAssessmentButton: @Composable () -> Unit = {
    val assessmentConfig = AssessmentConfig(AssessmentConfig.Id("barthel-index"), "Barthel-Index", null, emptyMap())
    AssessmentButton(assessmentConfig, {})
  }

  /**
   * An empty list shows the modal content with nothing to offer, and both callbacks are no-ops.
   */
  val renderEmptyAssessmentModal: @Composable () -> Unit = {
    val emptyAssessmentConfigs: List<AssessmentConfig> = emptyList()
    AddAssessmentModalContent(emptyAssessmentConfigs, {}, {}, Modifier.padding(Space.s16))
  }

  val renderEmptyModalSurface: @Composable () -> Unit = {
    DaldaroSurface(content = renderEmptyAssessmentModal)
  }

  /**
   * Three samples with distinct ids fill the list layout.
   */
  val renderAssessmentModal: @Composable () -> Unit = {
    val assessmentConfigs: List<AssessmentConfig> = listOf(
      AssessmentConfig(AssessmentConfig.Id("barthel-index"), "Barthel-Index", null, emptyMap()),
      AssessmentConfig(AssessmentConfig.Id("braden-scale"), "Braden-Skala", null, emptyMap()),
      AssessmentConfig(AssessmentConfig.Id("mini-mental"), "Mini-Mental-Status-Test", null, emptyMap()),
    )
    AddAssessmentModalContent(assessmentConfigs, {}, {}, Modifier.padding(Space.s16))
  }

  val renderSurfacedModal: @Composable () -> Unit = {
    DaldaroSurface(content = renderAssessmentModal)
  }
}
