/*
 * Supplies the theme-based shape, padding, colors, text style and animated border width for
 * outlined text fields, and a decoration box that passes them into Material 3's
 * OutlinedTextFieldDefaults.DecorationBox. The colors, shape and text style read MaterialTheme and
 * the daldaro theme extensions, so they can only be called during composition. The decoration box
 * builds two animated border widths through borderWidth and hands them to the container as its
 * focused and unfocused thicknesses. Material's container then picks one of them from the focus
 * state of the interaction source.
 */
package de.daldaro.core.mobile.ui.textfield

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.daldaroTypography

object DaldaroTextFieldDefaults {

    /**
     * Reads the medium shape of the current theme, so it follows whatever shape scheme the
     * enclosing MaterialTheme sets.
     */
    @Composable
    fun shape(): CornerBasedShape = MaterialTheme.shapes.medium

    /**
     * Not composable, so it can be called outside composition; the single-argument PaddingValues
     * applies Space.S16 on all four sides.
     */
    fun contentPadding(): PaddingValues = PaddingValues(Space.S16)

    /**
     * Border colors are transparent in every state except error, so a nonzero focused or unfocused
     * width draws nothing visible. Only the error state shows a border, in the error color. Text,
     * placeholder and both icons also switch to the error color when isError is set.
     */
    @Composable
    fun colors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        errorBorderColor = MaterialTheme.daldaroColors.error,
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent,
        disabledBorderColor = Color.Transparent,
        unfocusedContainerColor = MaterialTheme.daldaroColors.surfaceContainer,
        errorContainerColor = MaterialTheme.daldaroColors.surfaceContainer,
        focusedContainerColor = MaterialTheme.daldaroColors.surfaceContainer,
        disabledContainerColor = MaterialTheme.daldaroColors.surfaceContainer,
        focusedTextColor = MaterialTheme.daldaroColors.onSurface,
        unfocusedTextColor = MaterialTheme.daldaroColors.onSurface,
        disabledTextColor = MaterialTheme.daldaroColors.onSurface,
        errorTextColor = MaterialTheme.daldaroColors.error,
        cursorColor = MaterialTheme.daldaroColors.primaryAccent,
        errorCursorColor = MaterialTheme.daldaroColors.error,
        focusedPlaceholderColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        unfocusedPlaceholderColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        disabledPlaceholderColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        errorPlaceholderColor = MaterialTheme.daldaroColors.error,
        focusedTrailingIconColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        unfocusedTrailingIconColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        disabledTrailingIconColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        errorTrailingIconColor = MaterialTheme.daldaroColors.error,
        focusedLeadingIconColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        unfocusedLeadingIconColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        disabledLeadingIconColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        errorLeadingIconColor = MaterialTheme.daldaroColors.error,
    )

    @Composable
    fun textStyle(): TextStyle = MaterialTheme.daldaroTypography.titleSmall

    /**
     * Returns updated border width of the input with the given state (error/focus)
     * The default value for the error state is 2dp, the focus is 0dp
     */
    @Composable
    fun borderWidth(
        isError: Boolean,
        isFocused: Boolean,
        unFocusedBorderWidth: Dp = 0.dp,
        focusedBorderWidth: Dp = 0.dp,
        errorBorderWidth: Dp = 2.dp,
    ): State<Dp> {
        // animateDpAsState eases toward the selected target whenever it changes, so with the
        // defaults a field going into error grows its border from 0dp to 2dp instead of jumping.
        // Error takes priority over focus: isError=true with isFocused=true still resolves to
        // errorBorderWidth.
        return animateDpAsState(
            if (isError) {
                errorBorderWidth
            } else if (isFocused) {
                focusedBorderWidth
            } else {
                unFocusedBorderWidth
            },
        )
    }

    @Suppress("LongParameterList")
    @Composable
    fun DecorationBox(
        value: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        isError: Boolean = false,
        placeholder: @Composable (() -> Unit)? = null,
        leadingIcon: @Composable (() -> Unit)? = null,
        trailingIcon: @Composable (() -> Unit)? = null,
        colors: TextFieldColors = colors(),
        shape: Shape = shape(),
        contentPadding: PaddingValues = PaddingValues(Space.S16),
        unfocusedBorderThickness: Dp = 0.dp,
        focusedBorderThickness: Dp = 0.dp,
        errorBorderThickness: Dp = 2.dp,
    ) {
        val isFocused = interactionSource.collectIsFocusedAsState().value
        // Forcing isFocused=false makes this state resolve to either the error width or the
        // unfocused width, and it feeds the container's unfocusedBorderThickness. With the
        // defaults it is 0dp normally and 2dp in error.
        val borderWidth by DaldaroTextFieldDefaults.borderWidth(
            isError = isError,
            isFocused = false,
            unFocusedBorderWidth = unfocusedBorderThickness,
            focusedBorderWidth = focusedBorderThickness,
            errorBorderWidth = errorBorderThickness,
        )
        // Forcing isFocused=true makes this state resolve to either the error width or the focused
        // width, for the container's focusedBorderThickness. Because both states check isError
        // first, an errored field gets errorBorderThickness whether or not it has focus.
        val focusedBorderWidth by DaldaroTextFieldDefaults.borderWidth(
            isError = isError,
            isFocused = true,
            unFocusedBorderWidth = unfocusedBorderThickness,
            focusedBorderWidth = focusedBorderThickness,
            errorBorderWidth = errorBorderThickness,
        )
        // Label, prefix, suffix and supporting text are fixed to null, so callers can't supply
        // them here. The same colors and shape go to both the decoration box and the container,
        // which keeps the text colors and the background consistent. The default padding here is
        // Space.S16, the same as contentPadding().
        OutlinedTextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = null,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = null,
            suffix = null,
            supportingText = null,
            colors = colors,
            contentPadding = contentPadding,
            container = {
                OutlinedTextFieldDefaults.Container(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    modifier = Modifier,
                    colors = colors,
                    shape = shape,
                    focusedBorderThickness = focusedBorderWidth,
                    unfocusedBorderThickness = borderWidth,
                )
            },
        )
    }
}
