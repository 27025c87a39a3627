/*
 * Contract for starting, submitting with text and key-value data, or discarding a conversation
 * consent recording.
 */
package de.daldaro.core.mobile.permission

interface ConversationConsentRecordingManager {
    suspend fun startConversationConsentRecording()
    suspend fun submitConversationConsentRecording(
        consentText: String,
        consentData: Map<String, String>
    )
    suspend fun discardConversationConsentRecording()
}
