/*
 * Serializable permission kinds that toAndroidPermissions maps to Android permission strings.
 */
package de.daldaro.core.mobile.util

import kotlinx.serialization.Serializable

@Serializable
public enum class OSPermission {
    CAMERA,
    MICROPHONE,
    BLUETOOTH,
}
