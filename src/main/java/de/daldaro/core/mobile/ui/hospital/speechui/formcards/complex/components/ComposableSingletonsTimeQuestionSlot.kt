package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * A fixed LocalDateTime keeps the output independent of the current clock. lambda3 repeats it with
 * a null time for the unanswered state.
 */
internal object ComposableSingletonsTimeQuestionSlotKt {
  internal val lambda1: @Composable () -> Unit = {
    TimeQuestionSlot(
      TimeQuestionSlotConfig(
        "Time of Birth",
        LocalTime(10, 45),
        {},
        true,
        true,
        LocalDateTime(2023, 10, 1, 12, 0, 0),
      ),
      true,
      {},
    )
  }

  internal val lambda2: @Composable () -> Unit = {
    DaldaroSurface(content = lambda1)
  }

  internal val lambda3: @Composable () -> Unit = {
    TimeQuestionSlot(
      TimeQuestionSlotConfig(
        "Time of Birth",
        null,
        {},
        true,
        true,
        LocalDateTime(2023, 10, 1, 12, 0, 0),
      ),
      true,
      {},
    )
  }

  internal val lambda4: @Composable () -> Unit = {
    DaldaroSurface(content = lambda3)
  }
}
