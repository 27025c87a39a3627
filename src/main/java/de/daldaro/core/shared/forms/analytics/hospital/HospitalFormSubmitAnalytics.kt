package de.daldaro.core.shared.forms.analytics.hospital

import de.daldaro.core.shared.analytics.UserAnalytics

class HospitalFormSubmitAnalytics(
    private val userAnalytics: UserAnalytics,
) {
    /**
     * The qualified name targets the top-level function rather than this same-named member.
     */
    suspend fun logSubmitAiError(reason: String) =
        de.daldaro.core.shared.forms.analytics.hospital.logSubmitAiError(userAnalytics, reason)
}
