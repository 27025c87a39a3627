/*
 * Supplies themed defaults for Material 3 outlined text fields and a decoration box that applies
 * them. DecorationBox takes its shape, text style, padding and border widths from this object or
 * the current theme. It then builds the default container from those same values and hands
 * everything on to the library's own decoration box. colors() and contentPadding() supply values
 * that callers can pass in. DecorationBox's own default colors come from the library, so callers
 * wanting this palette must pass colors() explicitly.
 */
package de.daldaro.core.mobile.ui.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.daldaroTypography

object DaldaroOutlinedTextFieldDefaults {
    /**
     * Focused and unfocused widths are equal, so a field that uses both defaults marks focus only
     * through the border color, such as primaryAccent against outline in colors().
     */
    val FocusedBorderThickness: Dp = 1.0.dp
    val UnfocusedBorderThickness: Dp = 1.0.dp

    /**
     * Wraps [OutlinedTextFieldDefaults.DecorationBox], passing the [visualTransformation], [singleLine], [label], etc. parameters through unchanged, while allowing some styling overrides to be applied.
     */
    @Suppress("ktlint:standard:function-naming")
    @Composable
    fun DecorationBox(
        value: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        interactionSource: InteractionSource,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        isError: Boolean = false,
        label: (@Composable () -> Unit)? = null,
        placeholder: (@Composable () -> Unit)? = null,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        prefix: (@Composable () -> Unit)? = null,
        suffix: (@Composable () -> Unit)? = null,
        supportingText: (@Composable () -> Unit)? = null,
        colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
        contentPadding: PaddingValues = contentPadding(),
        focusedBorderThickness: Dp = FocusedBorderThickness,
        unfocusedBorderThickness: Dp = UnfocusedBorderThickness,
        shape: Shape = MaterialTheme.shapes.medium,
        textStyle: TextStyle = MaterialTheme.daldaroTypography.titleSmall,
        container: @Composable () -> Unit = {
            OutlinedTextFieldDefaults.Container(enabled, isError, interactionSource, Modifier, colors, shape, focusedBorderThickness, unfocusedBorderThickness)
        },
    ) {
        // Override the theme styles the text field reads for its input and its smaller texts
        val typography = MaterialTheme.typography.copy(bodyLarge = textStyle, bodySmall = MaterialTheme.daldaroTypography.labelSmall)
        // Only typography is overridden here, so colors and shapes still come from the enclosing
        // theme. The copy reaches only the decoration box's content. With the defaults, input text
        // drawn as bodyLarge renders in daldaroTypography.titleSmall, and smaller texts drawn as
        // bodySmall render in labelSmall.
        MaterialTheme(typography = typography) {
            // The container is passed on as a finished lambda, and only it uses shape and the two
            // border thicknesses. A caller who supplies its own container therefore loses those
            // three parameters unless that container reads them itself.
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                prefix = prefix,
                suffix = suffix,
                supportingText = supportingText,
                colors = colors,
                contentPadding = contentPadding,
                container = container,
            )
        }
    }

    /**
     * Composable because every color is read from the theme's current daldaroColors. Only the
     * unfocused and error variants are set here, so focused text, focused container and all
     * disabled colors keep the library's defaults.
     */
    @Suppress("ktlint:standard:function-naming")
    @Composable
    fun colors(): TextFieldColors {
        // In the error state every element maps to the error color. When unfocused, the trailing
        // icon, placeholder and suffix use onSurfaceLowestEmphasis, the label uses
        // onSurfaceLowerEmphasis, and the text, leading icon, prefix and supporting text use
        // onSurface.
        return OutlinedTextFieldDefaults.colors(
            unfocusedTextColor = MaterialTheme.daldaroColors.onSurface,
            errorTextColor = MaterialTheme.daldaroColors.error,
            unfocusedContainerColor = Color.Transparent,
            errorContainerColor = Color.Transparent,
            errorCursorColor = MaterialTheme.daldaroColors.error,
            focusedBorderColor = MaterialTheme.daldaroColors.primaryAccent,
            unfocusedBorderColor = MaterialTheme.daldaroColors.outline,
            errorBorderColor = MaterialTheme.daldaroColors.error,
            unfocusedLeadingIconColor = MaterialTheme.daldaroColors.onSurface,
            errorLeadingIconColor = MaterialTheme.daldaroColors.error,
            unfocusedTrailingIconColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
            errorTrailingIconColor = MaterialTheme.daldaroColors.error,
            focusedLabelColor = MaterialTheme.daldaroColors.primaryAccent,
            unfocusedLabelColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            errorLabelColor = MaterialTheme.daldaroColors.error,
            unfocusedPlaceholderColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
            errorPlaceholderColor = MaterialTheme.daldaroColors.error,
            unfocusedSupportingTextColor = MaterialTheme.daldaroColors.onSurface,
            errorSupportingTextColor = MaterialTheme.daldaroColors.error,
            unfocusedPrefixColor = MaterialTheme.daldaroColors.onSurface,
            errorPrefixColor = MaterialTheme.daldaroColors.error,
            unfocusedSuffixColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
            errorSuffixColor = MaterialTheme.daldaroColors.error,
        )
    }

    /**
     * Not composable, so it can serve as DecorationBox's default argument and be called outside
     * composition. It applies 16.dp on all four sides.
     */
    @Suppress("ktlint:standard:function-naming")
    fun contentPadding(): PaddingValues = PaddingValues(16.dp)
}
