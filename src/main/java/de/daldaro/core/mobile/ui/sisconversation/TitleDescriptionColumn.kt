/*
 * Resolves two UiText values during composition and passes the results to the status and info text
 * composables, stacked in a start-aligned column.
 */
package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.uitext.UiText

/**
 * Column with a [StatusText] above an [InfoText], spaced by [Space.s12].
 */
@Composable
fun TitleDescriptionColumn(statusText: UiText, infoText: UiText, modifier: Modifier = Modifier) {
    // Start alignment keeps both texts flush with the leading edge when one line is narrower than
    // the other.
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.s12),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        StatusText(text = statusText.resolve())
        InfoText(text = infoText.resolve())
    }
}
