/*
 * Renders a hospital note card in which the note text is shown and edited through a speech-capable
 * text editor inside the shared form card scaffold. Each edit is sent upward as a user-state
 * update tagged with the card's form index. Final speech results go through the speech UI
 * context's pipeline before they reach the editor. Two private helpers build a two-option
 * visibility choice from tappable items, and a preview renders the card with sample text. Labels
 * and the placeholder come from generated string resources held at top level.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_note_placeholder
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_note_visibility_private
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_note_visibility_public
import de.daldaro.core.mobile.speech.editor.SpeechTextEditor
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorDefaults
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier

/**
 * The text shown is read from form.text on each composition rather than held in local state, so
 * changes arrive through updateForm and a later form value.
 */
@Composable
fun NoteFormCard(
    form: HospitalForm.NoteForm,
    updateFormState: HospitalFormConfig.Note,
    formIndex: Int,
    updateForm: (UpdateUserState) -> Unit,
    onEditFunctionClicked: () -> Unit,
    shouldAutoFocus: Boolean,
    namingConfig: HospitalNamingConfig,
    showInlineMicrophone: Boolean,
    modifier: Modifier = Modifier,
) {
    val formIdentifier = form.formTypeIdentifier
    // The card is not a sub-form and cannot be closed, but the scaffold's close callback is still
    // wired to onEditFunctionClicked.
    FormCardScaffold(
        isSubForm = false,
        onClose = onEditFunctionClicked,
        formTypeIdentifier = formIdentifier,
        namingConfig = namingConfig,
        isClosable = false,
        modifier = modifier
    ) {
        // The context is read inside the scaffold content and used as the remember key for the
        // final-result pipeline, so the pipeline lambda is rebuilt only when the context changes.
        val uiContext = LocalSeniorCareSpeechUiContext.current

        val noteText = form.text
        val placeholder = PlaceholderText.resolve()
        val layout = SpeechTextEditorDefaults.separatedLayout(
            containerColor = MaterialTheme.daldaroColors.surfaceContainer,
        )

        // Autofocus needs both an empty note and the inline microphone: the preview's text
        // "Patient did well" with showInlineMicrophone false gets no focus, and an empty note with
        // the microphone shown does.
        SpeechTextEditor(
            outsideText = noteText,
            onUpdate = remember(updateForm, formIndex) {
                { newText ->
                    updateForm(
                        UpdateUserState(
                            focusPointIndex = formIndex,
                            noteForm = UpdateUserState.UserNoteForm(text = newText),
                        ),
                    )
                }
            },
            "note",
            "text",
            // Only focus automatically when the note is still empty
            autoFocus = form.text.isEmpty() && showInlineMicrophone,
            editorLayout = layout,
            finalResultTextPipeline = remember<suspend (String) -> String>(uiContext) {
                { text -> uiContext.runFinalResultPipeline(text) }
            },
        )

        // Bottom gap of Space.s32 below the editor inside the card.
        Spacer(modifier = Modifier.height(Space.s32))
    }
}

/**
 * The whole row is tappable with no ripple or press indication, because both interactionSource and
 * indication are null; AnimatedContent cross-fades whenever selectedIn flips.
 */
@Composable
private fun RadioItem(selectedIn: Boolean, onClick: () -> Unit, text: UiText, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .clickable(interactionSource = null, indication = null, onClick = onClick)
            .padding(Space.s8),
        horizontalArrangement = Arrangement.spacedBy(Space.s6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AnimatedContent(
            targetState = selectedIn,
            transitionSpec = { fadeIn(tween()) togetherWith fadeOut() },
        ) { _ ->
        }
        TitleSmall(text, color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis)
    }
}

/**
 * true means visible for the caregiver; the second item's selection is the negation of the first,
 * so exactly one item shows as selected, and each tap reports a fixed value rather than toggling.
 */
@Composable
private fun VisibilitySelector(visibleForCaregiverIn: Boolean, onClick: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RadioItem(
            selectedIn = visibleForCaregiverIn,
            onClick = { onClick(true) },
            text = VisibilityLabelPublic,
        )
        RadioItem(
            selectedIn = !visibleForCaregiverIn,
            onClick = { onClick(false) },
            text = VisibilityLabelPrivate,
        )
    }
}

// Preview

@Composable
private fun NoteFormCardPreview() {
    // Wrapped in AppTheme so the card renders with the app's theme.
    AppTheme {
        NoteFormCard(
            form = HospitalForm.NoteForm(
                text = "Patient did well"
            ),
            formIndex = 0,
            updateFormState = HospitalFormConfig.Note(isEnabled = true, isPatientRequired = false),
            updateForm = {},
            onEditFunctionClicked = {},
            namingConfig = HospitalNamingConfig(),
            shouldAutoFocus = false,
            showInlineMicrophone = false,
            modifier = Modifier,
        )
    }
}

/**
 * Resource references are wrapped as UiText once at top level and turned into strings only when
 * composed, as with resolve() in NoteFormCard.
 */
private val PlaceholderText = Res.string.speech_ui_formcard_note_placeholder.toUiText()
private val VisibilityLabelPrivate = Res.string.speech_ui_formcard_note_visibility_private.toUiText()
private val VisibilityLabelPublic = Res.string.speech_ui_formcard_note_visibility_public.toUiText()
