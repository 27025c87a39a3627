/*
 * Logs one submit or cancel event for a hospital form session through the shared session
 * analytics. The event counts the suggestions still outstanding per kind and flags sessions that
 * began with no measures, wounds or note.
 */
package de.daldaro.core.shared.forms.analytics.hospital

import de.daldaro.core.shared.forms.analytics.FormSessionAnalytics
import de.daldaro.core.shared.forms.hospital.HospitalFormAI

class FormSessionHospitalAnalytics(private val analytics: FormSessionAnalytics) {

  suspend fun finishFormSession(
    wasCanceled: Boolean,
    suggestionStates: List<HospitalFormAI.HospitalSuggestionState>,
    context: HospitalFormAI.HospitalContext,
  ) {

    // True only when nothing was preselected: no measure selections, no initial wounds, and not a
    // note.
    val isGeneralSpeech =
      context.measureSelections.isEmpty() &&
        context.initialWounds.isEmpty() &&
        !context.isNote
    // Counts suggestions per log type. For example, two assessments and one measure give
    // ASSESSMENT=2 and INTERVENTION=1. A kind with no entries is absent from the map and is logged
    // as 0.
    val outstandingSuggestions =
      suggestionStates.map { it.value }.map { it.getSuggestionLogType() }.groupingBy { it }
        .eachCount()

    val eventName =
      if (wasCanceled) "FORM_SESSION_CANCEL_HOSPITAL" else "FORM_SESSION_SUBMIT_HOSPITAL"
    val extras =
      mapOf(
        "isGeneralSpeech" to isGeneralSpeech,
        "outstandingSuggestionsAssessment" to
          (outstandingSuggestions[HospitalSuggestionLogType.ASSESSMENT] ?: 0),
        "outstandingSuggestionsIntervention" to
          (outstandingSuggestions[HospitalSuggestionLogType.INTERVENTION] ?: 0),
      )
    analytics.logWithSession(eventName, extras)
  }
}
