/*
 * Turns a kind number into a stateless Function1. invoke casts its argument to the type the chosen
 * target expects and returns that target's result, so one class covers twenty-nine cases and a
 * fallback. Nothing besides kind is captured, so instances with the same kind behave the same.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Dp;

import com.skydoves.flexible.core.SwipeableV2Kt;
import com.skydoves.flexible.core.SwipeableV2State;

import de.daldaro.core.datastore.StoreWithAsyncWrite;
import de.daldaro.core.mobile.speech.SwipeCardKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoViewModel;
import de.daldaro.core.mobile.ui.modeldownload.SpeechUiModelDownloadCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SpeechUiResidentSelectorKt;
import de.daldaro.core.shared.tracing.SpanBuilder;

import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Function1 that forwards its argument to one of several single-argument
 * callbacks, selected by kind.
 */
public final class SingleArgDispatcher2 implements Function1 {
  public final int kind;

  public SingleArgDispatcher2(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(final Object value) {
    // There is no default branch and every case returns, so only kinds outside 0 to 28, negative
    // ones included, get past the switch.
    switch (this.kind) {
      case 0:
        // Kinds 0 to 4 all go to SpeechTextEditorKt, with a FocusState, Dp, Float or Boolean
        // argument.
        return SpeechTextEditorKt.s0((FocusState)value);
      case 1:
        return SpeechTextEditorKt.x((Dp)value);
      case 2:
        return SpeechTextEditorKt.I0((FocusState)value);
      case 3:
        return SpeechTextEditorKt.q1((Float)value);
      case 4:
        return SpeechTextEditorKt.W((Boolean)value);
      case 5:
        return SpeechUiModelDownloadCardKt.g((ModelDownloadInfoViewModel.Action)value);
      case 6:
        return SpeechUiResidentSelectorKt.e((AnimatedContentTransitionScope)value);
      case 7:
        // Kinds 7, 8, 9 and 11 take a SemanticsPropertyReceiver.
        return SplitButtonDefaults.r((SemanticsPropertyReceiver)value);
      case 8:
        return SplitButtonDefaults.g((SemanticsPropertyReceiver)value);
      case 9:
        return SplitButtonDefaults.e((SemanticsPropertyReceiver)value);
      case 10:
        return StoreWithAsyncWrite.b((SpanBuilder)value);
      case 11:
        return SurfaceKt.e((SemanticsPropertyReceiver)value);
      case 12:
        // Kinds 12 to 17 go to SurveyComponentKt, with a String, a SecondaryCta or a
        // CoroutineScope depending on the case.
        return SurveyComponentKt.j((String)value);
      case 13:
        return SurveyComponentKt.e((SurveyState.Content.SecondaryCta)value);
      case 14:
        return SurveyComponentKt.d((CoroutineScope)value);
      case 15:
        return SurveyComponentKt.i((String)value);
      case 16:
        return SurveyComponentKt.k((CoroutineScope)value);
      case 17:
        return SurveyComponentKt.g((String)value);
      case 18:
        return SurveyCtaButtonComponentKt.g((SurveyState.Content.SecondaryCta)value);
      case 19:
        return SurveyTopBarComponentKt.e((DrawScope)value);
      case 20:
        // Kinds 20 to 22 take an AnimationScope.
        return SuspendAnimationKt.f((AnimationScope)value);
      case 21:
        return SuspendAnimationKt.i((AnimationScope)value);
      case 22:
        return SuspendAnimationKt.b((AnimationScope)value);
      case 23:
        return SwipeCardKt.b((Float)value);
      case 24:
        // Kinds 24 to 27 take a SwipeToDismissBoxValue; kind 27 goes to SwipeToDismissBoxState
        // instead of SwipeToDismissBoxKt.
        return SwipeToDismissBoxKt.i((SwipeToDismissBoxValue)value);
      case 25:
        return SwipeToDismissBoxKt.b((SwipeToDismissBoxValue)value);
      case 26:
        return SwipeToDismissBoxKt.e((SwipeToDismissBoxValue)value);
      case 27:
        return SwipeToDismissBoxState.b((SwipeToDismissBoxValue)value);
      case 28:
        // Kind 28 passes the value without a cast, so any type, including null, reaches
        // SwipeableV2Kt.f.
        return SwipeableV2Kt.f(value);
    }

    // The fallback also receives the value uncast, like case 28.
    return SwipeableV2State.b(value);
  }
}
