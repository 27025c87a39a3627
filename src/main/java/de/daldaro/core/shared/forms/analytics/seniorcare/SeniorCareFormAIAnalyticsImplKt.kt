/*
 * Logs the speech UI's add-assessment feature with the display name of the chosen assessment. It
 * is an extension on FormSessionAnalytics, so the event goes through logWithSession.
 */
@file:JvmName("SeniorCareFormAIAnalyticsImplKt")

package de.daldaro.core.shared.forms.analytics.seniorcare

import de.daldaro.core.shared.forms.analytics.FormSessionAnalytics
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig

private const val FEATURE_SPEECH_UI_ADD_ASSESSMENT = "FEATURE_SPEECH_UI_ADD_ASSESSMENT"

private const val UNKNOWN_ASSESSMENT_NAME = "unknown"

internal suspend fun FormSessionAnalytics.logAddAssessment(
    availableAssessments: List<AssessmentConfig>,
    assessmentId: AssessmentConfig.Id,
) {
    // The first config with a matching id supplies the name. An empty list or an unmatched id
    // falls back to "unknown".
    val assessmentName = availableAssessments.find { it.id == assessmentId }?.name ?: UNKNOWN_ASSESSMENT_NAME

    logWithSession(
        FEATURE_SPEECH_UI_ADD_ASSESSMENT,
        mapOf(
            "assessmentName" to assessmentName,
        ),
    )
}
