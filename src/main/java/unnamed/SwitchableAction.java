/*
 * Packs a boolean and two objects as a no-argument action. On invoke, they are forwarded to one of
 * six functions chosen by kind, and that function's result is returned. The two objects are
 * untyped and cast in each branch, so what is stored must match the kind, or invoke throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class SwitchableAction implements Function0 {
  public final int kind;
  public final Object first;
  public final Object second;
  public final boolean flag;

  /**
   * Fixes kind to 3 for the NavController branch.
   */
  public SwitchableAction(NavController.NavControllerNavigatorState first, NavBackStackEntry second, boolean flag) {
    this.kind = 3;
    this.first = first;
    this.second = second;
    this.flag = flag;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Object second = this.second;
    Object first = this.first;
    boolean flag = this.flag;
    switch(kind) {
      case 0: {
        return CareAssessmentFormCardContentKt.toggleExpandedGroup(flag, (String) first, (MutableState) second);
      }
      case 1: {
        return Http2Connection.ReaderRunnable.d((Http2Connection.ReaderRunnable) first, flag, (Settings) second);
      }
      case 2: {
        return MultipleChoiceQuestionKt.b(flag, (Answer) first, (Function1) second);
      }
      case 3: {
        return NavController.NavControllerNavigatorState.b((NavController.NavControllerNavigatorState) first, (NavBackStackEntry) second, flag);
      }
      case 4: {
        return NavigationDrawerKt.b(flag, (DrawerState) first, (CoroutineScope) second);
      }
      default: {
        return SpeechResultsKt.onSubmitOrReveal(flag, (Function1) first, (MutableState) second);
      }
    }
  }

  /**
   * Fixes kind to 1; the flag sits between the two objects in the argument order, unlike the field
   * order.
   */
  public SwitchableAction(Http2Connection.ReaderRunnable first, boolean flag, Settings second) {
    this.kind = 1;
    this.first = first;
    this.flag = flag;
    this.second = second;
  }

  /**
   * General form for the other kinds: 0 expects a String and a MutableState, 2 an Answer and a
   * Function1, 4 a DrawerState and a CoroutineScope, and any other value falls to the default
   * branch, which expects a Function1 and a MutableState.
   */
  public SwitchableAction(boolean flag, Object first, Object second, int kind) {
    this.kind = kind;
    this.flag = flag;
    this.first = first;
    this.second = second;
  }
}
