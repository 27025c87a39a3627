/*
 * Shows a modal listing measure time frames and reports which one the user taps.
 * MeasureTimeFrameModal renders one TimeFrameItem per option and passes each item whether its id
 * equals selectedId. A tap calls onSelect with that option's id, and the caller decides what to do
 * with it. Options flagged isInFuture also show EarlySignOffBadge.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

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
 * Both strings are wrapped as UiText once at file level and resolved to text only inside
 * composition.
 */
private val ModalTitle = Res.string.speech_ui_formcard_measures_timeframe_modal_title.toUiText()
private val EarlyBadgeLabel = Res.string.speech_ui_formcard_measures_early_badge.toUiText()

/**
 * Modal that lists the available time frames for a measure, marks the one matching
 * [selectedId] and reports the id of a tapped option through [onSelect].
 */
@Composable
fun MeasureTimeFrameModal(
    selectedId: String,
    options: List<MeasureTimeFrameOption>,
    onSelect: (optionId: String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // contentPadding is zero so that each row's highlight and dividers reach the modal's edges.
    BaseModal(
        onDismiss,
        true,
        modifier,
        ModalTitle.resolve(),
        contentPadding = PaddingValues(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows are matched to the selection by id. If no id matches selectedId, no row is
            // highlighted. If two options share that id, both are highlighted.
            options.forEachIndexed { index, option ->
                TimeFrameItem(
                    option = option,
                    isSelected = (option.id == selectedId),
                    onClick = { onSelect(option.id) },
                )
                // Dividers go only between rows. For example, three options give two dividers, and
                // an empty list gives no rows and no dividers.
                if (index != options.lastIndex) {
                    HorizontalDivider()
                }
            }
        }
    }
}

@Composable
private fun TimeFrameItem(
    option: MeasureTimeFrameOption,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The selected row gets the accent container colour, and the same choice sets the text and
    // check colours below.
    val backgroundColor = when {
        isSelected -> MaterialTheme.daldaroColors.primaryAccentContainer
        else -> MaterialTheme.daldaroColors.surface
    }
    val contentColor = when {
        isSelected -> MaterialTheme.daldaroColors.onPrimaryAccentContainer
        else -> MaterialTheme.daldaroColors.onSurfaceLowEmphasis
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clickable comes before background and padding, so the tap target covers the whole padded
        // row. background comes before padding, so the colour also fills the padding.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .background(color = backgroundColor)
                .padding(
                    horizontal = Space.S20,
                    vertical = Space.S16,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text column all the width the check icon does not need, which
            // keeps the icon at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Space.S4),
                horizontalAlignment = Alignment.Start,
            ) {
                TitleSmallEmphasized(
                    text = option.fullLabel.resolve(),
                    color = contentColor,
                )
                // The badge appears only for options marked isInFuture, whether or not they are
                // selected.
                if (option.isInFuture) {
                    EarlySignOffBadge()
                }
            }
            if (isSelected) {
                Icon(
                    imageVector = DaldaroIcons.Check,
                    contentDescription = null,
                    tint = contentColor,
                )
            }
        }
    }
}

/**
 * A yellow badge with a clock icon and the early sign-off label, shown under the option's title.
 */
@Composable
private fun EarlySignOffBadge(modifier: Modifier = Modifier) {
    DaldaroBadge(
        MaterialTheme.daldaroColors.yellowContainer,
        EarlyBadgeLabel.resolve(),
        modifier,
        DaldaroIcons.ClockFast,
    )
}
