/*
 * Exposes build-time values from the generated BuildKonfig, plus string constants naming Kotlin
 * platforms.
 */
package de.daldaro.core.shared

import de.daldaro.core.BuildKonfig

object CoreInfo {
    val isDebugBuild = BuildKonfig.DEBUG
    val version = BuildKonfig.coreVersion
    val kotlinPlatform = BuildKonfig.kotlinPlatform

    object KotlinPlatform {
        const val ANDROID = "android"
        const val IOS = "ios"
        const val JVM = "jvm"
        const val UNKNOWN = "unknown"
    }
}
