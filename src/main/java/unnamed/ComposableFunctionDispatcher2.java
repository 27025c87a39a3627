/*
 * Routes a single-argument callback to one of thirty target functions, chosen by a selector fixed
 * at construction. Each call casts the argument to the type its target expects and returns
 * whatever the target returns. The caller must therefore pass an argument that matches the
 * selector, or a ClassCastException is thrown. The targets live in several UI modules and take a
 * String, an action or state object, an Integer, a defect value, a form identifier or a
 * LazyListScope.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.ComposableSingletons$RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.ComposableSingletons$SearchableListModalKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.ComposableSingletons$RecordingsContentKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsAction;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ComposableSingletons$ProcessTaskItemKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$ReportAIErrorButtonKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$ReportAIErrorModalKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.components.ComposableSingletons$ScrollbarKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$SectionPreviewKt;
import de.daldaro.core.mobile.ui.components.sort.ComposableSingletons$SegmentedSortButtonKt;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonState;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ComposableSingletons$ResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.ComposableSingletons$SeniorCareSpeechUIKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiViewAction;
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState;
import de.daldaro.sdk.components.seniorcare.ComposableSingletons$SeniorCareSpeechButtonAndIndicatorsKt;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewAction;
import de.daldaro.sdk.hospital.formai.HospitalFormAI;
import de.daldaro.sdk.hospital.ui.components.gate.ComposableSingletons$SelectFormGateKt;

import kotlin.jvm.functions.Function1;

public final class ComposableFunctionDispatcher2
    implements kotlin.jvm.functions.Function1 {
  /**
   * Picks the branch in invoke; values 0 to 28 each have their own case, and every other value,
   * negative ones included, falls to the default.
   */
  public final int selector;

  public ComposableFunctionDispatcher2(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke(Object input) {
    // Example: selector 8 casts the input to RecordingsAction and calls ignoreStringInPlayPause,
    // while selector 40 reaches the default and casts it to SeniorCareSpeechUiViewAction. A null
    // input passes every cast here and reaches the target as null.
    switch (this.selector) {
      // Cases 0 through 7 all go to the same ProcessTaskItem module and all expect a String input.
      case 0:
        return ComposableSingletons$ProcessTaskItemKt.ignoreStringInDefaultLabel((String) input);
      case 1:
        return ComposableSingletons$ProcessTaskItemKt.ignoreStringInSkippedPreview((String) input);
      case 2:
        return ComposableSingletons$ProcessTaskItemKt.ignoreStringInSkippedLabel((String) input);
      case 3:
        return ComposableSingletons$ProcessTaskItemKt.ignoreStringInUpdateSixLabel((String) input);
      case 4:
        return ComposableSingletons$ProcessTaskItemKt.ignoreStringInUpdateSixPreview((String) input);
      case 5:
        return ComposableSingletons$ProcessTaskItemKt.ignoreStringInErrorPreview((String) input);
      case 6:
        return ComposableSingletons$ProcessTaskItemKt.ignoreStringInFlaggedLabel((String) input);
      case 7:
        return ComposableSingletons$ProcessTaskItemKt.ignoreStringInFlaggedPreview((String) input);
      case 8:
        // Cases 8 and 9 share the RecordingsAction argument type.
        return ComposableSingletons$RecordingsContentKt.ignoreStringInPlayPause((RecordingsAction) input);
      case 9:
        return ComposableSingletons$RecordingsContentKt.ignoreDownloadClick((RecordingsAction) input);
      case 10:
        return ComposableSingletons$RegularMobilityDefectFormContentKt.ignoreDefectValue(
            (UpdateUserState.VehicleInspectionUserState.UserDefectValue) input);
      case 11:
        return ComposableSingletons$ReportAIErrorButtonKt.noopTextChange((String) input);
      case 12:
        return ComposableSingletons$ReportAIErrorModalKt.noopTextInput((String) input);
      case 13:
        return ComposableSingletons$ResidentSelectionModalKt.noopStringCallbackThree((String) input);
      case 14:
        return ComposableSingletons$ResidentSelectionModalKt.noopStringCallbackTwo((String) input);
      case 15:
        return ComposableSingletons$ResidentSelectionModalKt.noopStringCallback((String) input);
      case 16:
        // The input here, as in case 20, is a LazyListScope.
        return ComposableSingletons$ScrollbarKt.addItems((LazyListScope) input);
      case 17:
        return ComposableSingletons$SearchableListModalKt.onItemTapped((String) input);
      case 18:
        return ComposableSingletons$SearchableListModalKt.ignoreItem((String) input);
      case 19:
        // This is the only case that expects an Integer; any other boxed type fails the cast.
        return ComposableSingletons$SectionPreviewKt.emptyIntAction((Integer) input);
      case 20:
        return ComposableSingletons$SectionPreviewKt.buildSectionPreviewList((LazyListScope) input);
      case 21:
        return ComposableSingletons$SegmentedSortButtonKt.emptyStateCallback((SegmentedSortButtonState) input);
      case 22:
        return ComposableSingletons$SelectFormGateKt.ignoreFormSelection((HospitalFormAI.HospitalFormIdentifier) input);
      case 23:
        // Cases 23 to 25 all take a String and go to the same modal module.
        return ComposableSingletons$SeniorCareReportAIErrorModalKt.noopReasonChange((String) input);
      case 24:
        return ComposableSingletons$SeniorCareReportAIErrorModalKt.noopPresetSelect((String) input);
      case 25:
        return ComposableSingletons$SeniorCareReportAIErrorModalKt.noopTextInput((String) input);
      case 26:
        // Cases 26 to 28 share the SeniorCareSpeechButtonUiViewAction type but call three
        // different targets.
        return ComposableSingletons$SeniorCareSpeechButtonAndIndicatorsKt.ignoreButtonAction(
            (SeniorCareSpeechButtonUiViewAction) input);
      case 27:
        return ComposableSingletons$SeniorCareSpeechButtonAndIndicatorsKt.ignorePreviewButtonAction(
            (SeniorCareSpeechButtonUiViewAction) input);
      case 28:
        return ComposableSingletons$SeniorCareSpeechButtonAndIndicatorsKt.ignoreIndicatorButtonAction(
            (SeniorCareSpeechButtonUiViewAction) input);
      // Catches every selector not listed above, so a wrong selector is not detected here; the
      // call fails only if the input is not a SeniorCareSpeechUiViewAction.
      default:
        return ComposableSingletons$SeniorCareSpeechUIKt.ignoreViewAction((SeniorCareSpeechUiViewAction) input);
    }
  }
}
