package de.daldaro.sdk.binding.flutter

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow

/**
 * Flutter / platform-channel plugin class for accessing the speech button UI manager
 * from Flutter code.
 * The manager itself is not exposed, as platform channels can not pass complex object types.
 * Instead, you need to pass a unique ID for your context; each call is forwarded to the
 * UI manager of that context.
 */
class FlutterSeniorCareSpeechButtonUIManager() {

    fun setIsVisible(
            contextId: String, isVisible: Boolean
    ) {
        withManager(contextId) {
            uiManager.setIsVisible(isVisible)
        }
    }

    /**
     * Returns the context's flow itself, not a snapshot, so callers can collect it to follow open
     * and close changes.
     */
    fun isSpeechUIOpen(
            contextId: String
    ): Flow<Boolean> = withManager(contextId) {
        uiManager.isSpeechUIOpen
    }

    fun setSpeechButtonSize(
            contextId: String, size: Double
    ) {
        // Flutter passes doubles but Dp holds a Float, so 56.0 becomes 56.dp and any precision
        // beyond Float is dropped.
        withManager(contextId) {
            uiManager.setSpeechButtonSize(Dp(size.toFloat()))
        }
    }

    fun setSpeechButtonBottomPadding(
            contextId: String, value: Double
    ) {
        withManager(contextId) {
            uiManager.setSpeechButtonBottomPadding(Dp(value.toFloat()))
        }
    }

    fun setSpeechButtonHorizontalPadding(
            contextId: String, value: Double
    ) {
        withManager(contextId) {
            uiManager.setSpeechButtonHorizontalPadding(Dp(value.toFloat()))
        }
    }
}
