/*
 * Logs events for how the speech UI handles unmatched measures, and each function attaches its
 * counts or flags to a named event through the form session logger. getUnmatchedMeasureType sorts
 * a measure config into the three categories that those events count.
 */
package de.daldaro.core.shared.forms.analytics.seniorcare

import de.daldaro.core.shared.forms.analytics.FormSessionAnalytics
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig

/**
 * Ad-hoc is checked first, so an ad-hoc measure without a time counts as AD_HOC, not WITHOUT_TIME.
 */
fun MeasureConfig.getUnmatchedMeasureType(): UnmatchedMeasureType = when {
    isAdHoc -> UnmatchedMeasureType.AD_HOC
    !hasTime -> UnmatchedMeasureType.WITHOUT_TIME
    else -> UnmatchedMeasureType.PLANNED
}

suspend fun FormSessionAnalytics.logUnmatchedMeasuresShown(
    unmatchedMeasureCount: Int,
    plannedCount: Int,
    adHocCount: Int,
    withoutTimeCount: Int,
) {
    logWithSession(
        "FEATURE_SPEECH_UI_UNMATCHED_SHOWN",
        mapOf(
            "unmatchedMeasureCount" to unmatchedMeasureCount,
            "plannedCount" to plannedCount,
            "adHocCount" to adHocCount,
            "withoutTimeCount" to withoutTimeCount,
        )
    )
}

/**
 * This shares its event name with logUnmatchedMeasureSelected, and the source property tells modal
 * picks (ALL_MEASURES_MODAL) apart from quick button picks.
 */
suspend fun FormSessionAnalytics.logMeasureSelectedFromModal(measureType: UnmatchedMeasureType, wasSearched: Boolean) {
    logWithSession(
        "FEATURE_SPEECH_UI_MEASURE_SELECT",
        mapOf(
            "measureType" to measureType.name,
            "source" to "ALL_MEASURES_MODAL",
            "wasSearched" to wasSearched
        )
    )
}

suspend fun FormSessionAnalytics.logAllMeasuresModalOpened(
    totalMeasuresAvailable: Int,
    plannedCount: Int,
    adHocCount: Int,
    withoutTimeCount: Int,
) {
    logWithSession(
        "FEATURE_SPEECH_UI_MEASURES_MODAL_OPEN",
        mapOf(
            "totalMeasuresAvailable" to totalMeasuresAvailable,
            "plannedCount" to plannedCount,
            "adHocCount" to adHocCount,
            "withoutTimeCount" to withoutTimeCount,
        )
    )
}

suspend fun FormSessionAnalytics.logAllMeasuresModalClosed(
    measuresSelected: Int,
) {
    logWithSession(
        "FEATURE_SPEECH_UI_MEASURES_MODAL_CLOSE",
        mapOf(
            "measuresSelected" to measuresSelected
        )
    )
}

suspend fun FormSessionAnalytics.logAllMeasuresSearchUsed(
    searchQuery: String,
    resultsCount: Int,
    totalMeasures: Int,
) {
    // Only the length of the query is sent, not its text. The ratio guards against a zero total: 4
    // results out of 20 measures give 0.2, and 0 total measures give 0.0 instead of a division by
    // zero.
    logWithSession(
        "FEATURE_SPEECH_UI_MEASURES_SEARCH",
        mapOf(
            "searchQueryLength" to searchQuery.length,
            "resultsCount" to resultsCount,
            "totalMeasures" to totalMeasures,
            "searchResultRatio" to if (totalMeasures > 0) resultsCount.toDouble() / totalMeasures else 0.0
        )
    )
}

/**
 * Quick button selections carry no wasSearched property, unlike selections from the modal.
 */
suspend fun FormSessionAnalytics.logUnmatchedMeasureSelected(
    measureType: UnmatchedMeasureType,
) {
    logWithSession(
        "FEATURE_SPEECH_UI_MEASURE_SELECT",
        mapOf(
            "measureType" to measureType.name,
            "source" to "QUICK_BUTTON",
        )
    )
}

suspend fun FormSessionAnalytics.logUnmatchedMeasuresSessionSummary(
    totalUnmatchedMeasuresAdded: Int,
    plannedAdded: Int,
    adHocAdded: Int,
    withoutTimeAdded: Int,
    allMeasuresModalOpened: Boolean,
    searchUsedCount: Int,
) {
    // quickButtonsSufficient is the negation of allMeasuresModalOpened, so these two properties
    // always hold opposite values.
    logWithSession(
        "FEATURE_SPEECH_UI_UNMATCHED_SUMMARY",
        mapOf(
            "totalUnmatchedMeasuresAdded" to totalUnmatchedMeasuresAdded,
            "plannedAdded" to plannedAdded,
            "adHocAdded" to adHocAdded,
            "withoutTimeAdded" to withoutTimeAdded,
            "searchUsedCount" to searchUsedCount,
            "allMeasuresModalOpened" to allMeasuresModalOpened,
            "quickButtonsSufficient" to !allMeasuresModalOpened
        )
    )
}
