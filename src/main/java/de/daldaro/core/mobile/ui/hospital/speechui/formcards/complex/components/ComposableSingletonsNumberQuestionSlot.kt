/*
 * Holds reusable composable lambdas that render NumberQuestionSlot for a "Height" question, once
 * with 175.0 and once with null in the same argument position. Each odd-numbered lambda builds the
 * slot, and the following lambda wraps that same instance in DaldaroSurface, so each variant
 * renders both bare and on the surface.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig

internal object ComposableSingletonsNumberQuestionSlotKt {
  internal val lambda1: @Composable () -> Unit = {
    NumberQuestionSlot(
      NumberQuestionSlotConfig(
        "Height",
        175.0,
        {},
        true,
        true,
        0,
        AssessmentConfig.AssessmentConfigQuestion.Number.Range(0.0, 300.0),
        AssessmentConfig.AssessmentConfigQuestion.Number.PickerConfig(),
      ),
      true,
      {},
    )
  }

  internal val lambda2: @Composable () -> Unit = {
    DaldaroSurface(content = lambda1)
  }

  /**
   * Matches lambda1 except that null replaces 175.0, so this variant renders against the same 0.0
   * to 300.0 Range with no number supplied.
   */
  internal val lambda3: @Composable () -> Unit = {
    NumberQuestionSlot(
      NumberQuestionSlotConfig(
        "Height",
        null,
        {},
        true,
        true,
        0,
        AssessmentConfig.AssessmentConfigQuestion.Number.Range(0.0, 300.0),
        AssessmentConfig.AssessmentConfigQuestion.Number.PickerConfig(),
      ),
      true,
      {},
    )
  }

  internal val lambda4: @Composable () -> Unit = {
    DaldaroSurface(content = lambda3)
  }
}
