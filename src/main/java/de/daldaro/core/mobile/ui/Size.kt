package de.daldaro.core.mobile.ui

import androidx.compose.ui.unit.dp

/**
 * Component size scale in dp (icons, avatars, buttons), from 8 to 80.
 */
object Size {
  val S8 = 8.dp
  val S12 = 12.dp
  val S16 = 16.dp
  val S20 = 20.dp
  val S24 = 24.dp
  val S28 = 28.dp
  val S32 = 32.dp
  val S40 = 40.dp
  val S44 = 44.dp
  val S48 = 48.dp
  val S56 = 56.dp
  val S72 = 72.dp
  val S80 = 80.dp

  // Lower-case spellings of the same scale (JVM getter names kept apart from the upper-case ones).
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
  @get:JvmName("getLowerS40")
  val s40 get() = S40
  @get:JvmName("getLowerS44")
  val s44 get() = S44
  @get:JvmName("getLowerS48")
  val s48 get() = S48
  @get:JvmName("getLowerS56")
  val s56 get() = S56
  @get:JvmName("getLowerS80")
  val s80 get() = S80
}
