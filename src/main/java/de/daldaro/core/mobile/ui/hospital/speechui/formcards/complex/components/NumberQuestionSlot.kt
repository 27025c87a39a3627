/*
 * Renders one numeric form question as a collapsible card: a category header that reports taps
 * through onClick, and, while selected, a bordered input row that opens a number picker modal. The
 * caller owns selection and the answer, but the open state of the picker is local. Saving passes
 * the chosen value to config.onUpdate and closes the modal, while cancelling only closes it. The
 * row reads its value from config, so it shows a saved number only after the caller passes it back
 * in a new config.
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerModal
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerRange
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.toString
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.voizeicons.chevronRight
import de.daldaro.core.mobile.ui.voizeicons.clipboard
import de.daldaro.core.mobile.util.daldaroTestTag

/**
 * Nothing here changes config. Every answer leaves through config.onUpdate and every header tap
 * through onClick, so the caller must recompose with updated config and selected values.
 */
@Composable
fun NumberQuestionSlot(
    config: NumberQuestionSlotConfig,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept across recompositions by remember. The modal below is composed only while this is true,
    // and both picker callbacks set it back to false, so the modal always closes after a save or a
    // cancel.
    var pickerOpen by remember { mutableStateOf(false) }

    if (pickerOpen) {
        // Opens at the stored answer if there is one, otherwise at pickerConfig.initialValue. In
        // the no-value preview the picker starts at 36.0. The range maps config.range from/to onto
        // min/max (30.0 to 45.0 in both previews), and decimals uses the same decimalPlaces as the
        // row's displayed value.
        NumberPickerModal(
            title = config.title,
            initialValue = config.value ?: config.pickerConfig.initialValue,
            onSaveClicked = { value ->
                config.onUpdate(value)
                pickerOpen = false
            },
            onCancel = { pickerOpen = false },
            step = config.pickerConfig.step,
            stepOffset = config.pickerConfig.stepOffset,
            decimals = config.decimalPlaces,
            range = de.daldaro.core.mobile.ui.components.pickers.NumberPickerRange(
                min = config.range.from,
                max = config.range.to,
            ),
        )
    }

    // animateContentSize smooths the height change when selected toggles and the input box below
    // is added or removed.
    Column(
        modifier = modifier
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header is clickable with no ripple and only forwards the tap, so expansion changes
        // only when the caller flips selected. It shows completed as soon as value is non-null,
        // whether or not it is valid. Its test tag embeds the title, for example
        // "complex_forms_category_Temperature".
        QuestionCategory(
            vector = DaldaroIcons.clipboard,
            label = config.title,
            expanded = selected,
            hasError = config.isRequired,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                )
                .daldaroTestTag("complex_forms_category_${config.title}"),
            completed = config.value != null,
        )

        // A collapsed card composes only the header, so the picker can be opened only from an
        // expanded card.
        if (selected) {
            Box(
                modifier = Modifier.padding(top = Space.s12),
                contentAlignment = Alignment.TopStart,
            ) {
                // Input shown only when selected; tapping it opens the number picker.
                Row(
                    modifier = Modifier
                        .border(
                            1.dp,
                            MaterialTheme.daldaroColors.outlineVariant,
                            RoundedCornerShape(Space.s12),
                        )
                        .clickable { pickerOpen = true }
                        .padding(vertical = Space.s16)
                        .padding(start = Space.s16, end = Space.s12),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) lets the title fill the remaining width, which pushes the value
                    // and the chevron to the end of the row.
                    BodyMedium(
                        text = config.title,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = Space.s12),
                    )
                    // Formats the answer with the imported toString extension using decimalPlaces.
                    // With no answer the text is empty, so only the title and the chevron appear.
                    BodyMedium(
                        text = config.value?.toString(
                            decimalPlaces = config.decimalPlaces,
                        ) ?: "",
                    )
                    // The chevron is a visual cue only; the whole row, not the icon, handles the
                    // tap.
                    Icon(
                        imageVector = DaldaroIcons.chevronRight,
                        contentDescription = "Open Number Picker",
                        modifier = Modifier.size(Size.s24),
                        tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                    )
                }
            }
        }
    }
}

/**
 * Expanded card with an answer of 37.00 shown to two decimal places.
 */
@Preview
@Composable
private fun NumberQuestionSlotPreview() {
    AppTheme {
        NumberQuestionSlot(
            NumberQuestionSlotConfig(
                title = "Temperature",
                value = 37.00,
                isValid = true,
                isRequired = false,
                decimalPlaces = 2,
                range = de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.AssessmentConfigQuestion.Number.Range(
                    from = 30.0,
                    to = 45.0,
                ),
                onUpdate = {},
                pickerConfig = de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.AssessmentConfigQuestion.Number.PickerConfig(
                    initialValue = 36.0,
                    step = 1,
                    stepOffset = 0,
                ),
            ),
            selected = true,
            onClick = {},
        )
    }
}

/**
 * Collapsed required card with no answer: only the header is drawn, and it is not marked
 * completed.
 */
@Preview
@Composable
private fun NumberQuestionSlotPreview_NoValue() {
    AppTheme {
        NumberQuestionSlot(
            NumberQuestionSlotConfig(
                title = "Temperature",
                value = null,
                isValid = false,
                decimalPlaces = 1,
                range = de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.AssessmentConfigQuestion.Number.Range(
                    from = 30.0,
                    to = 45.0,
                ),
                onUpdate = {},
                pickerConfig = de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.AssessmentConfigQuestion.Number.PickerConfig(
                    initialValue = 36.0,
                    step = 1,
                    stepOffset = 0,
                ),
                isRequired = true,
            ),
            selected = false,
            onClick = {},
        )
    }
}
