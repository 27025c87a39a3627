package de.daldaro.sdk.api.hospital

import androidx.compose.ui.graphics.Color

/**
 * The primary color is the only design setting this interface can change.
 */
interface HospitalDesignConfigurationManager {

    /**
     * Set the hospital-specific primary color
     *
     * @param color Primary color to set
     */
    fun setPrimaryColor(color: Color)
}
