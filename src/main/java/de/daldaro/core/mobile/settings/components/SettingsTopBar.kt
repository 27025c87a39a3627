/*
 * Draws the top bar for settings screens: a surface with rounded bottom corners holding a back
 * button and a title in one row. Optional caller content is placed in a column beneath that row.
 * Back presses go straight to the caller's onBack lambda, and the bar keeps no state of its own.
 */
package de.daldaro.core.mobile.settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.MediumIconButton
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleMediumEmphasized
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.Raw
import de.daldaro.core.mobile.util.daldaroTestTag

/**
 * The modifier is applied only to the outer surface, so size and placement set by callers affect
 * the whole bar, while the inner row always fills the surface's width.
 */
@Composable
fun SettingsTopBar(
    title: UiText,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    actionContent: @Composable ColumnScope.() -> Unit = {},
) {
    DaldaroSurface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large.copy(topStart = CornerSize(0), topEnd = CornerSize(0)),
        shadowElevation = 1.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Space.s12,
                            top = Space.s4,
                            end = Space.s16,
                            bottom = Space.s12,
                        ).daldaroTestTag("settings_top_bar"),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The button uses the surfaceContainer colour so it stands apart from the
                // surrounding surface.
                MediumIconButton(
                    onClick = onBack,
                    modifier = Modifier.daldaroTestTag("back_button"),
                    containerColor = MaterialTheme.daldaroColors.surfaceContainer,
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Default.ArrowBack,
                        contentDescription = null,
                    )
                }
                Spacer(modifier = Modifier.size(Size.s8))
                // The title is resolved during composition, so UiText values that need a context
                // are resolved here and not by the caller.
                TitleMediumEmphasized(text = title.resolve())
            }

            // Actions run in ColumnScope below the title row and outside its padding; the default
            // empty lambda adds nothing.
            actionContent()
        }
    }
}

@Preview
@Composable
private fun SettingsTopBarPreview() {
    AppTheme {
        // Uses a no-op back handler and a raw title so the preview needs no navigation or string
        // resources.
        SettingsTopBar(
            onBack = {},
            title = Raw("Settings"),
        )
    }
}
