package de.daldaro.core.mobile.ui.components.achievements

import kotlin.math.sqrt

/**
 * A three-component vector, as read from the gravity sensor.
 */
internal data class Vector3(
    val x: Float,
    val y: Float,
    val z: Float,
) {
    operator fun minus(other: Vector3): Vector3 = Vector3(x - other.x, y - other.y, z - other.z)

    /** The vector scaled to length 1; the zero vector stays zero. */
    fun normalized(): Vector3 {
        val length = sqrt(x * x + y * y + z * z)
        return if (length == 0f) this else Vector3(x / length, y / length, z / length)
    }
}
