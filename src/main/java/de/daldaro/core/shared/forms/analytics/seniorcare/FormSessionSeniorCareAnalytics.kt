/*
 * Logs one analytics event when a senior-care form session ends. The event records whether the
 * session was general speech and how many suggestions of each kind were still outstanding. Each
 * suggestion state is mapped to a SuggestionLogType, counted per type, and sent through
 * FormSessionAnalytics.logWithSession.
 */
package de.daldaro.core.shared.forms.analytics.seniorcare

import de.daldaro.core.shared.forms.analytics.FormSessionAnalytics
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class FormSessionSeniorCareAnalytics(
    private val analytics: FormSessionAnalytics,
) {
    suspend fun finishFormSession(
        wasCanceled: Boolean,
        suggestionStates: List<SeniorCareFormAI.SeniorCareSuggestionState>,
        context: SeniorCareFormAI.SeniorCareContext,
    ) {
        // A session counts as general speech only when no measures are selected, there are no
        // initial wounds and it is not a note.
        val isGeneralSpeech =
            context.measureSelections.isEmpty() &&
                context.initialWounds.isEmpty() &&
                !context.isNote

        val logTypes = suggestionStates.map { it.value.getSuggestionLogType() }

        // Only types that occur get an entry, so an empty list yields an empty map.
        val outstandingSuggestions = logTypes.groupingBy { it }.eachCount()
        // Keys are turned into enum names before JSON encoding, so two PAIN and one MEASURE give
        // {"PAIN":2,"MEASURE":1}.
        analytics.logWithSession(
            event =
                when (wasCanceled) {
                    true -> "FORM_SESSION_CANCEL_SENIOR_CARE"
                    false -> "FORM_SESSION_SUBMIT_SENIOR_CARE"
                },
            properties =
                mapOf(
                    "isGeneralSpeech" to isGeneralSpeech,
                    "outstandingSuggestions" to
                        Json.encodeToString(
                            outstandingSuggestions.mapKeys { it.key.name },
                        ),
                ),
        )
    }
}
