package de.daldaro.core.mobile.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Where the speech button sits horizontally at the bottom of a speech screen.
 */
enum class SpeechButtonAlignment {
  Start,
  Center,
  End,
}

/**
 * HOLD records while the button is held; PRESS starts on one tap and stops on the next.
 */
enum class SpeechButtonMode {
  HOLD,
  PRESS,
}

/**
 * Size and placement of the speech button, and the hold time before a HOLD press records.
 */
object SpeechButtonDefaults {
  val Size: Dp = 90.dp
  val BottomOffset: Dp = 20.dp
  val horizontalOffset: Dp = 20.dp
  val MinHoldDuration: Duration = 300.milliseconds

  // Lower-case spellings used by the speech screens.
  @get:JvmName("getLowerSize")
  val size: Dp get() = Size

  @get:JvmName("getLowerBottomOffset")
  val bottomOffset: Dp get() = BottomOffset
}
