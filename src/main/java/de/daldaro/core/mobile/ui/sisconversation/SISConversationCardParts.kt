package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sis_conversation_back
import de.daldaro.core.mobile.generated.resources.sis_conversation_background_processing
import de.daldaro.core.mobile.generated.resources.sis_conversation_continue_later
import de.daldaro.core.mobile.generated.resources.sis_conversation_discard
import de.daldaro.core.mobile.generated.resources.sis_conversation_discard_conversation
import de.daldaro.core.mobile.generated.resources.sis_conversation_retry_interview
import de.daldaro.core.mobile.generated.resources.sis_conversation_view_sis
import de.daldaro.core.mobile.ui.uitext.plus
import de.daldaro.core.mobile.ui.uitext.toUiText

/**
 * Each helper resolves its UiText during composition. The RowScope receiver limits use to row
 * content such as button slots.
 */
@Composable
private fun RowScope.backText() = Text(text = Res.string.sis_conversation_back.toUiText().resolve())

/**
 * Renders the same text as backgroundProcessingTextAt371. The two are separate functions, so
 * changing one leaves the other unchanged.
 */
@Composable
private fun RowScope.backgroundProcessingTextAt452() =
    Text(text = Res.string.sis_conversation_background_processing.toUiText().resolve())

/**
 * Draws nothing. Use it where a BoxScope content slot is required but must stay empty.
 */
@Composable
private fun BoxScope.emptyBoxContent() { }

@Composable
private fun RowScope.backgroundProcessingTextAt371() =
    Text(text = Res.string.sis_conversation_background_processing.toUiText().resolve())

@Composable
private fun RowScope.continueLaterText() = Text(text = Res.string.sis_conversation_continue_later.toUiText().resolve())

@Composable
private fun RowScope.discardConversationText() =
    Text(text = Res.string.sis_conversation_discard_conversation.toUiText().resolve())

/**
 * The four discardTextAt* helpers render the same string. Each caller uses its own copy, so an
 * edit to one does not affect the others.
 */
@Composable
private fun RowScope.discardTextAt306() = Text(text = Res.string.sis_conversation_discard.toUiText().resolve())

@Composable
private fun RowScope.discardTextAt332() = Text(text = Res.string.sis_conversation_discard.toUiText().resolve())

@Composable
private fun RowScope.discardTextAt354() = Text(text = Res.string.sis_conversation_discard.toUiText().resolve())

@Composable
private fun RowScope.discardTextAt461() = Text(text = Res.string.sis_conversation_discard.toUiText().resolve())

/**
 * The literal "[isDebugBuild] " prefix is joined with the UiText plus operator before resolving,
 * so it always appears in front of the localized text.
 */
@Composable
private fun RowScope.discardConversationTextAt379() = Text(
    text = ("[isDebugBuild] ".toUiText() + Res.string.sis_conversation_discard_conversation.toUiText()).resolve(),
)

@Composable
private fun RowScope.retryInterviewText() = Text(text = Res.string.sis_conversation_retry_interview.toUiText().resolve())

@Composable
private fun RowScope.viewSisText() = Text(text = Res.string.sis_conversation_view_sis.toUiText().resolve())
