/*
 * Turns a TextUnit into a layout size through the current density, so a box sized this way follows
 * the user's font scale as text does.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit

fun Modifier.fontScaledSize(size: TextUnit): Modifier = composed {
    // composed reads LocalDensity where the modifier is used; the value must be in sp, since toDp
    // rejects em.
    with(LocalDensity.current) {
        Modifier.size(size.toDp())
    }
}

fun Modifier.fontScaledHeight(height: TextUnit): Modifier = composed {
    with(LocalDensity.current) {
        Modifier.height(height.toDp())
    }
}

fun Modifier.fontScaledWidth(width: TextUnit): Modifier = composed {
    with(LocalDensity.current) {
        Modifier.width(width.toDp())
    }
}
