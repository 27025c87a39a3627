/*
 * Holds a fixed composable footer that shows two batch retry buttons: a primary "Retry all" button
 * with the refresh icon and a text-style "Discard all errors" button without an icon. Both are
 * built as SyncModalViewState.Content.Outgoing.BatchRetryButton values and handed as a list to
 * ButtonFooter, which draws them.
 */
package de.daldaro.core.mobile.ui.syncmodal.content

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.refresh

@Suppress("KotlinConstantConditions", "ktlint:standard", "TrailingCommaOnCallSite")
object `ComposableSingletons$OutgoingContentKt` {
    /**
     * Both buttons carry SyncModalAction.CancelModal, but onAction is an empty lambda, so any
     * action ButtonFooter passes to it is dropped.
     */
    internal val `lambda$14979805`: @Composable () -> Unit = {
        ButtonFooter(
            list =
                listOf(
                    SyncModalViewState.Content.Outgoing.BatchRetryButton(
                        label = "Retry all".toUiText(),
                        icon = DaldaroIcons.refresh,
                        action = SyncModalAction.CancelModal,
                        style = DaldaroButtonStyle.Primary,
                    ),
                    SyncModalViewState.Content.Outgoing.BatchRetryButton(
                        label = "Discard all errors".toUiText(),
                        icon = null,
                        action = SyncModalAction.CancelModal,
                        style = DaldaroButtonStyle.Text,
                    ),
                ),
            onAction = {},
        )
    }
}
