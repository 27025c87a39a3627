package de.daldaro.core.mobile.seniorcare.sis.formai

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.modelinference.sis.SISExtractionModelOutputSemanticInformation
import kotlin.time.Instant

/**
 * Callbacks for when the user submits or discards a SIS form.
 */
interface SISFormAICallbacks {
  /**
   * Called when the user submits the SIS form. Provides the current [prediction] and all
   * information related to that.
   */
  suspend fun onSubmit(
    residentId: SISConversationManager.ResidentId,
    prediction: SISExtractionModelOutputSemanticInformation,
    transcription: String,
    formSessionStartedAt: Instant?,
    status: SISFormConfig.SISEntry.Status
  )

  /**
   * Called when the user discards a form they were working on.
   */
  suspend fun onDiscard(residentId: SISConversationManager.ResidentId)
}
