/*
 * Holds the SDK version string as a single constant on an object.
 */
package de.daldaro.sdk

object BuildKonfig {
    val sdkVersion: String = "0.44.0"
}
