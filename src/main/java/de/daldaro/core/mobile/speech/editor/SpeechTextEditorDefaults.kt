package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import kotlin.time.Duration

public object SpeechTextEditorDefaults {
    /** Default corner radius for the standard layout (sharp edges). */
    public val StandardCornerRadius: Dp = 0.dp

    /** Default corner radius for the compact layout. */
    public val CompactCornerRadius: Dp = 5.dp

    /** Default button size in the compact layout. */
    public val CompactButtonSize: Dp = 46.dp

    /** Default horizontal overhang in the compact layout. */
    public val CompactHorizontalOverhang: Dp = 32.dp

    /** Default minimum height for the compact layout editor box. */
    public val CompactMinHeight: Dp = 55.dp

    /** Default size of the keyboard icon in the compact layout. */
    public val CompactKeyboardIconSize: Dp = 22.dp

    /** Default size of the back button icon. */
    public val CompactBackButtonIconSize: Dp = 18.dp

    /**
     * Creates a [SpeechTextEditorLayout.Standard] configuration with optional values resolved from the current
     * Daldaro theme.
     */
    @Composable
    public fun standardLayout(
        cornerRadius: Dp? = StandardCornerRadius,
        minHeight: Dp = 200.dp,
        contentPadding: PaddingValues? = null,
        containerColor: Color = MaterialTheme.daldaroColors.surfaceContainer,
    ): SpeechTextEditorLayout.Standard = SpeechTextEditorLayout.Standard(
        shape = RoundedCornerShape(cornerRadius ?: StandardCornerRadius),
        textFieldPadding = contentPadding ?: PaddingValues(horizontal = 30.dp, vertical = 20.dp),
        minHeight = minHeight,
        backgroundColor = containerColor,
    )

    /**
     * Creates a [SpeechTextEditorLayout.OutlinedSeparated] configuration with defaults taken from
     * [SpeechTextEditorLayout.OutlinedSeparated].
     */
    @Composable
    public fun outlinedSeparatedLayout(
        buttonSize: Dp = SpeechTextEditorLayout.OutlinedSeparated.DefaultButtonSize,
        buttonIconSize: Dp = SpeechTextEditorLayout.OutlinedSeparated.DefaultButtonIconSize,
        controlRowSpacing: Dp = SpeechTextEditorLayout.OutlinedSeparated.DefaultControlRowSpacing,
        partialLoadingIndicatorSize: Dp = SpeechTextEditorLayout.OutlinedSeparated.DefaultPartialLoadingIndicatorSize,
        backspaceFadeInDelay: Duration = SpeechTextEditorLayout.OutlinedSeparated.DefaultBackspaceFadeInDelay,
    ): SpeechTextEditorLayout.OutlinedSeparated = SpeechTextEditorLayout.OutlinedSeparated(
        buttonSize = buttonSize,
        buttonIconSize = buttonIconSize,
        controlRowSpacing = controlRowSpacing,
        partialLoadingIndicatorSize = partialLoadingIndicatorSize,
        backspaceFadeInDelay = backspaceFadeInDelay,
    )

    /**
     * Creates a [SpeechTextEditorLayout.Separated] configuration with optional values resolved from the current
     * Daldaro theme. Colors and text styles fall back to the active [MaterialTheme].
     */
    @Composable
    public fun separatedLayout(
        extraBottomPadding: Dp = 0.dp,
        shape: Shape = RoundedCornerShape(Space.s12),
        textStyle: TextStyle = MaterialTheme.daldaroTypography.bodyLarge,
        textColor: Color = MaterialTheme.daldaroColors.onSurface,
        placeholderColor: Color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        containerColor: Color = MaterialTheme.daldaroColors.surfaceContainer,
    ): SpeechTextEditorLayout.Separated = SpeechTextEditorLayout.Separated(
        extraBottomPadding = extraBottomPadding,
        textStyle = textStyle,
        textColor = textColor,
        placeholderColor = placeholderColor,
        containerColor = containerColor,
        shape = shape,
    )

    /**
     * Creates a [SpeechTextEditorLayout.Compact] configuration with optional values resolved from the current
     * Daldaro theme. Colors fall back to the active [MaterialTheme].
     */
    @Composable
    public fun compactLayout(
        contentPadding: PaddingValues? = null,
        horizontalOverhang: Dp = CompactHorizontalOverhang,
        minHeight: Dp = CompactMinHeight,
        cornerRadius: Dp? = CompactCornerRadius,
        containerColor: Color = MaterialTheme.daldaroColors.surfaceContainer,
    ): SpeechTextEditorLayout.Compact = SpeechTextEditorLayout.Compact(
        buttonHorizontalOverhang = horizontalOverhang,
        minHeight = minHeight,
        // Horizontal padding leaves room for the button minus its overhang, but is at least 20.dp.
        textFieldPadding = contentPadding ?: PaddingValues(
            horizontal = max(
                20.dp,
                46.dp + 4.dp - horizontalOverhang,
            ),
            vertical = 15.dp,
        ),
        shape = RoundedCornerShape(cornerRadius ?: CompactCornerRadius),
        backgroundColor = containerColor,
    )
}
