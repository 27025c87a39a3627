/*
 * Supplies the label for an ExtendingIconPill's animated content as a single BodySmall line; the
 * AnimatedContentScope parameter is accepted but not read.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.BodySmall

object ComposableSingletonsExtendingIconPillKt {

    /** Animated label of the pill, shown on a single line. */
    @Composable
    fun content(scope: AnimatedContentScope, text: String) {
        // Width is IntrinsicSize.Max, the text's widest unwrapped measure, so the label keeps its
        // full width. The padding arguments run start, top, end, bottom, leaving Space.S4 only
        // after the text.
        BodySmall(
            text,
            Modifier
                .width(IntrinsicSize.Max)
                .padding(
                    0.dp,
                    0.dp,
                    Space.S4,
                    0.dp
                ),
            maxLines = 1
        )
    }
}
