package de.daldaro.core.shared.forms.analytics.hospital

import de.daldaro.core.shared.analytics.UserAnalytics

class HospitalFormSubmitAnalytics(
    private val userAnalytics: UserAnalytics,
) {
    /**
     * Called on userAnalytics, this resolves to the top-level extension rather than this
     * same-named member.
     */
    suspend fun logSubmitAiError(reason: String) =
        userAnalytics.logSubmitAiError(reason)
}
