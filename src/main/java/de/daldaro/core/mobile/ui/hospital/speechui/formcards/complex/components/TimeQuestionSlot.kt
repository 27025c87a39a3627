/*
 * Renders one time question of a complex form: a category header that is always shown and, when
 * expanded, a bordered row with the chosen time that opens a time picker modal. Expansion is owned
 * by the caller, which gets header taps through onClick, while picker visibility is local state. A
 * picked time goes only to config.onUpdate, and the row shows only config.value, so a new pick
 * appears once the caller passes a config with that value. Two previews show the expanded slot
 * with a fixed time and with none.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.date_time_picker_label_time
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.pickers.TimePickerModal
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.ChevronRight
import de.daldaro.core.mobile.ui.voizeicons.Clipboard
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
internal fun TimeQuestionSlot(
    config: TimeQuestionSlotConfig,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered per slot and set back to false on both dismiss and selection, so the modal closes
    // either way.
    var showTimePicker by remember { mutableStateOf(false) }

    if (showTimePicker) {
        // With no answer the picker starts at the current time, e.g. a null value and now at 12:00
        // opens it at 12:00. On selection the update is sent before the modal closes.
        TimePickerModal(
            initialTime = config.value ?: config.now.time,
            reloadTime = config.now.time,
            title = config.title,
            onDismiss = { showTimePicker = false },
            onTimeSelected = {
                config.onUpdate(it)
                showTimePicker = false
            }
        )
    }

    // Animates the height change when the expanded row appears or disappears.
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered so the same source survives recomposition; paired with a null indication, the
        // header tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // hasError receives isRequired directly, not combined with whether the question is
        // answered; completed turns true as soon as a value exists. The test tag is built from the
        // title, so two slots with the same title share a tag.
        QuestionCategory(
            vector = DaldaroIcons.Clipboard,
            label = config.title,
            expanded = expanded,
            hasError = config.isRequired,
            modifier =
                Modifier
                    .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                    .daldaroTestTag("complex_forms_category_${config.title}"),
            completed = config.value != null,
        )

        if (expanded) {
            Box(
                modifier = Modifier.padding(top = Space.S12),
                contentAlignment = Alignment.TopStart,
            ) {
                // Because clickable sits before the padding modifiers, the whole padded row, not
                // just its text, opens the picker.
                Row(
                    modifier =
                        Modifier
                            .border(
                                width = 1.dp,
                                color = MaterialTheme.daldaroColors.outlineVariant,
                                shape = RoundedCornerShape(Space.S12),
                            ).clickable(onClick = { showTimePicker = true })
                            .padding(vertical = Space.S16)
                            .padding(start = Space.S16, end = Space.S12),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) takes the free width, pushing the time and the chevron to the end
                    // of the row.
                    BodyMedium(
                        text = Res.string.date_time_picker_label_time.toUiText(),
                        modifier =
                            Modifier
                                .weight(1f)
                                .padding(end = Space.S12),
                    )
                    // An unanswered question shows an empty string, so the row keeps its label and
                    // chevron.
                    BodyMedium(
                        text = config.value?.toUiText()?.resolve() ?: "",
                    )
                    Icon(
                        imageVector = DaldaroIcons.ChevronRight,
                        contentDescription = "Open Time Picker",
                        modifier = Modifier.size(Size.S24),
                        tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                    )
                }
            }
        }
    }
}

/**
 * Preview of the expanded slot answered with 10:45.
 */
@Preview
@Composable
private fun TimeQuestionSlotPreview() {
    AppTheme {
        timeSurfacePreview()
    }
}

/**
 * Preview of the expanded slot with no answer, where the picker would open at the fixed 12:00.
 */
@Preview
@Composable
private fun TimeQuestionSlotPreview_NoTime() {
    AppTheme {
        defaultTimeSurfacePreview()
    }
}

/**
 * A fixed LocalDateTime keeps the preview independent of the current clock.
 */
@Composable
private fun timeSurfacePreview() {
    DaldaroSurface {
        TimeQuestionSlot(
            TimeQuestionSlotConfig("Time of Birth", LocalTime(10, 45), {}, true, true, LocalDateTime(2023, 10, 1, 12, 0, 0)),
            true,
            {},
        )
    }
}

/**
 * The same slot with a null time, for the unanswered state.
 */
@Composable
private fun defaultTimeSurfacePreview() {
    DaldaroSurface {
        TimeQuestionSlot(
            TimeQuestionSlotConfig("Time of Birth", null, {}, true, true, LocalDateTime(2023, 10, 1, 12, 0, 0)),
            true,
            {},
        )
    }
}
