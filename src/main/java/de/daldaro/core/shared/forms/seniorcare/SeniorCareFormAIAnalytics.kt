/*
 * Declares the analytics hooks that SeniorCareFormAI reports to. They cover starting and finishing
 * a form session, accepted suggestions, user-entered values, user form filters and a reset. All
 * hooks except reset suspend.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.analytics.seniorcare.SuggestionLogType
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier

/**
 * Analytics collecting interface for the [SeniorCareFormAI].
 */
internal interface SeniorCareFormAIAnalytics {
    fun reset()

    suspend fun logAcceptSuggestion(suggestionLogType: SuggestionLogType)

    /**
     * A user value is identified by its form id, the index of its focus point and its key.
     */
    suspend fun logUserValue(
        formId: String,
        focusPointIndex: Int,
        key: String,
    )

    suspend fun logUserFormFilter(
        formIdentifier: FormIdentifier,
        filter: UserFormFilter,
    )

    suspend fun startFormSession(formSessionId: String)

    /**
     * Receives the cancel flag together with the final consistent result, the suggestion states,
     * the context and the form entry, so one call carries the session's complete outcome.
     */
    suspend fun finishFormSession(
        wasCanceled: Boolean,
        consistentResult: FormAI.ConsistentResult<*>,
        suggestionStates: List<SeniorCareFormAI.SeniorCareSuggestionState>,
        context: SeniorCareFormAI.SeniorCareContext,
        formEntry: FormEntryDataV2,
    )
}
