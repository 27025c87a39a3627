/*
 * Derives a short German status label for a resident from the active SIS conversation state. It
 * returns null unless that state is a Result for the same resident, and a running recording always
 * wins over the paused and analysis labels.
 */
package de.daldaro.sdk.components.seniorcare.sis

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState

fun sisStatusText(
  residentId: SISConversationManager.ResidentId,
  activeSession: SISConversationState?,
): String? {
  if (
    activeSession !is SISConversationState.Result ||
    activeSession.residentId != residentId
  ) {
    return null
  }
  return when {
    activeSession.isRecording -> "läuft..."
    // A nonzero recording length that is not recording counts as captured audio. Zero length falls
    // through to null, for example on a fresh session.
    activeSession.lengthOfCurrentRecordingInMillis != 0L ->
      if (!activeSession.isSubmittedForPrediction) {
        "pausiert"
      } else if (activeSession.sisPrediction.prediction == null) {
        "analysiere..."
      } else if (activeSession.sisPrediction.prediction != null) {
        "SIS bereit"
      } else {
        null
      }
    else -> null
  }
}
