/*
 * Holds one composable lambda that draws the incoming icon legend as lazy list item content, kept
 * in a single object so every use shares one instance.
 */
package de.daldaro.core.mobile.ui.syncmodal.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.syncmodal.components.IncomingIconLegend

@Suppress("KotlinConstantConditions", "ktlint:standard", "TrailingCommaOnCallSite")
object `ComposableSingletons$IncomingContentKt` {
    /**
     * It must be invoked with a LazyItemScope receiver, as inside a lazy list item block.
     */
    internal val `lambda$1083400212`: @Composable LazyItemScope.() -> Unit = {
        IncomingIconLegend(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = Space.s20),
        )
    }
}
