package de.daldaro.core.mobile.ui

import androidx.compose.ui.unit.dp

/**
 * Spacing scale in dp (paddings and gaps), from 2 to 40.
 */
object Space {
  val S2 = 2.dp
  val S4 = 4.dp
  val S6 = 6.dp
  val S8 = 8.dp
  val S10 = 10.dp
  val S12 = 12.dp
  val S16 = 16.dp
  val S20 = 20.dp
  val S24 = 24.dp
  val S28 = 28.dp
  val S32 = 32.dp
  val S36 = 36.dp
  val S40 = 40.dp

  // Lower-case spellings of the same scale (JVM getter names kept apart from the upper-case ones).
  @get:JvmName("getLowerS2")
  val s2 get() = S2
  @get:JvmName("getLowerS4")
  val s4 get() = S4
  @get:JvmName("getLowerS6")
  val s6 get() = S6
  @get:JvmName("getLowerS8")
  val s8 get() = S8
  @get:JvmName("getLowerS12")
  val s12 get() = S12
  @get:JvmName("getLowerS16")
  val s16 get() = S16
  @get:JvmName("getLowerS20")
  val s20 get() = S20
  @get:JvmName("getLowerS24")
  val s24 get() = S24
  @get:JvmName("getLowerS28")
  val s28 get() = S28
  @get:JvmName("getLowerS32")
  val s32 get() = S32
  @get:JvmName("getLowerS36")
  val s36 get() = S36
  @get:JvmName("getLowerS40")
  val s40 get() = S40
}
