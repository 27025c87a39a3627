/*
 * Serializable set of optional speech-button UI settings, each null unless given, with a nested
 * RGBA color that converts to a Compose color.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.api.seniorcare.components.SeniorCareSpeechUIAlignment
import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareUiOverwritesDeviceProperty(
    val isVisible: Boolean? = null,

    val speechButtonSize: Float? = null,
    val speechButtonColor: Color? = null,

    val speechButtonBottomOffset: Float? = null,
    val speechButtonHorizontalOffset: Float? = null,
    val alignment: SeniorCareSpeechUIAlignment? = null,
) {
    companion object {
        /**
         * Shared instance with every field null.
         */
        val empty = SeniorCareUiOverwritesDeviceProperty()
    }

    @Serializable
    data class Color(val red: Float, val green: Float, val blue: Float, val alpha: Float = 1.0f) {
        /**
         * Named arguments keep each channel matched despite blue being listed before green;
         * Compose's float constructor expects each component from 0 to 1.
         */
        fun toComposeColor() = androidx.compose.ui.graphics.Color(
            red = this.red,
            blue = this.blue,
            green = this.green,
            alpha = this.alpha,
        )
    }
}
