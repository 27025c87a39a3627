package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Layout configuration for the speech text editor.
 * Each variant captures the visual parameters of one layout.
 */
sealed interface SpeechTextEditorLayout {

    data class Standard(
        val shape: Shape,
        val textFieldPadding: PaddingValues,
        val minHeight: Dp = 200.dp,
        val backgroundColor: Color,
    ) : SpeechTextEditorLayout {
        /**
         * Declared in the body rather than the constructor, so these stay fixed for every
         * Standard, cannot be set through copy, and are left out of equals and hashCode.
         */
        val buttonSize = 50.dp
        val keyboardButtonIconSize = 24.dp
        val backButtonIconSize = 20.dp
        val fontSize = 20.sp
    }

    data class Separated(
        val extraBottomPadding: Dp,
        val textStyle: TextStyle,
        val textColor: Color,
        val placeholderColor: Color,
        val containerColor: Color,
        val shape: Shape,
        val minHeight: Dp = 120.dp,
    ) : SpeechTextEditorLayout {
        /**
         * Same rule as in Standard: these cannot be set through copy.
         */
        val buttonSize = 46.dp
        val keyboardButtonIconSize = 30.dp
    }

    data class Compact(
        val buttonHorizontalOverhang: Dp,
        val minHeight: Dp,
        val textFieldPadding: PaddingValues,
        val shape: Shape,
        val backgroundColor: Color,
    ) : SpeechTextEditorLayout {
        val buttonSize = 46.dp
        val keyboardButtonIconSize = 22.dp
        val backButtonIconSize = 18.dp
        val fontSize = 17.sp
        val buttonCornerRadius = 10.dp
        val buttonOffset = 3.dp
    }

    /**
     * Unlike the other variants, the sizes here are constructor parameters, so they can be
     * overridden and take part in equality.
     */
    data class OutlinedSeparated(
        val buttonSize: Dp = DefaultButtonSize,
        val buttonIconSize: Dp = DefaultButtonIconSize,
        val controlRowSpacing: Dp = DefaultControlRowSpacing,
        val partialLoadingIndicatorSize: Dp = DefaultPartialLoadingIndicatorSize,
        val backspaceFadeInDelay: Duration = DefaultBackspaceFadeInDelay,
    ) : SpeechTextEditorLayout {
        /**
         * These are public, so callers can derive from them; DefaultButtonSize + 4.dp gives 50.dp.
         */
        companion object {
            val DefaultButtonSize = 46.dp
            val DefaultButtonIconSize = 30.dp
            val DefaultControlRowSpacing = 8.dp
            val DefaultPartialLoadingIndicatorSize = 16.dp
            val DefaultBackspaceFadeInDelay = 200.milliseconds
        }
    }
}
