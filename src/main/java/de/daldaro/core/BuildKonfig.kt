package de.daldaro.core

/**
 * Build constants of the core library (what the BuildKonfig Gradle plugin generates in the
 * library's own build).
 */
object BuildKonfig {
    const val DEBUG: Boolean = false
    const val coreVersion: String = "1.0.0"
    const val kotlinPlatform: String = "android"
}
