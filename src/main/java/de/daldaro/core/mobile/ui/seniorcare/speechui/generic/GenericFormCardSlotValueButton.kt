/*
 * Draws a form-card slot's value as a shared themed Button, deriving its border and content color
 * from the error and empty flags and any caller overrides. Both derived values go to Button
 * together with a fixed padding, icon spacing and right-hand icon placement. The preview wires
 * four checkboxes to remembered state that feeds the button, so each flag combination can be
 * toggled and inspected.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.IconPosition
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls

/**
 * Clickable value button shown in a slot of a generic form card.
 */
@Composable
fun GenericFormCardSlotValueButton(
    hasError: Boolean,
    isEmpty: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    valueButtonBorderStrokeOverride: BorderStroke? = null,
    valueButtonContentColorOverride: Color? = null,
    leadingIcon: (@Composable (iconColor: Color) -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // Errors get a red border unless a border override is given
    val valueButtonBorderStroke =
        valueButtonBorderStrokeOverride
            ?: if (hasError) {
                // With hasError true and no override, this gives a 1.dp border in the theme error
                // color. A given override is used even when hasError is true.
                BorderStroke(1.dp, MaterialTheme.daldaroColors.error)
            } else {
                // When hasError is false and there is no override, no stroke is passed to Button.
                null
            }

    // Error and empty colors win over the content color override
    val valueButtonContentColor =
        when {
            // This branch is checked first, so when both hasError and isEmpty are true the content
            // color is the error color.
            hasError ->
                MaterialTheme.daldaroColors.error

            // An empty value that has no error gets the lowest-emphasis surface color, and
            // valueButtonContentColorOverride is ignored.
            isEmpty ->
                MaterialTheme.daldaroColors.onSurfaceLowestEmphasis

            else ->
                valueButtonContentColorOverride
        }

    // The caller's leadingIcon goes to Button as icon but is placed with IconPosition.Right.
    // trailingContent goes in as Button content in a RowScope. Padding is Space.s12 horizontally
    // and Space.s4 vertically, with Space.s8 as the icon spacing.
    Button(
        onClick = onClick,
        modifier = modifier,
        text = text,
        icon = leadingIcon,
        iconPosition = IconPosition.Right,
        stroke = valueButtonBorderStroke,
        contentColor = valueButtonContentColor,
        contentPadding =
            PaddingValues(
                horizontal = Space.s12,
                vertical = Space.s4,
            ),
        iconSpacing = Space.s8,
        content = trailingContent,
    )
}

/**
 * Interactive preview that lets the empty, error, long-text and icon variants be switched on and
 * off.
 */
@Preview
@Composable
private fun GenericFormCardSlotValueButtonPreview() {
    // Each flag is remembered so a checkbox toggle survives recomposition. Only the icon flag
    // starts true.
    var emptyState by remember { mutableStateOf(false) }
    var erroneousState by remember { mutableStateOf(false) }
    var longTextState by remember { mutableStateOf(false) }
    var iconState by remember { mutableStateOf(true) }

    // AppTheme wraps the content so MaterialTheme.daldaroColors resolves to the app colors inside
    // the preview.
    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each row's checkbox writes its own state variable, and the change recomposes the
                // button below with the new flags.
                PreviewControls(
                    content = {
                        PreviewControlRow(
                            text = "Empty",
                            content = {
                                Checkbox(
                                    checked = emptyState,
                                    onCheckedChange = { emptyState = it },
                                )
                            },
                        )
                        PreviewControlRow(
                            text = "Erroneous",
                            content = {
                                Checkbox(
                                    checked = erroneousState,
                                    onCheckedChange = { erroneousState = it },
                                )
                            },
                        )
                        PreviewControlRow(
                            text = "Long Text",
                            content = {
                                Checkbox(
                                    checked = longTextState,
                                    onCheckedChange = { longTextState = it },
                                )
                            },
                        )
                        PreviewControlRow(
                            text = "Icon",
                            content = {
                                Checkbox(
                                    checked = iconState,
                                    onCheckedChange = { iconState = it },
                                )
                            },
                        )
                    },
                )

                // Padding separates the button from the control rows above it.
                Box(
                    modifier = Modifier.padding(Space.s20),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // onClick is a no-op here. The text switches between a short and a long string
                    // to show how the button lays out a long value.
                    GenericFormCardSlotValueButton(
                        hasError = erroneousState,
                        isEmpty = emptyState,
                        onClick = {},
                        text =
                            if (longTextState) {
                                "Lorem ipsum dolor sit amet, consectetur adipiscing elit."
                            } else {
                                "Hello World"
                            },
                        leadingIcon =
                            if (iconState) {
                                { iconColor ->
                                    Icon(
                                        imageVector = Icons.Default.History,
                                        contentDescription = null,
                                        tint = iconColor,
                                    )
                                }
                            } else {
                                // Passing null leaves out the icon lambda, so the button gets no
                                // icon.
                                null
                            },
                    )
                }
            }
        }
    }
}
