/*
 * Defines two composable lambdas that each emit a Spacer of height Space.S6. Their LazyItemScope
 * receiver means they can only run as the content of a lazy list item.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space

// Spacer items placed around the rows of a profile screen section.
internal val sectionStartSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(Space.S6))
}

/**
 * Same Space.S6 height as the start spacer, but a separate value, so changing one leaves the other
 * as it is.
 */
internal val sectionEndSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(Space.S6))
}
