package de.daldaro.core

/**
 * These are fixed constants, so DEBUG is always false and kotlinPlatform is always "jvm" here.
 */
internal object BuildKonfig {
  val DEBUG: Boolean = false
  val kotlinPlatform: String = "jvm"
  val coreVersion: String = "0.1056.0"
}
