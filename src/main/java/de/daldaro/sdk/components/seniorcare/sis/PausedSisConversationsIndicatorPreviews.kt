package de.daldaro.sdk.components.seniorcare.sis

import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager

@Composable
@PreviewDefaults
public fun previewTwoPausedConversations() {
    DaldaroPreview {
        // Two items with different statuses cover the case of more than one paused conversation.
        PausedSisConversationsIndicator(
            conversations = listOf(
                PausedSisConversationsItem(name = "John Doe", residentId = SISConversationManager.ResidentId("1"), status = "pausiert", statusColor = null),
                PausedSisConversationsItem(name = "Maria Doe", residentId = SISConversationManager.ResidentId("2"), status = "läuft...", statusColor = null),
            ),
            onContinue = {},
        )
    }
}

@Composable
@PreviewDefaults
public fun previewSinglePausedConversation() {
    DaldaroPreview {
        // A single item covers the one-conversation case. onContinue is a no-op because previews
        // need no navigation.
        PausedSisConversationsIndicator(
            conversations = listOf(
                PausedSisConversationsItem(name = "John Doe", residentId = SISConversationManager.ResidentId("1"), status = "pausiert", statusColor = null),
            ),
            onContinue = {},
        )
    }
}
