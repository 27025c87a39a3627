package de.daldaro.core.mobile.ui

import androidx.compose.ui.unit.dp

/**
 * Corner radius scale in dp, rising from xs (4) to xl (24).
 */
object BorderRadius {
  val xs = 4.dp
  val s = 8.dp
  val m = 12.dp
  val l = 16.dp
  val xl = 24.dp

  // Upper-case spellings used by some callers (JVM getter names kept apart from the lower-case ones).
  @get:JvmName("getUpperM")
  val M get() = m
  @get:JvmName("getUpperL")
  val L get() = l
}
