/*
 * Draws a single-choice question as a header that expands or collapses, and shows the option list
 * only while expanded. The caller owns all state: `isSelected` controls expansion and
 * `config.selectedKey` controls which option shows a check. Clicking the header calls `onClick`,
 * and clicking an option calls `config.onOptionSelect` with that option's key. Neither click
 * changes anything locally, so the view only updates after the caller passes new values.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.clipboard
import de.daldaro.core.mobile.util.daldaroTestTag
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.colors.DaldaroColorToken
import de.daldaro.core.mobile.ui.voizeicons.check

@Composable
fun SingleSelectQuestionSlot(
    config: SingleSelectQuestionSlotConfig,
    isSelected: Boolean,
    onClick: (() -> Unit),
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
) {
    // `animateContentSize` animates the height change when the option list appears or disappears
    // after `isSelected` flips.
    Column(modifier = modifier.animateContentSize()) {
        // `remember` keeps one interaction source across recompositions. Together with `indication
        // = null`, this means the header click shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The header counts as completed whenever `selectedKey` is non-null. The test tag embeds
        // the title, so titles within one screen give each header its own tag.
        QuestionCategory(
            vector = DaldaroIcons.clipboard,
            label = config.title,
            expanded = isSelected,
            hasError = config.isRequired,
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) { onClick() }.daldaroTestTag("complex_forms_category_${config.title}"),
            completed = config.selectedKey != null,
        )
        // While collapsed, neither the options nor `content` are composed.
        if (isSelected) {
            Column(
                modifier = Modifier.padding(top = Space.S12),
                verticalArrangement = Arrangement.spacedBy(Space.S8),
            ) {
                // Options are shown in the map's iteration order and are matched by key, not by
                // label. For example, with `{"a" to "Yes", "b" to "No"}` and `selectedKey = "b"`,
                // only "No" gets the check.
                config.options.forEach { (key, value) ->
                    val isItemSelected = config.selectedKey == key
                    AnswerItem(
                        selected = isItemSelected,
                        text = value,
                        modifier = Modifier.clickable { config.onOptionSelect(key) },
                        content =
                            if (isItemSelected) {
                                {
                                    CheckIcon()
                                }
                            } else {
                                null
                            },
                    )
                }
                // Extra content sits below the options, uses the same spacing, and is shown only
                // while expanded.
                content?.invoke()
            }
        }
    }
}

@Composable
private fun SingleSelectQuestionSlotPreview() {
    AppTheme {
    }
}

@Composable
private fun SingleSelectQuestionSlotPreview_NoneSelected() {
    AppTheme {
    }
}

/**
 * The check shown after the selected option.
 */
@Composable
private fun CheckIcon() {
    Icon(
        imageVector = DaldaroIcons.check,
        contentDescription = null,
        modifier = Modifier.size(Size.s24),
        tint = DaldaroColorToken.OnBlueAccentContainer.resolve(),
    )
}
