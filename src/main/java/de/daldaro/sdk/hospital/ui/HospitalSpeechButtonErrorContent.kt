/*
 * Renders the speech button's error panel: a Compose column aligned to the top start, padded by
 * Space.S20, showing the error's message as a small title.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.shared.util.BaseError

/**
 * The error is fixed when the object is built, so showing a different error needs a new instance.
 */
internal class HospitalSpeechButtonErrorContent(private val error: BaseError) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(Space.S20),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleSmall(error.message)
        }
    }
}
