/*
 * Renders a collapsible multi-select question: tapping the header calls the caller's onClick, and
 * while isExpanded is true each option in the config shows as a checkbox row. The slot keeps no
 * selection state of its own. It reads selectedKeys from the config and reports taps through
 * onOptionToggle, so the caller must supply a new config with updated keys before any checkbox
 * changes. The previews show the expanded slot with two keys selected and with none.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.DaldaroColorToken
import de.daldaro.core.mobile.ui.voizeicons.checkBoxOutlineBlank
import de.daldaro.core.mobile.ui.voizeicons.checkBoxSelected
import de.daldaro.core.mobile.ui.voizeicons.clipboard
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * Reusable multi-select checkbox question slot.
 *
 * Handles expand/collapse via the category header and renders checkbox answer items for each option, with an optional
 * trailing content slot below the options.
 */
@Composable
fun MultiSelectQuestionSlot(config: MultiSelectQuestionSlotConfig, isExpanded: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, trailingContent: @Composable (() -> Unit)? = null) {
    // animateContentSize animates the height change when the options column appears or disappears
    // on expand and collapse.
    Column(modifier = modifier.animateContentSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // remember keeps one interaction source across recompositions, and with indication set to
        // null the header shows no ripple when tapped.
        val headerInteractionSource = remember { MutableInteractionSource() }
        // The header counts as completed once at least one key is selected, and its test tag
        // embeds the title, so two slots with the same title share a tag.
        QuestionCategory(vector = DaldaroIcons.clipboard, label = config.title, expanded = isExpanded, hasError = config.isRequired, modifier = Modifier.clickable(interactionSource = headerInteractionSource, indication = null, onClick = onClick).daldaroTestTag("complex_forms_category_${config.title}"), completed = config.selectedKeys.isNotEmpty())

        if (isExpanded) {
            Column(modifier = Modifier.padding(top = Space.s12), verticalArrangement = Arrangement.spacedBy(Space.s8), horizontalAlignment = Alignment.Start) {
                // Rows follow the map's iteration order, which for a mapOf literal is insertion
                // order, and selection is matched by key, so changing a label never changes which
                // rows are checked.
                config.options.forEach { (key, label) ->
                    val isSelected = key in config.selectedKeys
                    // A tap only passes the row's key on, e.g. with headache and cough selected,
                    // tapping Fever calls onOptionToggle("fever") and the caller builds the new
                    // list.
                    AnswerItem(selected = isSelected, text = label, modifier = Modifier.clickable(onClick = { config.onOptionToggle(key) })) {
                        Icon(imageVector = if (isSelected) DaldaroIcons.checkBoxSelected else DaldaroIcons.checkBoxOutlineBlank, contentDescription = null, modifier = Modifier.size(Size.s24), tint = if (isSelected) DaldaroColorToken.OnBlueAccentContainer.resolve() else DaldaroColorToken.OutlineVariant.resolve())
                    }
                }
                // Trailing content sits inside the expanded column, so it is hidden when collapsed
                // and gets the same s8 spacing after the last option.
                trailingContent?.invoke()
            }
        }
    }
}

@Preview
@Composable
private fun MultiSelectQuestionSlotPreview() {
    AppTheme {
        SelectedMultiSelectSurfacePreview()
    }
}

@Preview
@Composable
private fun MultiSelectQuestionSlotPreview_NoneSelected() {
    AppTheme {
        EmptyMultiSelectSurfacePreview()
    }
}

/**
 * The selected list holds option keys ("headache", "cough"), not labels.
 */
@Composable
private fun SelectedMultiSelectSurfacePreview() {
    // The keys headache and cough match two of the three option keys, so Headache and Cough render
    // checked, Fever stays blank and the header shows completed.
    DaldaroSurface {
        MultiSelectQuestionSlot(
            MultiSelectQuestionSlotConfig(
                "Symptoms",
                mapOf("headache" to "Headache", "fever" to "Fever", "cough" to "Cough"),
                listOf("headache", "cough"),
                {},
                true,
            ),
            true,
            {},
        )
    }
}

/**
 * The same options with nothing selected.
 */
@Composable
private fun EmptyMultiSelectSurfacePreview() {
    // An empty key list leaves every checkbox blank and the header not completed.
    DaldaroSurface {
        MultiSelectQuestionSlot(
            MultiSelectQuestionSlotConfig(
                "Symptoms",
                mapOf("headache" to "Headache", "fever" to "Fever", "cough" to "Cough"),
                emptyList(),
                {},
                true,
            ),
            true,
            {},
        )
    }
}
