/*
 * Two Compose previews render PausedSisConversationsIndicator inside AppTheme, one with two
 * residents and one with a single resident. Each item pairs a resident name, a ResidentId and a
 * status text.
 */
package de.daldaro.sdk.components.seniorcare.sis

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.typography.DaldaroPreview

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager

@Composable
@DaldaroPreview
public fun previewTwoPausedConversations() {
    AppTheme {
        // The two items carry different status texts and distinct ResidentIds, so one preview
        // shows a paused entry and a running entry together, and the click handler does nothing.
        PausedSisConversationsIndicator(
            items = listOf(
                PausedSisConversationsItem(residentName = "John Doe", id = SISConversationManager.ResidentId("1"), statusText = "pausiert"),
                PausedSisConversationsItem(residentName = "Maria Doe", id = SISConversationManager.ResidentId("2"), statusText = "läuft..."),
            ),
            onResidentClick = {},
        )
    }
}

@Composable
@DaldaroPreview
public fun previewSinglePausedConversation() {
    AppTheme {
        // A single item covers the one-conversation case. onResidentClick is a no-op because previews
        // need no navigation.
        PausedSisConversationsIndicator(
            items = listOf(
                PausedSisConversationsItem(residentName = "John Doe", id = SISConversationManager.ResidentId("1"), statusText = "pausiert"),
            ),
            onResidentClick = {},
        )
    }
}
