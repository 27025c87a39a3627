package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.DaldaroColorToken
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.voizeicons.check

/**
 * lambda1 and lambda2 read lambda3 and lambda5 only when they are invoked, not during
 * initialisation. Because of that, pointing at properties declared further down never sees them
 * unset.
 */
internal object ComposableSingletonsSingleSelectQuestionSlotKt {
  internal val lambda1: @Composable () -> Unit = {
    DaldaroSurface(content = lambda3)
  }

  internal val lambda2: @Composable () -> Unit = {
    DaldaroSurface(content = lambda5)
  }

  /**
   * A null selection shows nothing chosen. lambda5 selects "mild", a key of the options map rather
   * than its label.
   */
  internal val lambda3: @Composable () -> Unit = {
    SingleSelectQuestionSlot(
      SingleSelectQuestionSlotConfig(
        "Pain level",
        mapOf("none" to "None", "mild" to "Mild", "severe" to "Severe"),
        null,
        true,
        {},
      ),
      true,
      {},
    )
  }

  internal val lambda4: @Composable () -> Unit = {
    Icon(
      imageVector = DaldaroIcons.check,
      contentDescription = null,
      modifier = Modifier.size(Size.s24),
      tint = DaldaroColorToken.OnBlueAccentContainer.resolve(),
    )
  }

  internal val lambda5: @Composable () -> Unit = {
    SingleSelectQuestionSlot(
      SingleSelectQuestionSlotConfig(
        "Pain level",
        mapOf("none" to "None", "mild" to "Mild", "severe" to "Severe"),
        "mild",
        true,
        {},
      ),
      true,
      {},
    )
  }
}
