/*
 * Renders a scrollable modal of form validation errors, with an optional external validation
 * message on top and one block per HospitalFormErrorMessage below it, separated by dividers. Each
 * block has a small round icon and a title, then its messages, then its sub-messages, which are
 * nested recursively with an indent. Every message is drawn with a tree-like connector behind it
 * by curvedListIndicator. The connector uses each message's first/last position and the shared
 * MessageItemSpacing so that the lines of sibling messages join across the gaps between them.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_validation_modal_external_error_title
import de.daldaro.core.mobile.generated.resources.speech_ui_validation_modal_title
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.getFormIcon
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.exclamation

private val ModalTitle = Res.string.speech_ui_validation_modal_title.toUiText()
private val ExternalMessageLabel = Res.string.speech_ui_validation_modal_external_error_title.toUiText()
/**
 * This spacing is used both as the gap between messages and as the connector's upward reach for
 * non-first messages. That is what makes one message's line meet the previous one's, so both uses
 * must stay equal.
 */
private val MessageItemSpacing = Space.S8

@Composable
private fun ErrorItem(errorMessage: HospitalFormErrorMessage, modifier: Modifier = Modifier, isSubItem: Boolean = false) {
    val formType = errorMessage.formType.getFormIcon()
    // Sub-items drop the outer padding and only indent by S32, because they already sit inside the
    // parent block's padded column.
    val padding = if (isSubItem) PaddingValues(start = Space.S32) else PaddingValues(vertical = Space.S16, horizontal = Space.S20)
    Column(
        modifier = modifier.padding(padding),
        verticalArrangement = Arrangement.spacedBy(Space.S12),
        horizontalAlignment = Alignment.Start
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(MessageItemSpacing), horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Space.S8), verticalAlignment = Alignment.CenterVertically) {
                FormIcon(formType)
                TitleSmallEmphasized(errorMessage.title, color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis)
            }
            // Position flags come from the index. With three messages, index 0 is first and index
            // 2 (lastIndex) is last. A single message is both, so it gets only the curved corner
            // and no trunk.
            errorMessage.messages.forEachIndexed { index, message ->
                ErrorMessageItem(
                    message = message,
                    isFirst = index == 0,
                    isLast = index == errorMessage.messages.lastIndex
                )
            }
        }
        // Each sub-message goes through this same function after the parent's message list. A
        // sub-message's own subMessages are indented a further S32 at every level.
        errorMessage.subMessages.forEach { subMessage ->
            ErrorItem(errorMessage = subMessage, isSubItem = true)
        }
    }
}

@Composable
private fun ErrorMessageItem(
    message: UiText,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.daldaroColors
    // Modifier order sets the geometry. The first S12 padding moves the drawing origin, so the
    // connector's vertical line sits S12 in from the edge. The connector then spans S12
    // horizontally, and the second S20 padding starts the text past the end of the horizontal
    // stroke.
    Box(modifier = modifier.fillMaxWidth().padding(start = Space.S12).curvedListIndicator(width = Space.S12, isFirst = isFirst, isLast = isLast, itemSpacing = MessageItemSpacing, color = colors.outline).padding(start = Space.S20), contentAlignment = Alignment.TopStart) {
        BodyMedium(message, color = colors.onSurfaceLowerEmphasis)
    }
}

@Composable
private fun ExternalValidationMessageItem(message: UiText, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(vertical = Space.S16, horizontal = Space.S20),
        verticalArrangement = Arrangement.spacedBy(MessageItemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Space.S8), verticalAlignment = Alignment.CenterVertically) {
            FormIcon(DaldaroIcons.exclamation)
            TitleSmallEmphasized(ExternalMessageLabel, color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis)
        }
        // The external message is always a single entry, so it is both first and last and draws
        // only the short corner.
        ErrorMessageItem(message = message, isFirst = true, isLast = true)
    }
}

@Composable
private fun FormIcon(imageVector: ImageVector, modifier: Modifier = Modifier) {
    DaldaroSurface(
        modifier = modifier.size(Space.S24),
        shape = CircleShape,
        color = MaterialTheme.daldaroColors.errorContainer
    ) {
        Box(contentAlignment = Alignment.Center) {
            // With a null content description, accessibility services skip the icon; the title
            // text beside it carries the meaning.
            Icon(imageVector = imageVector, modifier = Modifier.size(18.dp), contentDescription = null)
        }
    }
}

@Composable
fun HospitalSpeechUiErrorModal(
    externalValidationMessage: UiText?,
    messages: List<HospitalFormErrorMessage>,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BaseModal(
        onClose = onClose,
        modifier = modifier,
        title = ModalTitle.resolve(),
        contentPadding = PaddingValues(),
    ) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(bottom = Space.S8), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The divider under the external message appears only when form errors follow it, so a
            // lone external message has no trailing divider.
            if (externalValidationMessage != null) {
                ExternalValidationMessageItem(message = externalValidationMessage)
                if (messages.isNotEmpty()) {
                    HorizontalDivider(color = MaterialTheme.daldaroColors.outline)
                }
            }
            messages.forEachIndexed { index, errorMessage ->
                ErrorItem(errorMessage = errorMessage)
                // Dividers go only between blocks, never after the last one.
                if (index != messages.lastIndex) HorizontalDivider(color = MaterialTheme.daldaroColors.outline)
            }
        }
    }
}

// Vertical line from above the item down to a rounded corner, then horizontally to the right.
private fun Path.addIndent(width: Float, height: Float, radius: Float, before: Float) {
    // Drawing starts `before` pixels above the item's top, at a negative y. drawBehind does not
    // clip, so the line can reach into the gap above the item.
    moveTo(0f, -before)
    lineTo(0f, height - radius)
    // The start angle of 180° is the left point of the arc's box and the sweep runs -90° to its
    // bottom point. With height 20 and radius 4, the line stops at y=16, the arc ends at (4, 20),
    // and the path then runs right to width.
    arcTo(Rect(offset = Offset(0f, height - radius * 2), size = Size(radius * 2, radius * 2)), 180f, -90f, false)
    lineTo(width, height)
}

// Draws a tree-like connector on the left of a list item; non-last items continue the line to the bottom.
private fun Modifier.curvedListIndicator(
    width: Dp,
    isFirst: Boolean,
    isLast: Boolean,
    itemSpacing: Dp,
    color: Color,
    topExtent: Dp = Space.S2,
    radius: Dp = 4.dp,
    strokeWidth: Dp = 2.dp
) = drawBehind {
    // The first message overhangs only topExtent, while later messages reach up by the full item
    // spacing to touch the previous sibling's trunk.
    val before = if (isFirst) topExtent.toPx() else itemSpacing.toPx()
    val strokePx = strokeWidth.toPx()
    // Half the item height is passed, so the elbow sits at the vertical middle. For example, a
    // 40px-tall message turns right at y=20.
    val path = Path().apply { addIndent(width.toPx(), size.height / 2, radius.toPx(), before) }
    drawPath(path = path, color = color, style = Stroke(width = strokePx, cap = StrokeCap.Round))
    // For a message that is not last, the trunk runs to the bottom edge, where the next message's
    // upward extension picks it up. The round caps cover the joins.
    if (!isLast) drawLine(color = color, start = Offset(0f, -topExtent.toPx()), end = Offset(0f, size.height), strokeWidth = strokePx, cap = StrokeCap.Round)
}
