/*
 * Carries a color as four float channels and converts it to and from the Compose Color, copying
 * each of red, green, blue and alpha unchanged.
 */
package de.daldaro.sdk.binding.maui

/**
 * Wrapper for the Color class.
 * @see androidx.compose.ui.graphics.Color
 */
data class Color(
    val red: Float,
    val green: Float,
    val blue: Float,
    val alpha: Float,
) {

    /**
     * Uses the Compose Color constructor that takes float channels.
     */
    fun toKotlinColor(): androidx.compose.ui.graphics.Color =
        androidx.compose.ui.graphics.Color(red = red, green = green, blue = blue, alpha = alpha)

    companion object {

        fun fromKotlinColor(color: androidx.compose.ui.graphics.Color): Color =
            Color(red = color.red, green = color.green, blue = color.blue, alpha = color.alpha)
    }
}
