/*
 * Holds, as immutable values, the visual settings for six different layouts of a speech text
 * editor: shapes, paddings, colors, text styles, minimum heights, button and icon sizes, line
 * limits and a delay. Because the interface is sealed, a Kotlin when over a SpeechTextEditorLayout
 * can be exhaustive without an else branch, and adding a variant makes such expressions fail to
 * compile until they handle it. Each variant is a data class, so only its constructor parameters
 * take part in equals, hashCode, toString and copy. Values declared in a class body are constants
 * shared by every instance of that variant.
 */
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
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import de.daldaro.core.mobile.speech.editor.utils.TextFieldDisableKeyboardWrapper
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Backspace
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.Keyboard
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import de.daldaro.core.mobile.ui.textfield.DaldaroOutlinedTextFieldDefaults
import de.daldaro.core.mobile.ui.textfield.DaldaroOutlinedTextField
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.util.LaunchedEffectOnChange
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.Backspace
import de.daldaro.core.mobile.ui.voizeicons.Keyboard
import androidx.compose.foundation.layout.height
import androidx.compose.material3.IconButton

/**
 * Layout configuration for the speech text editor.
 * Each variant captures the visual parameters of one layout.
 */
sealed interface SpeechTextEditorLayout {

    /**
     * Shape, padding and background color must be supplied, while minHeight defaults to 200.dp.
     * Two Standard values with equal constructor arguments are equal, whatever the body constants
     * below hold.
     */
    data class Standard(
        val shape: Shape,
        val textFieldPadding: PaddingValues,
        val minHeight: Dp = 200.dp,
        val backgroundColor: Color,
    ) : SpeechTextEditorLayout {
        /**
         * These four sizes are fixed for the variant rather than taken as constructor parameters,
         * so copy cannot change them and they never affect equality.
         */
        val buttonSize = 50.dp
        val keyboardButtonIconSize = 24.dp
        val backButtonIconSize = 20.dp
        val fontSize = 20.sp
    }

    /**
     * Takes its own text style and separate text, placeholder and container colors, where Standard
     * and Compact take a single background color. minHeight defaults to 120.dp.
     */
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
         * The button size matches Compact and the OutlinedSeparated default (46.dp), and the
         * keyboard icon is larger than in Standard (30.dp against 24.dp). This variant declares no
         * back button icon size.
         */
        val buttonSize = 46.dp
        val keyboardButtonIconSize = 30.dp
    }

    /**
     * Every constructor parameter is required, including minHeight, which has no default in this
     * variant.
     */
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
        /**
         * Fixes line behaviour as multi-line with no line cap, whereas Extended and Outlined
         * expose singleLine and maxLines as constructor parameters.
         */
        val singleLine = false
        val maxLines = Int.MAX_VALUE
    }

    /**
     * Every parameter defaults to a companion value. OutlinedSeparated() therefore yields 46.dp
     * buttons, 30.dp icons, 8.dp control row spacing, a 16.dp partial loading indicator and a 200
     * ms backspace fade-in delay.
     */
    data class OutlinedSeparated(
        val buttonSize: Dp = DefaultButtonSize,
        val buttonIconSize: Dp = DefaultButtonIconSize,
        val controlRowSpacing: Dp = DefaultControlRowSpacing,
        val partialLoadingIndicatorSize: Dp = DefaultPartialLoadingIndicatorSize,
        val backspaceFadeInDelay: Duration = DefaultBackspaceFadeInDelay,
    ) : SpeechTextEditorLayout {
        /**
         * Keeping the defaults in the companion lets callers read them, for example to derive a
         * size from the default, without building an instance.
         */
        companion object {
            val DefaultButtonSize = 46.dp
            val DefaultButtonIconSize = 30.dp
            val DefaultControlRowSpacing = 8.dp
            val DefaultPartialLoadingIndicatorSize = 16.dp
            /**
             * Stored as a kotlin.time Duration rather than a plain number, so a caller that needs
             * milliseconds must convert it, for example with inWholeMilliseconds.
             */
            val DefaultBackspaceFadeInDelay = 200.milliseconds
        }
    }

  /**
   * Both overhangs default to buttonOffset, which is read when the instance is built.
   * Extended(buttonOffset = 20.dp) gets 20.dp for both overhangs. Extended().copy(buttonOffset =
   * 20.dp) keeps both at 14.dp, because copy passes their existing values along, so they must be
   * set explicitly when copying with a new offset.
   */
  data class Extended(
    val textFieldPadding: PaddingValues = PaddingValues(vertical = 16.dp, horizontal = 24.dp),
    val maxLines: Int = Int.MAX_VALUE,
    val buttonSize: Dp = 32.dp,
    val buttonOffset: Dp = 14.dp,
    val buttonCornerRadius: Dp = 6.dp,
    val singleLine: Boolean = false,
    val small: Boolean = false,
    val buttonVerticalOverhang: Dp = buttonOffset,
    val buttonHorizontalOverhang: Dp = buttonOffset,
  ) : SpeechTextEditorLayout

  /**
   * Shares the padding, button size, singleLine, maxLines and small defaults of Extended, but has
   * no button offset, corner radius or overhang parameters.
   */
  data class Outlined(
    val textFieldPadding: PaddingValues = PaddingValues(vertical = 16.dp, horizontal = 24.dp),
    val buttonSize: Dp = 32.dp,
    val singleLine: Boolean = false,
    val maxLines: Int = Int.MAX_VALUE,
    val small: Boolean = false,
  ) : SpeechTextEditorLayout
}
