/*
 * Shows a scrollable modal of validation problems: an optional external message at the top, then
 * one block per form error with a round icon, a title, its message rows and recursively indented
 * sub-errors. SpeechUiErrorModal decides where dividers go, ErrorItem walks the error tree, and
 * ErrorMessageItem puts each text row next to a curved connector drawn by curvedListIndicator,
 * whose path comes from addIndent. Each row's connector reaches up into the gap above it, so a
 * column of rows reads as one continuous tree line. The previews at the end render nested errors,
 * an external message alone and the connector alone.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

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
import androidx.compose.material3.Text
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
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.getFormIcon
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.DesignSystemPreviewDevices
import de.daldaro.core.mobile.ui.typography.DesignSystemPreviews
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Exclamation
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier

private val ModalTitle = Res.string.speech_ui_validation_modal_title.toUiText()
private val ExternalMessageLabel = Res.string.speech_ui_validation_modal_external_error_title.toUiText()
/**
 * Used both as the Column gap between message rows and as the connector's upward reach, so each
 * row's line spans exactly the gap above it; change both together.
 */
private val MessageItemSpacing = Space.S8

@Composable
fun SpeechUiErrorModal(
    externalValidationMessages: UiText?,
    errors: List<FormErrorMessage>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dialog padding is zeroed so the dividers run edge to edge; each item adds its own horizontal
    // and vertical padding instead.
    BaseModal(
        onClose = onDismiss,
        modifier = modifier,
        title = ModalTitle.resolve(),
        dialogPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    ) {
        // Scrolls vertically so a long error list stays reachable inside the modal.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = Space.S8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val externalMessage = externalValidationMessages
            if (externalMessage != null) {
                ExternalValidationMessageItem(
                    message = externalMessage,
                )
                // The divider after the external message only appears when errors follow, so the
                // modal never ends on a divider.
                if (errors.isNotEmpty()) {
                    HorizontalDivider(color = MaterialTheme.daldaroColors.outline)
                }
            }

            // Dividers go between errors only, never after the last one; an empty list draws
            // nothing here.
            errors.forEachIndexed { index, errorMessage ->
                ErrorItem(errorMessage)
                if (index != errors.lastIndex) {
                    HorizontalDivider(color = MaterialTheme.daldaroColors.outline)
                }
            }
        }
    }
}

/**
 * Renders one error and then calls itself for each sub-error. Top-level items get S20/S16 padding,
 * while sub-items get only an S32 start inset, so every nesting level moves a further S32 to the
 * right. Sub-items get no dividers between them.
 */
@Composable
private fun ErrorItem(
    message: FormErrorMessage,
    modifier: Modifier = Modifier,
    isSubItem: Boolean = false,
) {
    val icon = message.formType.getFormIcon()
    Column(
        modifier = modifier.padding(
            if (isSubItem) PaddingValues(start = Space.S32)
            else PaddingValues(horizontal = Space.S20, vertical = Space.S16)
        ),
        verticalArrangement = Arrangement.spacedBy(Space.S12),
        horizontalAlignment = Alignment.Start,
    ) {
        // Parent row
        Column(
            verticalArrangement = Arrangement.spacedBy(MessageItemSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // Header row: the form-type icon on a circle, then the title, spaced S8 apart.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Space.S8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FormIcon(icon = icon)
                TitleSmallEmphasized(
                    text = message.title,
                    color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis
                )
            }

            // messages list
            message.messages.forEachIndexed { index, text ->
                ErrorMessageItem(
                    message = text,
                    isFirst = index == 0,
                    isLast = index == message.messages.lastIndex
                )
            }
        }

        // indent sub messages
        message.subMessages.forEach { subMessage ->
            ErrorItem(subMessage, isSubItem = true)
        }
    }
}

/**
 * Modifier order matters. The first S12 start padding moves the drawing origin, so the connector's
 * vertical stroke sits S12 in from the item's edge. drawBehind then covers the rest of the box,
 * and the final S20 padding pushes the text past the connector's S12-wide elbow.
 */
@Composable
private fun ErrorMessageItem(
    message: UiText,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = Space.S12)
            .curvedListIndicator(
                width = Space.S12,
                isFirst = isFirst,
                isLast = isLast,
                itemSpacing = MessageItemSpacing,
                color = MaterialTheme.daldaroColors.outline
            )
            .padding(start = Space.S20),
        contentAlignment = Alignment.TopStart,
    ) {
        BodyMedium(
            text = message,
            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
        )
    }
}

/**
 * Same layout as an error header, but with a fixed exclamation icon and label. Its single message
 * passes isFirst and isLast as true, so only one elbow is drawn and no continuation line.
 */
@Composable
private fun ExternalValidationMessageItem(
    message: UiText,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(
            horizontal = Space.S20,
            vertical = Space.S16,
        ),
        verticalArrangement = Arrangement.spacedBy(MessageItemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FormIcon(icon = DaldaroIcons.Exclamation)
            TitleSmallEmphasized(
                text = ExternalMessageLabel,
                color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
        }

        ErrorMessageItem(
            message = message,
            isFirst = true,
            isLast = true
        )
    }
}

// -------------------- helpers --------------------

@Composable
private fun FormIcon(
    icon: ImageVector,
    modifier: Modifier = Modifier,
) = DaldaroSurface(
    modifier = modifier.size(Space.S24),
    shape = CircleShape,
    color = MaterialTheme.daldaroColors.errorContainer
) {
    // The icon is 18dp, centred in the S24 circle; a null contentDescription marks it as
    // decorative for accessibility services.
    Box(contentAlignment = Alignment.Center) {
        Icon(
            modifier = Modifier.size(18.dp),
            imageVector = icon,
            contentDescription = null
        )
    }
}

/**
 * Traces one elbow: a vertical stroke from above the row down to its middle, a quarter-circle
 * bend, then a horizontal stroke to the right. Example with width 12, height 20, cornerRadius 4
 * and offset 2: moveTo(0,-2), lineTo(0,16), an arc in the 8×8 rect at (0,12) ending at (4,20),
 * then lineTo(12,20).
 */
private fun Path.addIndent(
    width: Float,
    height: Float,
    cornerRadius: Float,
    offset: Float
) {
    // 1. Move start position up to allow a long line
    moveTo(0f, -offset)

    // 2. Down to the start of the curve
    lineTo(0f, height - cornerRadius)

    // 3. The curve
    // rect: defines the circular area, starts at Offset(0, height - cornerRadius * 2)
    // 180f: Start at 9 o'clock (Left)
    // -90f: Sweep down to 6 o'clock (Bottom Center)
    val rect = Rect(
        offset = Offset(0f, height - (cornerRadius * 2)),
        size = Size(cornerRadius * 2, cornerRadius * 2)
    )
    // With forceMoveTo false the arc joins the current point; the preceding lineTo already ends at
    // the arc's start, so there is no gap.
    arcTo(
        rect = rect,
        startAngleDegrees = 180f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )

    // 4. Finish horizontal line across the column
    lineTo(width, height)
}

/**
 * Draws behind the content without changing layout. drawBehind does not clip, so the strokes can
 * reach above the row into the spacing gap. The path height is half the row height, so the elbow
 * meets the vertical middle of the whole row, not the middle of its first text line when the text
 * wraps.
 */
private fun Modifier.curvedListIndicator(
    width: Dp,
    isFirst: Boolean,
    isLast: Boolean,
    itemSpacing: Dp,
    color: Color,
    verticalOffset: Dp = Space.S2, // to align indicator with text
    cornerRadius: Dp = 4.dp,
    strokeWidth: Dp = 2.dp
) = drawBehind {
    // The first row reaches only verticalOffset above its top. Every later row reaches itemSpacing
    // up, to the bottom of the previous row; with S8 spacing it starts 8dp above its own top.
    val verticalStart = if (isFirst) verticalOffset else itemSpacing
    val strokeStyle = Stroke(
        width = strokeWidth.toPx(),
        cap = StrokeCap.Round
    )
    val combinedPath = Path().apply {
        addIndent(
            width = width.toPx(),
            height = size.height / 2,
            cornerRadius = cornerRadius.toPx(),
            offset = verticalStart.toPx()
        )
    }
    drawPath(
        path = combinedPath,
        color = color,
        style = strokeStyle
    )
    // draw the vertical continuation line for the bottom items
    if (!isLast) {
        // For every row but the last, a straight line runs from just above the top to the bottom
        // edge; the next row's upward reach then continues it through the gap. The last row keeps
        // only its elbow, so the tree line stops there.
        drawLine(
            color = color,
            start = Offset(x = 0f, y = -verticalOffset.toPx()),
            end = Offset(x = 0f, y = size.height),
            strokeWidth = strokeWidth.toPx(),
            cap = StrokeCap.Round
        )
    }
}

// -------------------- previews --------------------

@Composable
@DesignSystemPreviewDevices
@DesignSystemPreviews
private fun SpeechUiErrorModalPreview() = AppTheme {
    // Shows both an external message and nested groups, including a group with no messages of its
    // own.
    NestedErrorsPreview()
}

@Composable
@DesignSystemPreviewDevices
@DesignSystemPreviews
private fun SpeechUiErrorModalExternalOnlyPreview() = AppTheme {
    // Shows the external message alone, with no dividers below it.
    ExternalValidationErrorPreview()
}

@DesignSystemPreviews
@Composable
private fun IndicatorPreview() = AppTheme {
    // Shows the connector without the modal, on rows of varying height.
    CurvedListIndicatorPreview()
}

@Composable
private fun ExternalValidationErrorPreview() {
    // With an empty errors list, the modal shows only the top-level external validation message.
    SpeechUiErrorModal(
        externalValidationMessages = "Some external validation error".toUiText(),
        errors = emptyList(),
        onDismiss = {},
    )
}

@Composable
private fun NestedErrorsPreview() {
    // The first group has its own messages plus children, two of which share the BLOOD_SUGAR type
    // and title, and one child message wraps to two lines. The second group has no messages of its
    // own, only children.
    val bloodPressure = FormErrorMessage(
        formType = SeniorCareFormTypeIdentifier.BLOOD_PRESSURE,
        title = "Blood pressure".toUiText(),
        messages = listOf("nested error".toUiText(), "Another nested error".toUiText()),
    )
    // bloodSugar is listed twice in the first group, once unchanged and once copied with different
    // messages, so two children share a type and title.
    val bloodSugar = FormErrorMessage(
        formType = SeniorCareFormTypeIdentifier.BLOOD_SUGAR,
        title = "Blood Sugar".toUiText(),
        messages = listOf("nested error".toUiText(), "Another nested error".toUiText()),
    )
    SpeechUiErrorModal(
        externalValidationMessages = "Some external validation error".toUiText(),
        errors = listOf(
            FormErrorMessage(
                formType = SeniorCareFormTypeIdentifier.MEASURE_GROUP,
                title = "Medication".toUiText(),
                messages = listOf("Top level error".toUiText(), "Another top level error".toUiText()),
                subMessages = listOf(
                    bloodPressure,
                    bloodSugar,
                    bloodSugar.copy(messages = listOf("nested error".toUiText(), "a 2 line\nnested error".toUiText())),
                ),
            ),
            FormErrorMessage(
                formType = SeniorCareFormTypeIdentifier.MEASURE_GROUP,
                title = "Medication".toUiText(),
                messages = emptyList(),
                subMessages = listOf(bloodPressure, bloodSugar),
            ),
        ),
        onDismiss = {},
    )
}

@Composable
private fun CurvedListIndicatorPreview() {
    DaldaroSurface {
        // The third entry contains a newline, so the indicator is shown against rows of mixed
        // height.
        val list = listOf("Foo", "bar", "bar with \n new line", "baz")
        // The Column's 8.dp spacing matches itemSpacing = 8.dp, so each row's upward reach closes
        // the gap; a mismatch would leave breaks or overlaps in the line.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The padding after the indicator insets the text by 16.dp so it clears the 12.dp
            // elbow.
            list.forEachIndexed { index, item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .curvedListIndicator(
                            12.dp,
                            isFirst = index == 0,
                            isLast = index == list.lastIndex,
                            itemSpacing = 8.dp,
                            color = MaterialTheme.daldaroColors.outline,
                        ).padding(16.dp),
                ) {
                    Text(text = item)
                }
            }
        }
    }
}
