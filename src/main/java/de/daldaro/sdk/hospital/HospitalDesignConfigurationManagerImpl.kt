/*
 * Keeps the primary color set through the public design API in a state flow, which stays null
 * until a color is set.
 */
package de.daldaro.sdk.hospital

import androidx.compose.ui.graphics.Color
import de.daldaro.sdk.api.hospital.HospitalDesignConfigurationManager
import kotlinx.coroutines.flow.MutableStateFlow

internal class HospitalDesignConfigurationManagerImpl : HospitalDesignConfigurationManager {
    val primaryColor = MutableStateFlow<Color?>(null)
    override fun setPrimaryColor(color: Color) {
        primaryColor.value = color
    }
}
