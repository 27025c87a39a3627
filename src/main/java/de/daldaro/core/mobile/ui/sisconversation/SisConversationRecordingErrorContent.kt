/*
 * Shows a recording error message with dismiss and retry actions inside an animated visibility
 * block, only while an error is held. The error comes from a shared reference, and retry is wired
 * to the conversation manager and the current result state. A fixed spacer follows the message so
 * later content keeps its distance.
 */
package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sis_conversation_recording_error
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.util.BaseError
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a composable function type over the animated visibility scope, so an instance can be
 * passed directly as animated content. The error reference is read on each composition, so its
 * current value decides what is drawn.
 */
internal class SisConversationRecordingErrorContent(
    private val ref: Ref<BaseError>,
    private val contentPadding: Dp,
    private val lifecycleScope: CoroutineScope,
    private val sisConversationManager: SISConversationManager,
    private val state: SISConversationState.Result,
    private val isDiscardPromptOpenDelegate: MutableState<Boolean>,
) : @Composable ((AnimatedVisibilityScope.() -> Unit)) {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // When the reference holds no error, nothing is emitted at all, including the trailing
        // spacer.
        ref.value?.let { recordingError ->
            SISConversationCardErrorMessage(
                message = Res.string.sis_conversation_recording_error.toUiText().resolve(),
                error = recordingError,
                onDismiss = remember { sisConversationResultDismiss(isDiscardPromptOpenDelegate) },
                modifier = Modifier.padding(horizontal = contentPadding),
                onRetry = remember(lifecycleScope, sisConversationManager, state) {
                    sisConversationResultRetry(lifecycleScope, sisConversationManager, state)
                },
            )
            // Placed inside the null check, so the gap exists only under a visible error message.
            Spacer(Modifier.size(Space.s20))
        }
    }
}
