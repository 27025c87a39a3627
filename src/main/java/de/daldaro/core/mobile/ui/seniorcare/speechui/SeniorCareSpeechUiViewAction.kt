/*
 * Declares the closed set of actions the senior care speech screen can dispatch as ViewAction
 * values. Actions without data are data objects, which compare equal only to themselves and print
 * by name. Actions with data are data classes, whose equality and copy follow their constructor
 * fields.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.viewmodel.ViewAction

/**
 * Because the interface is sealed, the compiler knows every implementation. A when over an action
 * can then be exhaustive without an else branch, and adding an action makes each such when handle
 * it.
 */
sealed interface SeniorCareSpeechUiViewAction : ViewAction {
  data object Submit : SeniorCareSpeechUiViewAction
  data class ShowAllMeasuresModal(val matchableMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>) : SeniorCareSpeechUiViewAction
  data object CloseSubmitErrorModal : SeniorCareSpeechUiViewAction
  data object ScrimClick : SeniorCareSpeechUiViewAction
  data object Discard : SeniorCareSpeechUiViewAction
  /**
   * The properties map holds values typed as Any, so their types are not checked here.
   */
  data class SpeechTextEditorLogUserAnalytics(val event: String, val properties: Map<String, Any>) : SeniorCareSpeechUiViewAction
  data class UpdateState(val update: UpdateUserState) : SeniorCareSpeechUiViewAction
  data object SpeechTextEditorSpeechReset : SeniorCareSpeechUiViewAction
  data class AddAssessment(val formIdentifier: FormIdentifier.Assessment) : SeniorCareSpeechUiViewAction
  data object ShowAddAssessmentModal : SeniorCareSpeechUiViewAction
  data object CloseAddAssessmentModal : SeniorCareSpeechUiViewAction
  data class SetUserFormFilter(val formIdentifier: FormIdentifier, val userFormFilter: UserFormFilter) : SeniorCareSpeechUiViewAction
  /**
   * Claim and release both carry an editorId string, so a release can be matched to its claim by
   * comparing that string.
   */
  data class SpeechTextEditorClaimSpeechButton(val editorId: String) : SeniorCareSpeechUiViewAction
  data class SpeechTextEditorReleaseSpeechButton(val editorId: String) : SeniorCareSpeechUiViewAction
  data object NextResult : SeniorCareSpeechUiViewAction
  data object PrevResult : SeniorCareSpeechUiViewAction
  data class UnmatchedMeasuresShown(val unmatchedMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>) : SeniorCareSpeechUiViewAction
  /**
   * Carries both the result count and the total, so a ratio such as 3 of 40 measures can be
   * derived from one action.
   */
  data class AllMeasuresSearchUsed(val searchQuery: String, val resultsCount: Int, val totalMeasures: Int) : SeniorCareSpeechUiViewAction
  data class FinishUnmatchedMeasureSelection(val selectedMeasures: List<MeasureConfig>, val measuresWithSearchInfo: Map<String, Boolean>) : SeniorCareSpeechUiViewAction
  data object CloseUnmatchedMeasureModal : SeniorCareSpeechUiViewAction
  data class AcceptSuggestion(val suggestionState: SeniorCareFormAI.SeniorCareSuggestionState) : SeniorCareSpeechUiViewAction
  /**
   * The reason is nullable, so an error can be reported with no text.
   */
  data class ReportError(val reason: String?) : SeniorCareSpeechUiViewAction
  data object ShowResidentSelection : SeniorCareSpeechUiViewAction
  data class ManuallySelectResident(val residentId: String) : SeniorCareSpeechUiViewAction
  data object CloseResidentSelection : SeniorCareSpeechUiViewAction
}
