/*
 * Maps each SeniorCareSuggestion subtype to the SuggestionLogType counted in session analytics.
 * JvmName fixes the Java-facing class name. The when has no else branch, so it compiles only while
 * every subtype is covered. Branches are tested in order, and the first matching check wins.
 */
@file:JvmName("FormSessionSeniorCareAnalyticsKt")

package de.daldaro.core.shared.forms.analytics.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion

@Suppress("CyclomaticComplexMethod")
internal fun SeniorCareSuggestion.getSuggestionLogType() =
    when (this) {
        is SeniorCareSuggestion.PainSuggestion -> SuggestionLogType.PAIN
        is SeniorCareSuggestion.NutritionSuggestion -> SuggestionLogType.NUTRITION
        is SeniorCareSuggestion.AssessmentSuggestion -> SuggestionLogType.ASSESSMENT
        is SeniorCareSuggestion.FollowUpMeasureSuggestion ->
            SuggestionLogType.FOLLOW_UP_MEASURE
        is SeniorCareSuggestion.AdHocMeasureSuggestion -> SuggestionLogType.AD_HOC_MEASURE
        is SeniorCareSuggestion.MeasureSuggestion -> SuggestionLogType.MEASURE
    }
