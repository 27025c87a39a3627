/*
 * Renders one yes/no/unanswerable assessment row, with a label on the left and an answer control
 * on the right. The control cross-fades between a "?" button, a coloured symbol for the stored
 * answer and a row of candidate buttons while choosing. A remembered local override starts as
 * null. Tapping "?" or the symbol sets it to Choosing, and picking a candidate reports the key
 * through config.onUpdate and clears the override. Keys are matched against the definition's yes
 * and no keys to pick the text and style.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.epa_no_label
import de.daldaro.core.mobile.generated.resources.epa_no_symbol
import de.daldaro.core.mobile.generated.resources.epa_not_applicable
import de.daldaro.core.mobile.generated.resources.epa_yes_label
import de.daldaro.core.mobile.generated.resources.epa_yes_symbol
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentButton
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentButtonStyle
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentFillingButton
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentSubCategory
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.AssessmentConfigQuestion

/**
 * The label takes the remaining width through weight(1f), while the answer box only wraps its
 * content. This lets the label shrink as the control widens from a single symbol to several
 * candidate buttons.
 */
@Composable
internal fun CareAssessmentYesNoUnanswerableSlot(
    selected: Boolean,
    config: CareAssessmentYesNoUnanswerableSlotConfig,
    modifier: Modifier = Modifier,
) {
    // A null override means the row shows config.state. After a selection it is reset to null, so
    // the new answer only appears once the caller passes an updated config.state. Until then the
    // row falls back to the state it had before choosing.
    val answerState = remember { mutableStateOf<AnswerState?>(null) }
    // A local answer state (while choosing) takes precedence over the configured one.
    val activeState = answerState.value ?: config.state

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Space.S12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CareAssessmentSubCategory(
            label = config.label,
            isLast = selected,
            modifier = Modifier.weight(1f),
        )
        Box(
            modifier = Modifier.wrapContentWidth(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // The transition is driven by activeState, so both local taps and changes to
            // config.state fade in and out the same way.
            AnimatedContent(
                targetState = activeState,
                contentAlignment = Alignment.CenterEnd,
                modifier = Modifier.wrapContentWidth(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
            ) { state ->
                if (config.isFilling) {
                    // This check sits inside the content lambda, so while filling it replaces the
                    // control for every answer state.
                    CareAssessmentFillingButton()
                } else {
                    when (state) {
                        AnswerState.Empty -> {
                            CareAssessmentButton(
                                text = "?".toUiText(),
                                onClick = { answerState.value = AnswerState.Choosing() },
                            )
                        }
                        is AnswerState.Selected -> {
                            // Reopening from a stored answer passes that value as previous. This
                            // keeps the current answer highlighted among the candidates.
                            SelectedStateButton(
                                value = state.value,
                                definition = config.definition,
                                onClick = { answerState.value = AnswerState.Choosing(previous = state.value) },
                            )
                        }
                        is AnswerState.Choosing -> {
                            // The chosen key is reported before the local override is cleared.
                            // Clearing it hands the display back to config.state.
                            ChoosingStateButtons(
                                options = config.options,
                                definition = config.definition,
                                previousChoice = state.previous,
                                onSelect = { value ->
                                    config.onUpdate(value)
                                    answerState.value = null
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ChoosingStateButtons(
    options: Map<String, String>,
    definition: AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    previousChoice: String? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Space.S8, Alignment.End),
        verticalAlignment = Alignment.Top,
    ) {
        // The candidates are shown in a fixed yes, no, unknowable order. A candidate is shown only
        // if its key exists in options, so a map holding just the yes and no keys produces two
        // buttons. The map's values are not used for the button text, which comes from getLabel.
        val candidates = listOf(definition.yesKey.value, definition.noKey.value, definition.unknowableKey.value)
        candidates.forEach { candidate ->
            if (options.containsKey(candidate)) {
                CareAssessmentButton(
                    text = candidate.getLabel(definition),
                    style = if (candidate == previousChoice) {
                        candidate.getStyle(definition)
                    } else {
                        null
                    },
                    modifier = Modifier.width(52.dp),
                    onClick = { onSelect(candidate) },
                )
            }
        }
    }
}

@Composable
private fun SelectedStateButton(
    value: String,
    definition: AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The selected symbol is sized at Space.S36, which is narrower than the 52.dp candidate
    // buttons.
    CareAssessmentButton(
        text = value.getSymbol(definition),
        style = value.getStyle(definition),
        modifier = modifier.width(Space.S36),
        onClick = onClick,
    )
}

/**
 * Resolves the localized symbol for this answer key.
 */
private fun String.getSymbol(definition: AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable) = when (this) {
    // Every key other than the yes and no keys falls to the not-applicable text. This includes the
    // unknowable key and any unexpected key. If the yes and no keys were equal, the yes branch
    // would win because it is checked first.
    definition.yesKey.value -> Res.string.epa_yes_symbol.toUiText()
    definition.noKey.value -> Res.string.epa_no_symbol.toUiText()
    else -> Res.string.epa_not_applicable.toUiText()
}

private fun String.getLabel(definition: AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable) = when (this) {
    // This follows the same matching as getSymbol but returns the longer labels used on the
    // candidate buttons.
    definition.yesKey.value -> Res.string.epa_yes_label.toUiText()
    definition.noKey.value -> Res.string.epa_no_label.toUiText()
    else -> Res.string.epa_not_applicable.toUiText()
}

/**
 * A yes answer maps to ScorePoor and a no answer to ScoreExcellent. Any other key gets Default, so
 * "not_ratable" is drawn with the default style.
 */
private fun String.getStyle(definition: AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable) = when (this) {
    definition.yesKey.value -> CareAssessmentButtonStyle.ScorePoor
    definition.noKey.value -> CareAssessmentButtonStyle.ScoreExcellent
    else -> CareAssessmentButtonStyle.Default
}

@Preview
@Composable
private fun PreviewScreen() {
    // The preview renders each answer state in its own row with the same configuration.
    AppTheme {
        Column(
            modifier = Modifier.padding(Space.S16),
            verticalArrangement = Arrangement.spacedBy(Space.S8),
        ) {
            // The preview covers every branch of the when block: empty, choosing with and without
            // a previous key, and a selection of each of the three keys. Its option labels do not
            // affect the rendered text.
            listOf(
                AnswerState.Empty,
                AnswerState.Choosing(),
                AnswerState.Choosing(previous = "yes"),
                AnswerState.Selected(value = "yes"),
                AnswerState.Selected(value = "no"),
                AnswerState.Selected(value = "not_ratable"),
            ).forEach { answerState ->
                CareAssessmentYesNoUnanswerableSlot(
                    selected = false,
                    config = CareAssessmentYesNoUnanswerableSlotConfig(
                        state = answerState,
                        label = "Subcategory name",
                        definition = AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable(
                            yesKey = AssessmentConfigQuestion.Dictionary.OptionKey("yes"),
                            noKey = AssessmentConfigQuestion.Dictionary.OptionKey("no"),
                            unknowableKey = AssessmentConfigQuestion.Dictionary.OptionKey("not_ratable"),
                        ),
                        isFilling = false,
                        onUpdate = {},
                        options = listOf("yes", "no", "not_ratable")
                            .associateWith { if (it == "yes") "Yes" else if (it == "no") "No" else "N.A." },
                    ),
                )
            }
        }
    }
}
