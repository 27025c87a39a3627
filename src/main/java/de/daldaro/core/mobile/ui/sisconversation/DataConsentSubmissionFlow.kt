/*
 * Shows the data-consent step of an SIS conversation as one of two screens, chosen by
 * consent.isRecording. Before recording, it shows a consent status text and a button that asks the
 * manager to start the consent recording. While recording, it shows the contract text to read
 * aloud, a pulsing recording badge, a consent checkbox and a continue button that submits the
 * recording. The checkbox is local remembered state, and the continue button is enabled only while
 * it is checked. Both manager calls are launched on sharedCoroutineScope rather than a scope tied
 * to this composable.
 */
package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sis_conversation_continue
import de.daldaro.core.mobile.generated.resources.sis_conversation_record_consent_button_label
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.LabelLargeEmphasized
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.checkBoxOutlineBlank
import de.daldaro.core.mobile.ui.voizeicons.checkBoxSelected
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import de.daldaro.core.mobile.generated.resources.sis_conversation_consent_checkbox_label
import de.daldaro.core.mobile.generated.resources.sis_conversation_consent_needed
import de.daldaro.core.mobile.generated.resources.sis_conversation_consent_status
import de.daldaro.core.mobile.generated.resources.sis_conversation_read_text_instruction
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyMediumEmphasized
import de.daldaro.core.mobile.ui.voizeicons.quoteRight
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.mobile.util.daldaroTestTag
import kotlinx.coroutines.launch

/**
 * Draws a 24 dp checkbox glyph. When isChecked is true it uses the selected icon tinted with
 * primaryAccent; otherwise it uses the blank outline tinted with onSurfaceLowEmphasis. The icon
 * has no content description of its own, and the text label sits next to it in the same toggleable
 * row.
 */
@Composable
private fun checkBoxIcon(isChecked: Boolean) {
    if (isChecked) {
        Icon(
            imageVector = DaldaroIcons.checkBoxSelected,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.daldaroColors.primaryAccent,
        )
    } else {
        Icon(
            imageVector = DaldaroIcons.checkBoxOutlineBlank,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
        )
    }
}

/**
 * Label for the continue button on the recording screen. It is a RowScope extension so it can be
 * called directly inside the button's row-scoped content lambda.
 */
@Composable
private fun RowScope.continueButtonLabel() {
    LabelLargeEmphasized(Res.string.sis_conversation_continue.toUiText())
}

/**
 * Label for the start-recording button on the initial screen. It uses TitleSmallEmphasized instead
 * of the LabelLargeEmphasized style of the continue label.
 */
@Composable
private fun RowScope.recordConsentButtonLabel() {
    TitleSmallEmphasized(Res.string.sis_conversation_record_consent_button_label.toUiText())
}


/**
 * Both buttons read consent.residentId when they are tapped, so they act on the resident of the
 * consent state most recently passed in. The screen changes only when the caller supplies a new
 * consent value.
 */
@Composable
internal fun DataConsentSubmissionFlow(
    consent: SISConversationState.DataConsent,
    manager: SISConversationManager,
    modifier: Modifier = Modifier,
) {
    // Starts false, so the continue button begins disabled. It is remembered without a key and
    // held outside AnimatedContent. As a result, it keeps its value across recompositions, across
    // new consent objects and across switches between the two screens for as long as this
    // composable stays in composition.
    val isConsentChecked = remember { mutableStateOf(false) }

    // The target is only the boolean. A change to another consent field, such as contractText or
    // residentName, updates the current screen in place, while a flip of isRecording
    // cross-animates between the screens.
    AnimatedContent(
        targetState = consent.isRecording,
        modifier = modifier.padding(horizontal = Space.s20),
    ) { isRecording ->
        if (isRecording) {
            // Recording state: contract text to read out, consent checkbox and submit button
            Column(
                verticalArrangement = Arrangement.spacedBy(Space.s20),
                horizontalAlignment = Alignment.Start,
            ) {
                // resolve() turns the UiText into a plain String because InfoText takes a String.
                // The typography composables used elsewhere here take the UiText directly.
                InfoText(Res.string.sis_conversation_read_text_instruction.toUiText().resolve())

                DaldaroSurface(
                    shape = MaterialTheme.shapes.large,
                    color = MaterialTheme.daldaroMeaninglessColors.black08,
                    contentColor = MaterialTheme.daldaroMeaninglessColors.blue20,
                ) {
                    Column(
                        modifier = Modifier.padding(
                            start = Space.s20,
                            top = Space.s16,
                            end = Space.s20,
                            bottom = Space.s20,
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Icon(
                            imageVector = DaldaroIcons.quoteRight,
                            contentDescription = null,
                            modifier = Modifier.size(Size.s24),
                        )
                        Spacer(modifier = Modifier.height(Space.s8))
                        BodyMediumEmphasized(consent.contractText)
                        Spacer(modifier = Modifier.height(Space.s20))
                        RecordingBadge()
                    }
                }
                // This DaldaroSurface overload receives checked and onCheckedChange, so the whole
                // surface acts as the toggle. The icon inside only mirrors isConsentChecked and
                // has no click handler of its own.
                DaldaroSurface(
                    checked = isConsentChecked.value,
                    onCheckedChange = { isConsentChecked.value = it },
                    shape = MaterialTheme.shapes.large,
                    color = MaterialTheme.daldaroMeaninglessColors.black08,
                    contentColor = MaterialTheme.daldaroMeaninglessColors.blue20,
                ) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = Space.s16, vertical = 14.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        LabelLargeEmphasized(
                            text = Res.string.sis_conversation_consent_checkbox_label.toUiText(),
                            modifier = Modifier.daldaroTestTag("sis-convo-consent-flow-consent-checkbox"),
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // Crossfade keys on the checked value, so each toggle fades between the
                        // outline and selected icons instead of swapping them instantly.
                        Crossfade(targetState = isConsentChecked.value) { isChecked ->
                            checkBoxIcon(isChecked)
                        }
                    }
                }
                // Enabled only while the checkbox is checked. A click launches
                // submitDataConsentRecording and returns without waiting for it. Nothing here
                // resets isConsentChecked afterwards.
                DaldaroButton(
                    onClick = {
                        sharedCoroutineScope.launch {
                            manager.submitDataConsentRecording(consent.residentId)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .daldaroTestTag("sis-convo-consent-flow-consent-given"),
                    enabled = isConsentChecked.value,
                ) {
                    continueButtonLabel()
                }
            }
        } else {
            // Initial state: consent status with Start Recording button
            Column(
                verticalArrangement = Arrangement.spacedBy(Space.s20),
                horizontalAlignment = Alignment.Start,
            ) {
                // The residentName is passed as the format argument of the consent-needed string.
                // The status text comes from a separate resource without arguments.
                TitleDescriptionColumn(
                    statusText = Res.string.sis_conversation_consent_status.toUiText(),
                    infoText = Res.string.sis_conversation_consent_needed.toUiText(consent.residentName),
                    modifier = Modifier.padding(top = Space.s8, bottom = Space.s12),
                )
                // Each tap launches a new startDataConsentRecording call for consent.residentId.
                // The button has no enabled condition, so it stays tappable until the caller
                // switches isRecording to true.
                DaldaroButton(
                    onClick = {
                        sharedCoroutineScope.launch {
                            manager.startDataConsentRecording(consent.residentId)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .daldaroTestTag("sis-convo-consent-flow-start-recording"),
                ) {
                    recordConsentButtonLabel()
                }
            }
        }
    }
}
