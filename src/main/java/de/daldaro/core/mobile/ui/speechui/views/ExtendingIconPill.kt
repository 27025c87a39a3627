/*
 * Draws a circular, optionally clickable pill that always shows an icon and shows or hides a text
 * label beside it. The row's content-size animation makes the pill widen and shrink smoothly as
 * the label enters or leaves. A preview wires the label's visibility to a switch so both states
 * can be tried.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import compose.icons.FeatherIcons
import compose.icons.feathericons.CheckCircle

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.defaultEnterAnimation
import de.daldaro.core.mobile.ui.defaultExitAnimation
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls

import org.jetbrains.compose.ui.tooling.preview.PreviewParameter

/**
 * The icon stays visible whatever `visible` is, so the collapsed pill holds just the icon and
 * padding. The default content color is derived from the container color, so passing only a
 * container color still gets a matching foreground.
 */
@Composable
fun ExtendingIconPill(
    visible: Boolean,
    text: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    containerColor: Color = MaterialTheme.daldaroColors.surfaceContainer,
    contentColor: Color = MaterialTheme.daldaroColors.contentColorFor(containerColor),
) {
    DaldaroSurface(
        shape = CircleShape,
        color = containerColor,
        contentColor = contentColor,
        modifier = modifier,
    ) {
        // Modifier order matters: clickable comes first so the padding is also a tap target, and
        // animateContentSize sits outside the padding so the padded width animates. With a null
        // onClick, no click handling is added at all.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            modifier =
                Modifier
                    .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
                    .animateContentSize()
                    .padding(Space.S8),
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.requiredSize(Size.S20),
                tint = contentColor,
            )
            // When `visible` is false the text leaves the layout after its exit animation, and the
            // spacedBy gap goes with it.
            AnimatedVisibility(visible = visible, enter = defaultEnterAnimation, exit = defaultExitAnimation) {
                // Keyed on the text, so a new label while visible cross-fades from the old string
                // instead of swapping at once.
                AnimatedContent(targetState = text) { text ->
                    Text(text)
                }
            }
        }
    }
}

@Composable
private fun ExtendingIconPillPreview(
    @PreviewParameter(ExtendingIconPillPreviewParameterProvider::class) visible: Boolean,
) {
    // The parameter only seeds this state; since remember has no key, later parameter changes do
    // not reset what the switch set.
    val state = remember { mutableStateOf(visible) }
    AppTheme {
        DaldaroSurface {
            Column {
                // Toggling this switch flips `visible` on the pill below, showing the expand and
                // collapse animation.
                PreviewControls {
                    PreviewControlRow("Show text") {
                        DaldaroSwitch(
                            checked = state.value,
                            onCheckedChange = { state.value = it },
                        )
                    }
                }
                Box(modifier = Modifier.padding(Space.S16)) {
                    ExtendingIconPill(
                        visible = state.value,
                        text = "text",
                        icon = FeatherIcons.CheckCircle,
                        onClick = {},
                    )
                }
            }
        }
    }
}
