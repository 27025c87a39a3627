package de.daldaro.util

/**
 * Converts a short value to a normalized float in the range [-1.0, 1.0].
 * The conversion is done by dividing the short value by 32767.0 for positive values
 * and by 32768.0 for negative values.
 */
fun Short.toNormalizedFloat(): Float = if (this < 0) {
    -this.toFloat() / -32768.0f
} else {
    // For example, 32767 gives 1.0 and 16384 gives about 0.50002.
    this / 32767.0f
}
