/*
 * Holds two composable tab labels for the sync modal, one for outgoing and one for incoming. Each
 * resolves a string resource and draws it as a single line of text that ends in an ellipsis when
 * it is too long.
 */
package de.daldaro.core.mobile.ui.syncmodal.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sync_modal_tabs_incoming
import de.daldaro.core.mobile.generated.resources.sync_modal_tabs_outgoing
import de.daldaro.core.mobile.ui.uitext.toUiText

@Suppress("KotlinConstantConditions", "ktlint:standard", "TrailingCommaOnCallSite")
object `ComposableSingletons$SyncModalContentKt` {
    internal val `lambda$2141305965`: @Composable () -> Unit = {
        Text(
            text = Res.string.sync_modal_tabs_outgoing.toUiText().resolve(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * This label uses the same text settings as the outgoing label above and differs only in the
     * resource it resolves.
     */
    internal val `lambda$-1167509596`: @Composable () -> Unit = {
        Text(
            text = Res.string.sync_modal_tabs_incoming.toUiText().resolve(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
