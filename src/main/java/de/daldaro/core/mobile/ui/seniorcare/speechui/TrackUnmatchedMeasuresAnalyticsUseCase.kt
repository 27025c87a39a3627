/*
 * Records analytics for measures the speech UI could not match, pairing per-event logs with
 * counters that feed a single session summary. Each event goes through formSessionAnalytics on the
 * injected SeniorCareSpeechAndFormAI, and selections also set a form entry label. The shown,
 * modal-open, search, quick-button and modal-selection calls update the private flags and per-type
 * counts. logSessionSummaryIfNeeded reads that state, emits a summary only if
 * trackUnmatchedMeasuresShown ran since the last reset, and then clears everything.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.analytics.seniorcare.UnmatchedMeasureType
import de.daldaro.core.shared.forms.analytics.seniorcare.getUnmatchedMeasureType
import de.daldaro.core.shared.forms.analytics.seniorcare.logAllMeasuresModalClosed
import de.daldaro.core.shared.forms.analytics.seniorcare.logAllMeasuresModalOpened
import de.daldaro.core.shared.forms.analytics.seniorcare.logAllMeasuresSearchUsed
import de.daldaro.core.shared.forms.analytics.seniorcare.logMeasureSelectedFromModal
import de.daldaro.core.shared.forms.analytics.seniorcare.logUnmatchedMeasureSelected
import de.daldaro.core.shared.forms.analytics.seniorcare.logUnmatchedMeasuresSessionSummary
import de.daldaro.core.shared.forms.analytics.seniorcare.logUnmatchedMeasuresShown
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic

/**
 * UseCase für das Tracking von Analytics bezüglich unmatched Measures.
 * Verwaltet den State für das Session-Summary-Tracking und ermöglicht das Loggen von
 * verschiedenen Analytics-Events.
 */
class TrackUnmatchedMeasuresAnalyticsUseCase(
  private val seniorCareSpeechAndFormAI: SeniorCareSpeechAndFormAI,
) {
  // State für Session-Summary-Tracking
  private var unmatchedMeasuresShown = false
  /**
   * Set by any modal open and reported only as a yes/no flag in the summary.
   */
  private var allMeasuresModalOpened = false
  /**
   * Goes up once per trackSearchUsed call, so repeated or identical queries are each counted.
   */
  private var searchUsedCount = 0
  /**
   * Number of measures added per type in this session; a missing key means zero.
   */
  private val unmatchedMeasuresAddedByType = mutableMapOf<UnmatchedMeasureType, Int>()

  /**
   * Stellt sicher, dass die MeasureConfigs alphabetisch sortiert sind (wird für die Statistiken verwendet)
   */
  private fun getAllMeasuresSorted(groups: List<MeasureLogic.MatchableMeasureGroup>): List<MeasureConfig> {
    // Merges all groups, keeps the first measure per measureId, then sorts by lowercased title.
    // For example, groups [A, B] and [B, C] give [A, B, C], so B is counted once. The sort does
    // not change any count.
    return groups
      .flatMap { it.measures }
      .distinctBy { it.measureId }
      .sortedBy { it.measureTitle.lowercase() }
  }

  /**
   * Loggt das Session-Summary für unmatched measures,
   * falls unmatched measures angezeigt wurden.
   */
  suspend fun logSessionSummaryIfNeeded() {
    if (unmatchedMeasuresShown) {
      // Sums every counted type, e.g. PLANNED 2 and AD_HOC 1 give 3, with withoutTimeAdded
      // reported as 0.
      val totalAdded = unmatchedMeasuresAddedByType.values.sum()
      seniorCareSpeechAndFormAI.formSessionAnalytics.logUnmatchedMeasuresSessionSummary(
        totalUnmatchedMeasuresAdded = totalAdded,
        plannedAdded = unmatchedMeasuresAddedByType[UnmatchedMeasureType.PLANNED] ?: 0,
        adHocAdded = unmatchedMeasuresAddedByType[UnmatchedMeasureType.AD_HOC] ?: 0,
        withoutTimeAdded = unmatchedMeasuresAddedByType[UnmatchedMeasureType.WITHOUT_TIME] ?: 0,
        allMeasuresModalOpened = allMeasuresModalOpened,
        searchUsedCount = searchUsedCount,
      )
    }
    // State zurücksetzen
    unmatchedMeasuresShown = false
    // The reset runs even when no summary was logged, so selections from a session without shown
    // unmatched measures are discarded.
    allMeasuresModalOpened = false
    searchUsedCount = 0
    unmatchedMeasuresAddedByType.clear()
  }

  /**
   * Loggt das Öffnen des AllMeasures-Modals
   */
  suspend fun trackAllMeasuresModalOpened(matchableMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>) {
    allMeasuresModalOpened = true
    val allMeasures = getAllMeasuresSorted(matchableMeasureGroups)
    // Types with no measures are missing from the map and are reported as 0 by the elvis defaults.
    val typeCounts = allMeasures.groupingBy { it.getUnmatchedMeasureType() }.eachCount()
    seniorCareSpeechAndFormAI.formSessionAnalytics.logAllMeasuresModalOpened(
      totalMeasuresAvailable = allMeasures.size,
      plannedCount = typeCounts[UnmatchedMeasureType.PLANNED] ?: 0,
      adHocCount = typeCounts[UnmatchedMeasureType.AD_HOC] ?: 0,
      withoutTimeCount = typeCounts[UnmatchedMeasureType.WITHOUT_TIME] ?: 0,
    )
  }

  /**
   * Loggt das Schließen des AllMeasures-Modals
   */
  suspend fun trackAllMeasuresModalClosed() {
    // Reports a close with zero selections; the selection path logs its own close event with the
    // real count.
    seniorCareSpeechAndFormAI.formSessionAnalytics.logAllMeasuresModalClosed(
      measuresSelected = 0,
    )
  }

  /**
   * Loggt die Auswahl einer Measure von der Measures-Modal (Dialog)
   */
  suspend fun trackMeasuresSelectedFromModal(selectedMeasures: List<MeasureConfig>, measuresWithSearchInfo: Map<String, Boolean>) {
    selectedMeasures.forEach { selectedMeasure ->
      val measureType = selectedMeasure.getUnmatchedMeasureType()
      // Counts each selected measure on its own, so choosing three PLANNED measures adds 3 to
      // PLANNED.
      unmatchedMeasuresAddedByType[measureType] = (unmatchedMeasuresAddedByType[measureType] ?: 0) + 1
      // Measures missing from the map are logged as not found via search.
      val wasFoundViaSearch = measuresWithSearchInfo[selectedMeasure.measureId] ?: false
      seniorCareSpeechAndFormAI.formSessionAnalytics.logMeasureSelectedFromModal(
        measureType = measureType,
        wasSearched = wasFoundViaSearch,
      )
    }
    // The label is set only when at least one measure was chosen; an empty selection still logs
    // the close with 0.
    if (selectedMeasures.isNotEmpty()) {
      seniorCareSpeechAndFormAI.setFormEntryLabel("form-session/speech-ui-unmatched-measure", "true")
    }
    seniorCareSpeechAndFormAI.formSessionAnalytics.logAllMeasuresModalClosed(
      measuresSelected = selectedMeasures.size,
    )
  }

  /**
   * Loggt die Auswahl aus den Quickbuttons
   */
  suspend fun trackQuickButtonSelectionIfNeeded(formIdentifier: FormIdentifier, userFormFilter: UserFormFilter, currentContentState: SeniorCareSpeechUiScreenState.ContentState) {
    // A selection counts as a quick button only for a measure-group identifier combined with the
    // INCLUDE filter.
    val isQuickButtonSelection = formIdentifier is FormIdentifier.MeasureGroup &&
      userFormFilter == UserFormFilter.INCLUDE
    if (isQuickButtonSelection) {
      // Any state other than SpeechResults yields an empty list, so nothing is counted or logged.
      val currentState = currentContentState as? SeniorCareSpeechUiScreenState.ContentState.SpeechResults
      val unmatchedGroups = currentState?.formAiOutputState?.unmatchedMeasureGroups ?: emptyList()
      val selectedGroup = unmatchedGroups.find { it.groupId == formIdentifier.groupId }
      if (selectedGroup != null) {
        // The type comes from the group's first measure, so a group counts once whatever its size,
        // and an empty group is skipped.
        val measureType = selectedGroup.measures.firstOrNull()?.getUnmatchedMeasureType()
        if (measureType != null) {
          unmatchedMeasuresAddedByType[measureType] = (unmatchedMeasuresAddedByType[measureType] ?: 0) + 1
          seniorCareSpeechAndFormAI.formSessionAnalytics.logUnmatchedMeasureSelected(measureType = measureType)
          seniorCareSpeechAndFormAI.setFormEntryLabel("form-session/speech-ui-unmatched-measure", "true")
        }
      }
    }
  }

  /**
   * Loggt Suchtext-Eingaben im Measures-Modal (Dialog)
   */
  suspend fun trackSearchUsed(searchQuery: String, resultsCount: Int, totalMeasures: Int) {
    // Incremented before logging, so the summary includes this search.
    searchUsedCount++
    seniorCareSpeechAndFormAI.formSessionAnalytics.logAllMeasuresSearchUsed(
      searchQuery = searchQuery,
      resultsCount = resultsCount,
      totalMeasures = totalMeasures,
    )
  }

  /**
   * Loggt das erste Anzeigen von unmatched measures
   */
  suspend fun trackUnmatchedMeasuresShown(unmatchedMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>) {
    // Only the first call after a reset logs; later calls are ignored even if their groups differ.
    if (!unmatchedMeasuresShown) {
      unmatchedMeasuresShown = true
      val allMeasures = getAllMeasuresSorted(unmatchedMeasureGroups)
      val typeCounts = allMeasures.groupingBy { it.getUnmatchedMeasureType() }.eachCount()
      seniorCareSpeechAndFormAI.formSessionAnalytics.logUnmatchedMeasuresShown(
        unmatchedMeasureCount = allMeasures.size,
        plannedCount = typeCounts[UnmatchedMeasureType.PLANNED] ?: 0,
        adHocCount = typeCounts[UnmatchedMeasureType.AD_HOC] ?: 0,
        withoutTimeCount = typeCounts[UnmatchedMeasureType.WITHOUT_TIME] ?: 0,
      )
    }
  }
}
