/*
 * Draws a single-choice prompt for a dictionary answer, either as radio buttons or as a dropdown,
 * depending on the configured display type. Each option has a key and a label: the label is shown,
 * while the key is compared with answer.value to mark the selection and is passed to onSelected
 * when chosen. The selection shown comes only from answer, so the caller must store the reported
 * key and pass it back.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig

@Composable
fun DictionaryPrompt(
    answer: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Dictionary,
    config: InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary,
    enabled: Boolean,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Radio is matched with an is check and Dropdown by equality, so Radio carries a direction
    // while Dropdown is a single value.
    when (config.displayType) {
        is InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary.DisplayType.Radio -> {

            // This local wrapper lets the option rows below be written once and placed either in a
            // column or in a row.
            @Composable
            fun Container(
                modifier: Modifier,
                content: @Composable () -> Unit
            ) {
                // The Radio branch is already matched here, so the smart cast lets direction be
                // read without another check.
                when (config.displayType.direction) {
                    InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.VERTICAL -> {
                        Column(
                            modifier = modifier,
                            verticalArrangement = Arrangement.spacedBy(Space.S4),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            content()
                        }
                    }

                    InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary.DisplayType.Radio.Direction.HORIZONTAL -> {
                        Row(
                            modifier = modifier,
                            horizontalArrangement = Arrangement.spacedBy(Space.S12),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            content()
                        }
                    }
                }
            }

            Container(modifier) {
                // Each option gives a key, which is compared and reported, and a value, which is
                // the visible label; with no options, only an empty container is drawn.
                config.options.forEach { (key, value) ->
                    val isSelected = answer.value == key
                    // Sharing one lambda means a tap on the label row and a tap on the radio
                    // button report the same key.
                    val onClick = { onSelected(key) }
                    // Making the whole row clickable lets a tap on the text select the option too;
                    // when disabled, the row ignores taps just like the button does.
                    Row(
                        modifier = Modifier.clickable(enabled = enabled, onClick = onClick),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = isSelected,
                            onClick = onClick,
                            enabled = enabled,
                        )
                        // When the prompt is disabled, the label is dimmed to the theme's
                        // onSurface color at half alpha so it matches the disabled radio button.
                        val textColor = if (enabled) {
                            Color.Unspecified
                        } else {
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                        }
                        TitleSmall(
                            text = value,
                            color = textColor,
                        )
                    }
                }
            }
        }

        // The dropdown takes a list of selections, so one stored key becomes a one-item list and a
        // missing answer becomes an empty list.
        InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary.DisplayType.Dropdown -> DropDownSelection(
            options = config.options,
            selection = answer.value?.let { listOf(it) } ?: listOf(),
            editable = enabled,
            onSelect = { onSelected(it) },
            modifier = modifier,
        )
    }
}
