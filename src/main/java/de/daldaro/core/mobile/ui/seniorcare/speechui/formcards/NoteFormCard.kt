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
    FormCardScaffold(
        isLoading,
        onClose,
        form.formTypeIdentifier,
        config,
        false,
        modifier
    ) {
        // The context is read here so the final-result pipeline runs with the speech UI context in
        // scope.
        val context = LocalSeniorCareSpeechUiContext.current
        SpeechTextEditor(
            outsideText = form.text,
            onUpdate = {
                onUpdate(
                    UpdateUserState(
                        focusPointIndex = index,
                        userFormData = UpdateUserState.UserNoteForm(
                            text = it
                        )
                    )
                )
            },
            topLabel = "note",
            bottomLabel = "text",
            label = PlaceholderText.resolve(),
            editorLayout = SpeechTextEditorDefaults.separatedLayout(
                containerColor = MaterialTheme.daldaroColors.surfaceContainer
            ),
            showPlaceholder = form.text.isEmpty() && isPlaceholderEnabled,
            onScroll = {},
            useFinalResultPipeline = true,
            onFocusChange = {},
            onRecordingStateChange = {},
            finalResultTextPipeline = { text -> context.runFinalResultPipeline(text) },
            enableRealTimeHighlighting = isPlaceholderEnabled,
        )

        // Without public notes the selector is not shown, so this card leaves form.isPublic as it
        // is.
        if (note.isPublicNotesEnabled) {
            VisibilitySelector(
                selected = form.isPublic,
                onSelect = { selected ->
                    onUpdate(
                        UpdateUserState(
                            focusPointIndex = index,
                            userFormData = UpdateUserState.UserNoteForm(
                                isPublic = selected
                            )
                        )
                    )
                }
            )
        }
    }
}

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
        // While the state changes, the new indicator fades in with a tween and the old one fades
        // out at the same time.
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
        // One Boolean drives both items: true marks "public", false marks "private", so exactly
        // one indicator is ever shown as selected.
        RadioItem(
            selected = selected,
            onClick = { onSelect(true) },
            text = VisibilityLabelPublic,
        )
        RadioItem(
            selected = !selected,
            onClick = { onSelect(false) },
            text = VisibilityLabelPrivate,
        )
    }
}

@Composable
@Preview
private fun NoteFormCardPreview() = AppTheme {
    noteFormCardPreview()
}

/**
 * These labels are built once at file level instead of on every recomposition.
 */
private val PlaceholderText = Res.string.speech_ui_formcard_note_placeholder.toUiText()
private val VisibilityLabelPrivate =
    Res.string.speech_ui_formcard_note_visibility_private.toUiText()
private val VisibilityLabelPublic =
    Res.string.speech_ui_formcard_note_visibility_public.toUiText()
