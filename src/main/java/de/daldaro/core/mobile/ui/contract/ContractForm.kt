/*
 * Compose UI that shows caller-supplied text above an accept and a decline button, where accepting
 * requires the scroll position to be at the end. ContractForm owns the scroll state and decides,
 * on each accept tap, whether to call onAccept or first scroll to the bottom. ContractFormWithFlag
 * builds on it with a title and a tappable checkbox row, keeps the checkbox state locally and
 * passes that value to whichever callback fires. The previews render both with short and with
 * repeated long text.
 */
package de.daldaro.core.mobile.ui.contract

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.contract_agree
import de.daldaro.core.mobile.generated.resources.contract_disagree
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.ButtonType
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.launchUserAction
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.util.daldaroTestTag
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
fun ContractForm(
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    acceptText: String = Res.string.contract_agree.toUiText().resolve(),
    declineText: String = Res.string.contract_disagree.toUiText().resolve(),
    content: @Composable () -> Unit,
) {
    // Needed because scrollTo is a suspend function and the accept click handler is not, so the
    // scroll is launched in this composition-bound scope.
    val scope = rememberCoroutineScope()
    // If the content fits without scrolling, maxValue and value are both 0, so scrolledToEnd is
    // true from the start and accept works on the first tap.
    val scrollState = rememberScrollState()
    // Accepting is only possible once the user has scrolled to the end of the content
    val scrolledToEnd by remember { derivedStateOf { scrollState.value == scrollState.maxValue } }

    Column(
        modifier = modifier,
    ) {
        // weight with fill = false lets short content take only its natural height, while long
        // content is capped at the space left over, so the buttons below stay on screen and the
        // content scrolls instead.
        Column(
            modifier = contentModifier
                .weight(weight = 1f, fill = false)
                .verticalScroll(state = scrollState),
        ) {
            content()
        }

        Spacer(modifier = Modifier.height(Space.S20))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Space.S12),
        ) {
            // The accept button is never disabled; only its color changes between the two states,
            // and a tap before the end acts as a jump to the bottom.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .daldaroTestTag("accept-button"),
                text = acceptText,
                type = ButtonType.Action,
                color = if (scrolledToEnd)
                    MaterialTheme.daldaroMeaninglessColors.brandColor
                else
                    MaterialTheme.daldaroMeaninglessColors.blueSoft,
                onClick = {
                    if (scrolledToEnd) {
                        onAccept()
                    } else {
                        // scrollTo jumps straight to maxValue without animating; once value equals
                        // maxValue the derived state flips and the next tap calls onAccept.
                        scope.launchUserAction("contract-form-scroll-to-end") {
                            scrollState.scrollTo(scrollState.maxValue)
                        }
                    }
                },
            )

            // Decline has no scroll condition and always calls onDecline directly.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .daldaroTestTag("decline-button"),
                text = declineText,
                onClick = onDecline,
            )
        }
    }
}

/**
 * Short content that should fit, so the accept button starts in its active color.
 */
@Preview
@Composable
private fun ContractFormPreview() {
    AppTheme {
        ContractForm(
            onAccept = {},
            onDecline = {},
        ) {
            TitleSmall(
                text = """
                    It ain't me, it's you.
                    
                    ### List 

                    1. One
                    2. Two
                    3. Three

                    ---
                    
                    __Bold Text__
                """.trimIndent()
            )
        }
    }
}

/**
 * The block is repeated 13 times so the content can overflow the available height and the
 * scroll-gated accept state can be seen.
 */
@Preview
@Composable
private fun ContractFormLongTextPreview() {
    AppTheme {
        ContractForm(
            onAccept = {},
            onDecline = {},
        ) {
            TitleSmall(
                text = """
                    It ain't me, it's you.
                    
                    ### List 

                    1. One
                    2. Two
                    3. Three

                    ---
                    
                    __Bold Text__
                    
                """.trimIndent().repeat(13)
            )
        }
    }
}

/**
 * Unlike ContractForm, this reports a Boolean to both callbacks rather than treating accept and
 * decline as plain events; what the flag means is left to the caller.
 */
@Composable
fun ContractFormWithFlag(
    title: String,
    checkboxText: String,
    initiallyChecked: Boolean,
    onAcceptChanged: (Boolean) -> Unit,
    onDeclineChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    acceptText: String = Res.string.contract_agree.toUiText().resolve(),
    declineText: String = Res.string.contract_disagree.toUiText().resolve(),
) {
    // remember has no key here, so initiallyChecked is read only on the first composition; later
    // changes to the parameter do not reset the checkbox.
    var checked by remember { mutableStateOf(value = initiallyChecked) }

    // Both lambdas read checked when invoked, so each callback receives the value at tap time, not
    // at composition time.
    ContractForm(
        modifier = modifier,
        contentModifier = contentModifier,
        acceptText = acceptText,
        declineText = declineText,
        onAccept = {
            onAcceptChanged(checked)
        },
        onDecline = {
            onDeclineChanged(checked)
        },
    ) {
        TitleSmall(text = title)

        Spacer(modifier = Modifier.height(Space.S20))

        // The whole surface toggles the flag, so tapping the text also flips the checkbox.
        DaldaroSurface(
            shape = MaterialTheme.shapes.small,
            onClick = {
                checked = !checked
            },
        ) {
            Row(
                modifier = Modifier.padding(horizontal = Space.S12, vertical = Space.S8),
                horizontalArrangement = Arrangement.spacedBy(Space.S20),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null onCheckedChange makes the checkbox display-only; if it handled taps as
                // well, a tap on it could toggle alongside the surface.
                Checkbox(
                    checked = checked,
                    onCheckedChange = null,
                )
                // weight(1f) gives the text the width left beside the checkbox so long text wraps
                // instead of pushing the checkbox out.
                TitleSmall(
                    text = checkboxText,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

@Preview
@Composable
private fun ContractFormWithFlagPreview() {
    AppTheme {
        ContractFormWithFlag(
            title = stringResource(resource = Res.string.contract_disagree),
            checkboxText = stringResource(resource = Res.string.contract_agree),
            initiallyChecked = false,
            onAcceptChanged = {},
            onDeclineChanged = {},
        )
    }
}

/**
 * Repeats the title 40 times and the label 10 times to show scrolling and wrapping in the checkbox
 * row.
 */
@Preview
@Composable
private fun ContractFormWithFlagLongTextPreview() {
    AppTheme {
        ContractFormWithFlag(
            title = stringResource(resource = Res.string.contract_disagree).repeat(40),
            checkboxText = stringResource(resource = Res.string.contract_agree).repeat(10),
            initiallyChecked = false,
            onAcceptChanged = {},
            onDeclineChanged = {},
        )
    }
}
