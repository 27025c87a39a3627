/*
 * Shows a modal that explains how to grant microphone access and offers an action that calls back
 * to open settings, with an optional cancel. MicrophonePermissionRationale builds the action list
 * from its callbacks. It then picks one of two BaseModal calls depending on whether onCancel is
 * set, and both calls render the same content. MicrophonePermissionRationaleContent lays out an
 * icon, a title, a description and numbered steps. It measures the widest number label so every
 * step's text starts at the same horizontal position. The two previews render the non-dismissable
 * and dismissable variants.
 */
package de.daldaro.core.mobile.ui.permission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.permission_microphone_rationale_action
import de.daldaro.core.mobile.generated.resources.permission_microphone_rationale_description
import de.daldaro.core.mobile.generated.resources.permission_microphone_rationale_instruction_1
import de.daldaro.core.mobile.generated.resources.permission_microphone_rationale_instruction_2
import de.daldaro.core.mobile.generated.resources.permission_microphone_rationale_title
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.modal.ModalAction
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.micDaldaro

/**
 * Modal explaining how to grant microphone access, with a primary action that calls
 * [onOpenSettings].
 *
 * When [onCancel] is provided, the modal is dismissable and also offers a cancel action.
 * Without it the modal has no dismiss callback and only the primary action.
 */
@Composable
fun MicrophonePermissionRationale(
    onOpenSettings: () -> Unit,
    modifier: Modifier = Modifier,
    onCancel: (() -> Unit)? = null,
) {
    // Keyed on both callbacks, so the list is rebuilt only when a different callback instance
    // arrives. Callers passing fresh lambdas on every recomposition will rebuild it each time.
    val actions = remember(onOpenSettings, onCancel) {
        // When onCancel is null, the let yields null and listOfNotNull drops it, leaving only the
        // Primary action. Otherwise the order is Primary then Cancel.
        listOfNotNull(
            ModalAction.Primary(
                text = Res.string.permission_microphone_rationale_action.toUiText(),
                action = onOpenSettings,
            ),
            onCancel?.let { dismiss ->
                ModalAction.Cancel(action = dismiss)
            },
        )
    }

    // Two separate calls because the non-dismissable modal must not receive an onDismiss at all.
    // Only the dismissable variant passes onDismiss.
    if (onCancel != null) {
        // Here onClose and the Cancel action both invoke onCancel, so dismissing the modal and
        // tapping cancel reach the same callback.
        BaseModal(
            onClose = onCancel,
            actions = actions,
            contentPadding = PaddingValues(0.dp),
            modifier = modifier,
        ) {
            MicrophonePermissionRationaleContent()
        }
    } else {
        BaseModal(
            actions = actions,
            contentPadding = PaddingValues(0.dp),
            modifier = modifier,
        ) {
            MicrophonePermissionRationaleContent()
        }
    }
}

/**
 * The default steps are the two instruction strings, remembered once for the composable's
 * lifetime. Callers may pass any list, and an empty list renders no step rows.
 */
@Composable
internal fun MicrophonePermissionRationaleContent(
    modifier: Modifier = Modifier,
    list: List<UiText> = remember {
        listOf(
            Res.string.permission_microphone_rationale_instruction_1.toUiText(),
            Res.string.permission_microphone_rationale_instruction_2.toUiText(),
        )
    },
) {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    // The same style is used for measuring, for the number labels and for the step text, so the
    // measured width matches the labels as they are drawn.
    val numberStyle = MaterialTheme.daldaroTypography.bodyMedium

    // Measure the widest "N." label once per list/style change so every row's text aligns
    // regardless of digit count (e.g. "9." vs "10.").
    val numberColumnWidth = remember(list.size, numberStyle, density) {
        // This measures "1." through "N." and keeps the widest pixel width. For an empty list,
        // maxOfOrNull returns null and the width falls back to 0. Keying on list.size rather than
        // the list's contents is enough, because the labels depend only on the count.
        val maxWidthPx = list.indices.maxOfOrNull { index ->
            textMeasurer.measure(text = "${index + 1}.", style = numberStyle).size.width
        } ?: 0
        // Modifier.width needs Dp, so the pixel width is converted with the current density.
        with(density) { maxWidthPx.toDp() }
    }

    // Padding comes after verticalScroll, so it sits inside the scrollable area and scrolls with
    // the content. Long step lists can therefore scroll inside the modal.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(PaddingValues(Space.s24)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is a 48-size circular badge with the 32-size icon centred in it.
        Box(
            modifier = Modifier
                .size(Size.s48)
                .background(
                    color = MaterialTheme.daldaroColors.surfaceContainer,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription makes accessibility services skip the icon, and the title
            // text below carries the meaning.
            Icon(
                imageVector = DaldaroIcons.micDaldaro,
                contentDescription = null,
                modifier = Modifier.size(Size.s32),
                tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
        }

        Spacer(Modifier.height(Space.s16))

        TitleSmallEmphasized(
            text = Res.string.permission_microphone_rationale_title.toUiText(),
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(Space.s8))

        BodyMedium(
            text = Res.string.permission_microphone_rationale_description.toUiText(),
            color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(Space.s20))

        // Numbered steps, anchored to the start of the parent column.
        Column(
            modifier = Modifier.align(Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(Space.s12),
            horizontalAlignment = Alignment.Start,
        ) {
            // Labels are 1-based: index 0 is shown as "1.".
            list.forEachIndexed { index, step ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Space.s8),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The fixed column width combined with end alignment right-aligns the labels.
                    // For example, "9." and "10." end at the same x, and both step texts start
                    // after the same gap.
                    Text(
                        text = "${index + 1}.",
                        modifier = Modifier.width(numberColumnWidth),
                        style = numberStyle,
                        color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                        textAlign = TextAlign.End,
                    )
                    // weight(1f) gives the step text the rest of the row's width, so long steps
                    // wrap under themselves instead of overflowing the row.
                    Text(
                        text = step.resolve(),
                        modifier = Modifier.weight(1f),
                        style = numberStyle,
                        color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun DefaultMicrophonePermissionRationalePreview() {
    AppTheme {
        // Without onCancel, this preview shows the non-dismissable modal with only the primary
        // action.
        MicrophonePermissionRationale(onOpenSettings = {})
    }
}

@Preview
@Composable
private fun DismissableMicrophonePermissionRationalePreview() {
    AppTheme {
        // Passing onCancel turns on dismissal and adds the Cancel action after the primary one.
        MicrophonePermissionRationale(onOpenSettings = {}, onCancel = {})
    }
}
