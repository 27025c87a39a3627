/*
 * Holds one consent record tied to a recording: organization, timestamp, consent text and data.
 */
package de.daldaro.core.permission

data class ConversationConsent(
    val localId: String,
    val organization: String,
    val consentTimestamp: String,
    val consentText: String,
    val consentData: String,
    val recordingId: String,
)
