/*
 * Renders one date question of a form as a collapsible slot: a category header whose tap is passed
 * to the caller through onClick, and, only while expanded, a bordered row showing the chosen date
 * relative to config.now. Tapping that row sets a local showPicker flag, which brings
 * DatePickerModal into composition. Picking a date hands it to config.onUpdate and clears the
 * flag, while dismissing only clears it. The caller owns expansion and the stored date, and this
 * composable owns only whether the picker is visible.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.date_time_picker_label_date
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pickers.DatePickerModal
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.uitext.toUiTextFormatBasedOnDistance
import de.daldaro.core.mobile.ui.voizeicons.chevronRight
import de.daldaro.core.mobile.ui.voizeicons.clipboard
import de.daldaro.core.mobile.util.daldaroTestTag
import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * The slot never changes expanded itself, so the caller must toggle it in onClick or a header tap
 * has no visible effect.
 */
@Composable
fun DateQuestionSlot(
    config: DateQuestionSlotConfig,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept with remember, so the picker stays open across recompositions but starts closed again
    // if the slot leaves composition and returns.
    val showPicker = remember { mutableStateOf(false) }
    if (showPicker.value) {
        // With no stored value the picker preselects the date part of config.now, and the
        // displayed month always starts at config.now even when an older date is selected. The new
        // date shows in the row only once the caller passes a config carrying it.
        DatePickerModal(
            selectedDate = config.value ?: config.now.date,
            displayedDate = config.now.date,
            title = config.title,
            onDismiss = { showPicker.value = false },
            onDateSelected = {
                config.onUpdate(it)
                showPicker.value = false
            },
        )
    }
    // animateContentSize animates the height change when the expanded row appears or disappears.
    Column(
        modifier = modifier
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered so one interaction source is reused on every recomposition; together with
        // indication = null, tapping the header shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The header counts as completed as soon as any date is stored, and the test tag embeds
        // the raw title, giving "complex_forms_category_Date of Birth" in the previews.
        QuestionCategory(
            vector = DaldaroIcons.clipboard,
            label = config.title,
            expanded = expanded,
            hasError = config.isRequired,
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                )
                .daldaroTestTag("complex_forms_category_${config.title}"),
            completed = config.value != null,
        )

        if (expanded) {
            Box(
                modifier = Modifier.padding(top = Space.s12),
                contentAlignment = Alignment.TopStart,
            ) {
                // Border and clickable come before the padding modifiers, so both the outline and
                // the tap area include the padded space around the content.
                Row(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.daldaroColors.outlineVariant,
                            shape = RoundedCornerShape(Space.s12),
                        )
                        .clickable { showPicker.value = true }
                        .padding(vertical = Space.s16)
                        .padding(start = Space.s16, end = Space.s12),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A weight of 1f gives the label all leftover width, which pushes the value
                    // and chevron to the row's end.
                    BodyMedium(
                        text = Res.string.date_time_picker_label_date.toUiText(),
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = Space.s12),
                    )

                    // With no value this falls back to an empty string, so the label and chevron
                    // still render in the same row.
                    BodyMedium(
                        text = config.value?.toUiTextFormatBasedOnDistance(config.now)
                            ?.resolve() ?: "",
                    )
                    Icon(
                        imageVector = DaldaroIcons.chevronRight,
                        contentDescription = "Open Calendar",
                        modifier = Modifier.size(Size.s24),
                        tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun DateQuestionSlotPreview() {
    // Read once per preview composition, so the shown date does not shift when the preview
    // recomposes.
    val now: LocalDateTime = remember {
        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    }
    AppTheme {
        DaldaroSurface {
            val currentDate = now.date
            val config = DateQuestionSlotConfig(
                title = "Date of Birth",
                value = currentDate,
                onUpdate = { /* no-op preview action */ },
                isValid = true,
                isRequired = true,
                now = now,
            )

            DateQuestionSlot(
                config = config,
                expanded = true,
                onClick = { /* no-op preview action */ },
            )
        }
    }
}

@Preview
@Composable
private fun DateQuestionSlotPreview_NoDate() {
    val now: LocalDateTime = remember {
        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    }
    AppTheme {
        DaldaroSurface {
            // Here the value text stays empty, and opening the picker would preselect today's date
            // taken from now.
            val config = DateQuestionSlotConfig(
                title = "Date of Birth",
                value = null, // no date set
                onUpdate = { /* no-op preview update */ },
                isValid = true,
                isRequired = true,
                now = now,
            )

            DateQuestionSlot(
                config = config,
                expanded = true,
                onClick = { /* no-op preview action */ },
            )
        }
    }
}
