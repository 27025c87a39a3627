/*
 * Control surface a host app uses to steer the speech button: forwarding presses from its own
 * custom button, adjusting layout and appearance, and observing through a flow whether the speech
 * UI is open.
 */
package de.daldaro.sdk.api.seniorcare

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import de.daldaro.sdk.api.seniorcare.components.SeniorCareSpeechUIAlignment
import kotlinx.coroutines.flow.Flow

public interface SeniorCareSpeechButtonUIManager {
    public fun onCustomSpeechButtonPressIn()
    public fun onCustomSpeechButtonPressOut()
    public fun setIsVisible(isVisible: Boolean)
    public fun setAlignment(alignment: SeniorCareSpeechUIAlignment)
    public fun setSpeechButtonSize(size: Dp)
    public fun setSpeechButtonHorizontalPadding(value: Dp)
    public fun setSpeechButtonBottomPadding(value: Dp)
    public fun setSpeechButtonColor(color: Color)
    public val isSpeechUIOpen: Flow<Boolean>
}
