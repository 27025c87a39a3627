/*
 * Holds one paused SIS conversation entry for display: the resident's name, their ID and an
 * optional status text.
 */
package de.daldaro.sdk.components.seniorcare.sis

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import kotlinx.serialization.Serializable

@Serializable
data class PausedSisConversationsItem(
  val residentName: String,
  val id: SISConversationManager.ResidentId,
  val statusText: String?,
)
