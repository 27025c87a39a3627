/*
 * Shows the sync modal: a base modal with a fixed title and horizontal padding, whose body
 * animates between a loading view and a content view depending on the supplied view state. The
 * composable keeps no state of its own, so the caller owns the state and swaps it. Actions from
 * the content go out through onAction, and closing the modal calls onDismiss.
 */
package de.daldaro.core.mobile.ui.syncmodal

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sync_modal_title
import de.daldaro.core.mobile.ui.typography.TitleMediumEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.syncmodal.content.SyncModalContent
import de.daldaro.core.mobile.ui.syncmodal.content.SyncModalLoading

// Title content of the sync modal
internal val renderSyncModalTitle: @Composable () -> Unit = {
    TitleMediumEmphasized(Res.string.sync_modal_title.toUiText().resolve())
}


/**
 * The when below must cover every SyncModalViewState subtype, so adding a subtype needs a new
 * branch here. Two different Content values swap without animation, because both share the same
 * class key.
 */
@Composable
public fun DaldaroSyncModal(
    onDismiss: () -> Unit,
    state: SyncModalViewState,
    onAction: (SyncModalAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    BaseModal(
        onClose = onDismiss,
        contentPadding = PaddingValues(horizontal = Space.s20),
        modifier = modifier,
        titleContent = { renderSyncModalTitle() },
        content = {
            AnimatedContent(
                targetState = state,
                // keyed by the state's class so only a Loading/Content switch animates
                contentKey = { it::class },
            ) { state ->
                when (state) {
                    is SyncModalViewState.Loading -> SyncModalLoading()
                    is SyncModalViewState.Content -> SyncModalContent(content = state, onAction = onAction)
                }
            }
        },
    )
}
