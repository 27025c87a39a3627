/*
 * Renders the note card of the senior-care speech UI. It holds a speech text editor for the note
 * text and, when the note config enables public notes, a public/private selector. Both controls
 * report through the single onUpdate callback as an UpdateUserState tagged with the card's index,
 * and each update passes only the field that changed: the text or isPublic. The editor's outside
 * text and the selector's choice are read from form, so the caller must feed updates back into a
 * new form for the shown values to change.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.clip
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.voizeicons.checkCircleFill
import de.daldaro.core.mobile.ui.voizeicons.offSmall
import org.jetbrains.compose.ui.tooling.preview.Preview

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
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * The index is copied into every UpdateUserState as focusPointIndex, so it has to match this
 * card's position in the caller's list or updates land on another card.
 */
@Composable
internal fun NoteFormCard(
    form: SeniorCareForm.NoteForm,
    note: SeniorCareFormConfig.Note,
    index: Int,
    onUpdate: (UpdateUserState) -> Unit,
    onClose: () -> Unit,
    isLoading: Boolean,
    config: SeniorCareNamingConfig,
    isPlaceholderEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The scaffold gets the loading flag, the close handler and the form's type identifier, and
    // the lambda below becomes the card's body.
    FormCardScaffold(
        isLoading,
        onClose,
        form.formTypeIdentifier,
        config,
        false,
        modifier
    ) {
        // Read once in the composable scope and captured by finalResultTextPipeline, so every
        // final speech result passes through runFinalResultPipeline before it reaches the editor.
        val context = LocalSeniorCareSpeechUiContext.current
        // Text edits become a UserNoteForm built with only text, keyed to the "note" form and its
        // "text" slot; focus changes are ignored here.
        SpeechTextEditor(
            outsideText = form.text,
            onUpdate = {
                onUpdate(
                    UpdateUserState(
                        focusPointIndex = index,
                        noteForm = UpdateUserState.UserNoteForm(
                            text = it
                        )
                    )
                )
            },
            formKey = "note",
            slotKey = "text",
            editorLayout = SpeechTextEditorDefaults.separatedLayout(
                containerColor = MaterialTheme.daldaroColors.surfaceContainer
            ),
            onFocusChange = {},
            finalResultTextPipeline = { text -> context.runFinalResultPipeline(text) },
        )

        // With public notes disabled, no selector is drawn and form.isPublic is neither shown nor
        // changed by this card.
        if (note.isPublicNotesEnabled) {
            VisibilitySelector(
                selected = form.isPublic,
                onSelect = { selected ->
                    onUpdate(
                        UpdateUserState(
                            focusPointIndex = index,
                            noteForm = UpdateUserState.UserNoteForm(
                                isPublic = selected
                            )
                        )
                    )
                }
            )
        }
    }
}

/**
 * The whole row is the tap target, with no ripple because indication and interactionSource are
 * null. Padding comes after clickable in the chain, so the padded area also reacts to taps.
 */
@Composable
private fun RadioItem(
    selected: Boolean,
    onClick: () -> Unit,
    text: UiText,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clickable(interactionSource = null, indication = null, onClick = onClick)
            .padding(Space.s8),
        horizontalArrangement = Arrangement.spacedBy(Space.s6),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When selected flips, the old indicator fades out while the new one fades in, instead of
        // switching at once.
        AnimatedContent(
            targetState = selected,
            transitionSpec = { fadeIn(tween()) togetherWith fadeOut() }
        ) { selected -> selectOptionIndicator(selected) }

        TitleSmall(
            text = text,
            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
        )
    }
}

/**
 * One Boolean drives two mutually exclusive items, where true means public. With selected = false
 * the public item shows the empty circle and the private item the check; tapping public calls
 * onSelect(true).
 */
@Composable
private fun VisibilitySelector(
    selected: Boolean,
    onSelect: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RadioItem(
            selected = selected,
            onClick = { onSelect(true) },
            text = VisibilityLabelPublic,
        )
        // Tapping the item that is already checked still calls onSelect with the current value, so
        // the caller may get an update that changes nothing.
        RadioItem(
            selected = !selected,
            onClick = { onSelect(false) },
            text = VisibilityLabelPrivate,
        )
    }
}

/**
 * The filled check for the selected item, the empty circle otherwise; icon and tint key on the
 * same flag.
 */
@Composable
private fun selectOptionIndicator(selected: Boolean) {
    Icon(
        imageVector = if (selected) DaldaroIcons.checkCircleFill else DaldaroIcons.offSmall,
        contentDescription = null,
        tint = if (selected) {
            MaterialTheme.daldaroColors.primaryAccent
        } else {
            MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
        },
    )
}

/**
 * A note card with a sample note on a surfaceContainer surface; public notes are enabled so the
 * visibility selector shows.
 */
@Composable
private fun noteFormCardPreview() {
    DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
        Box(modifier = Modifier.padding(Space.s20).clip(MaterialTheme.shapes.large)) {
            DummySpeechTextEditorCompositionLocalProvider {
                NoteFormCard(
                    SeniorCareForm.NoteForm("Neue Schuhe bestellen", false),
                    SeniorCareFormConfig.Note(isEnabled = true, isResidentRequired = false, isPublicNotesEnabled = true),
                    0,
                    {},
                    {},
                    true,
                    SeniorCareNamingConfig.default,
                    false,
                )
            }
        }
    }
}

/**
 * AppTheme wraps the preview so that MaterialTheme colors and shapes resolve to the app's values.
 */
@Composable
@Preview
private fun NoteFormCardPreview() = AppTheme {
    noteFormCardPreview()
}

/**
 * Top-level values, so each string resource is turned into a UiText once, when the file is loaded,
 * and not on every recomposition.
 */
private val PlaceholderText = Res.string.speech_ui_formcard_note_placeholder.toUiText()
private val VisibilityLabelPrivate =
    Res.string.speech_ui_formcard_note_visibility_private.toUiText()
private val VisibilityLabelPublic =
    Res.string.speech_ui_formcard_note_visibility_public.toUiText()
