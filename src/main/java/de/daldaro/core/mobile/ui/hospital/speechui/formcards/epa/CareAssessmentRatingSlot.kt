/*
 * Renders one rating row of a care assessment form card, with a label on the left and a button
 * area on the right that animates between an empty prompt, a selected score and a row of choice
 * buttons. The shown state is config.state unless a tap has set a local override, and that
 * override is cleared whenever config.state changes. Picking a value sets the override to Selected
 * and reports the key through config.onUpdate. Labels and colours come from matching a value
 * against the four rate keys of the RatingOneToFour definition, and any other value gets the
 * not-applicable label and the default style.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.epa_not_applicable
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentButton
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentButtonStyle
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentFillingButton
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentSubCategory
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig

@Composable
fun CareAssessmentRatingSlot(
    isSelected: Boolean,
    config: CareAssessmentRatingSlotConfig,
    modifier: Modifier = Modifier,
) {
    // Taps write here rather than to config. Once set, this outranks config.state, and it is
    // dropped whenever config.state changes.
    var stateOverride by remember(config.state) { mutableStateOf<RatingState?>(null) }
    // The rest of the row reads only this merged value, so a tap shows its result before the
    // caller has passed a new config.state back.
    val displayed = stateOverride ?: config.state

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Space.s12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the label take all width the buttons leave over, while the buttons keep
        // their natural width.
        CareAssessmentSubCategory(
            config.label,
            isSelected,
            Modifier.weight(1f)
        )

        Box(
            modifier = Modifier.wrapContentWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Each change of displayed crossfades the old and new content. The lambda works from
            // its own state argument rather than displayed, so the fading-out content keeps
            // drawing the state it was created for.
            AnimatedContent(
                targetState = displayed,
                modifier = Modifier.wrapContentWidth(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                contentAlignment = Alignment.CenterEnd,
            ) { state ->
                if (config.isFilling) {
                    // While config.isFilling is true, the state is ignored and only the filling
                    // button is shown.
                    CareAssessmentFillingButton()
                } else {
                    when (state) {
                        // Choosing starts with no previous value here, so no choice button is
                        // coloured.
                        RatingState.Empty -> {
                            CareAssessmentButton(
                                text = "?".toUiText(),
                                onClick = {
                                    stateOverride = RatingState.Choosing()
                                }
                            )
                        }

                        is RatingState.Selected -> {
                            // Values ending in "9" are shown as a question mark button
                            if (state.value.endsWith("9")) {
                                // Passing the current value as previous lets the choice row colour
                                // that key, if it is one of the options.
                                CareAssessmentButton(
                                    text = "?".toUiText(),
                                    onClick = {
                                        stateOverride = RatingState.Choosing(state.value)
                                    }
                                )
                            } else {
                                // Tapping the score reopens the choice row and keeps the current
                                // value as previous, so it stays highlighted among the choices.
                                SelectedStateButton(
                                    state.value,
                                    config.definition,
                                    function = {
                                        stateOverride = RatingState.Choosing(state.value)
                                    }
                                )
                            }
                        }

                        is RatingState.Choosing -> {
                            // The Selected override is set before onUpdate, so the slot shows the
                            // pick at once, until config.state next changes.
                            ChoosingStateButtons(
                                config.options,
                                config.definition,
                                function = { value ->
                                    stateOverride = RatingState.Selected(value)
                                    config.onUpdate(value)
                                },
                                previousValue = state.previous
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows one button per known key that is present in options and calls function with the tapped
 * key. Only the keys of options are checked, so its values are never displayed.
 */
@Composable
private fun ChoosingStateButtons(
    options: Map<String, String>,
    definition: AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.RatingOneToFour,
    function: (String) -> Unit,
    modifier: Modifier = Modifier,
    previousValue: String? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Space.s8, Alignment.End),
        verticalAlignment = Alignment.Top,
    ) {
        // The order is fixed: the unknowable key first, then ratings one to four. For example,
        // options holding only the rate1 and rate3 keys give two buttons, "1" and "3".
        listOf(
            definition.unknowableKey.value,
            definition.rate1Key.value,
            definition.rate2Key.value,
            definition.rate3Key.value,
            definition.rate4Key.value,
        ).forEach { key ->
            if (options.containsKey(key)) {
                val label = key.getLabel(definition)
                // A null style is passed for every key except the previous value, so only the
                // earlier pick is coloured.
                val style = if (key == previousValue) key.getStyle(definition) else null
                // The unknowable button is wider than the score buttons.
                val btnWidth =
                    if (key == definition.unknowableKey.value) 52.dp else Space.s36

                CareAssessmentButton(
                    text = label,
                    onClick = {
                        function(key)
                    },
                    modifier = Modifier.width(btnWidth),
                    style = style
                )
            }
        }
    }
}

/**
 * A single fixed-width button showing the label and colour of the chosen key, and tapping it calls
 * function.
 */
@Composable
private fun SelectedStateButton(
    selectedValue: String,
    config: AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.RatingOneToFour,
    function: () -> Unit,
    modifier: Modifier = Modifier
) {
    val style = selectedValue.getStyle(config)
    CareAssessmentButton(
        text = selectedValue.getLabel(config),
        onClick = function,
        modifier = modifier.width(Space.s36),
        style = style
    )
}

/**
 * The when branches are checked from top to bottom, so if two keys share a value the lower rating
 * wins. The unknowable key and any unmatched string both fall to the not-applicable text.
 */
private fun String.getLabel(
    definition: AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.RatingOneToFour
) = when (this) {
    definition.rate1Key.value -> "1".toUiText()
    definition.rate2Key.value -> "2".toUiText()
    definition.rate3Key.value -> "3".toUiText()
    definition.rate4Key.value -> "4".toUiText()
    else -> Res.string.epa_not_applicable.toUiText()
}

/**
 * Rates 1 to 4 map to styles from poor to excellent. Any other string, including the unknowable
 * key, gets the default style.
 */
private fun String.getStyle(
    definition: AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.RatingOneToFour
) = when (this) {
    definition.rate1Key.value -> CareAssessmentButtonStyle.ScorePoor
    definition.rate2Key.value -> CareAssessmentButtonStyle.ScoreFair
    definition.rate3Key.value -> CareAssessmentButtonStyle.ScoreGood
    definition.rate4Key.value -> CareAssessmentButtonStyle.ScoreExcellent
    else -> CareAssessmentButtonStyle.Default
}



@Composable
private fun CareAssessmentFormRatingSlotPreview_AllStates() {
    AppTheme {

    }
}
