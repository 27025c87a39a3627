/*
 * Stores a list, a no-argument callback, a one-argument callback, a Modifier and two int values.
 * invoke forwards all of them, followed by the Composer and change value it receives, to one of
 * four composable functions picked by the case index. The two constructors produce identical
 * fields and differ only in the order of the two callback parameters.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.inspection.HandsfreeRecordingsListKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.AddAssessmentModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureButtonKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** R8-merged composable lambdas that recompose a list component with its callbacks and modifier. */
public final class ListComposableLambdaDispatcher implements Function2 {
  /**
   * 0 to 2 each select one function; any other value, such as 3 or -1, reaches
   * unmatchedMeasureButtonAdapter.
   */
  public final int caseIndex;
  public final List items;
  public final Function0 onAction;
  public final Function1 onChange;
  public final Modifier modifier;
  public final int changed;
  public final int changedExtra;

  public ListComposableLambdaDispatcher(List items, Function0 onAction, Function1 onChange, Modifier modifier, int changed, int changedExtra, int caseIndex) {
    this.caseIndex = caseIndex;
    this.items = items;
    this.onAction = onAction;
    this.onChange = onChange;
    this.modifier = modifier;
    this.changed = changed;
    this.changedExtra = changedExtra;
  }

  @Override
  public final Object invoke(final Object composerAny, final Object changedAny) {
    switch (caseIndex) {
      case 0: {
        return AddAssessmentModalKt.invokeAddAssessmentModalContent(items, onAction, onChange, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 1: {
        return HandsfreeRecordingsListKt.updateHandsfreeRecordingsList(items, onAction, onChange, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      case 2: {
        return SeniorCareReportAIErrorModalKt.updateContent(items, onAction, onChange, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
      default: {
        return UnmatchedMeasureButtonKt.unmatchedMeasureButtonAdapter(items, onAction, onChange, modifier, this.changed, this.changedExtra, (Composer) composerAny, (Integer) changedAny);
      }
    }
  }

  /**
   * Because Function0 and Function1 are distinct types, overload resolution can tell this
   * constructor from the first even though both take seven arguments; the resulting fields are the
   * same.
   */
  public ListComposableLambdaDispatcher(List items, Function1 onChange, Function0 onAction, Modifier modifier, int changed, int changedExtra, int caseIndex) {
    this.caseIndex = caseIndex;
    this.items = items;
    this.onChange = onChange;
    this.onAction = onAction;
    this.modifier = modifier;
    this.changed = changed;
    this.changedExtra = changedExtra;
  }
}
