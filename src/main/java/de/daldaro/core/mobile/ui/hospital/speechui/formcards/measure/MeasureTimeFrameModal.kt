/*
 * Renders a modal in which the user picks one time frame option for the measures form card.
 * MeasureTimeFrameModal hands a column of TimeFrameItem rows to BaseModal, marks a row selected by
 * comparing its id with selectedSlotId and forwards a tapped row's id to onSelect. The modal holds
 * no selection state of its own, so the caller owns the selected id and must recompose with a new
 * value for the highlight to move. Each row picks its colours from its selection state and adds
 * EarlySignOffBadge for options in the future.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_early_badge
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_timeframe_modal_title
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.badge.DaldaroBadge
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Check
import de.daldaro.core.mobile.ui.voizeicons.ClockFast

/**
 * Built once at top level and resolved during each composition of the modal.
 */
private val ModalTitle = Res.string.speech_ui_formcard_measures_timeframe_modal_title.toUiText()

/**
 * Modal listing the time frame options of the measures form card.
 *
 * The option whose id equals [selectedSlotId] is highlighted; tapping an option
 * passes its id to [onSelect]. Dismissing the modal calls [onDismiss].
 */
@Composable
fun MeasureTimeFrameModal(
    selectedSlotId: String,
    options: List<MeasureTimeFrameOption>,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Zero content padding lets each row's background reach the modal's edges, because every row
    // applies its own S20/S16 padding instead.
    BaseModal(
        onDismiss,
        true,
        modifier,
        ModalTitle.resolve(),
        contentPadding = PaddingValues(0.dp),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // With an empty list the column stays empty. If several options share selectedSlotId,
            // every one of them is highlighted.
            options.forEachIndexed { index, option ->
                TimeFrameItem(
                    option = option,
                    isSelected = option.id == selectedSlotId,
                    onClick = { onSelect(option.id) },
                )
                // Dividers go only between rows: with 3 options, indices 0 and 1 get one and index
                // 2 (lastIndex) does not, giving 2 dividers.
                if (index != options.lastIndex) {
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * One selectable row: the full label ([MeasureTimeFrameOption.fullLabel]), an
 * "early" badge for a future option and a check icon when selected. The whole
 * row is the tap target and calls [onClick].
 */
@Composable
private fun TimeFrameItem(
    option: MeasureTimeFrameOption,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selected rows use the accent container with its matching content colour, and others use the
    // surface with low-emphasis content. contentColor tints both the label and the check icon.
    val backgroundColor =
        if (isSelected) MaterialTheme.daldaroColors.primaryAccentContainer else MaterialTheme.daldaroColors.surface
    val contentColor = if (isSelected) {
        MaterialTheme.daldaroColors.onPrimaryAccentContainer
    } else {
        MaterialTheme.daldaroColors.onSurfaceLowEmphasis
    }
    Column(modifier = modifier) {
        // clickable comes before background and padding, so the tap target covers the whole padded
        // row rather than only the text.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .background(backgroundColor)
                .padding(horizontal = Space.S20, vertical = Space.S16)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the label column take all width left over, which pushes the check
            // icon to the trailing edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Space.S4),
            ) {
                TitleSmallEmphasized(
                    text = option.fullLabel.resolve(),
                    color = contentColor,
                )
                // Future options are flagged with an "early" badge.
                if (option.isInFuture) {
                    EarlySignOffBadge()
                }
            }
            when {
                // Only the selected row draws a check. Otherwise nothing is emitted and the label
                // column takes the full row width.
                isSelected -> Icon(
                    imageVector = DaldaroIcons.Check,
                    contentDescription = null,
                    tint = contentColor,
                )

                else -> Unit
            }
        }
    }
}

/**
 * Like the title, the badge label is wrapped once and resolved on each composition of the badge.
 */
private val EarlyBadgeLabel = Res.string
    .speech_ui_formcard_measures_early_badge
    .toUiText()

/**
 * Yellow badge with a [DaldaroIcons.ClockFast] icon that marks a future option.
 */
@Composable
private fun EarlySignOffBadge(modifier: Modifier = Modifier) {
    DaldaroBadge(
        text = EarlyBadgeLabel.resolve(),
        modifier = modifier,
        containerColor = MaterialTheme.daldaroColors.yellowContainer,
        icon = DaldaroIcons.ClockFast,
    )
}
