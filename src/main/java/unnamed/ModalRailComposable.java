/*
 * Captures nine values so that one of three composable calls can run later as a Function2 of
 * Composer and change mask. Kinds 0 and 1 hand all nine values, as MutableState, to the
 * care-report and senior-care speech UI preview functions. Any other kind treats them as the parts
 * of a modal wide navigation rail and passes them to DefaultModalWideNavigationRailOverride.j. The
 * slots are untyped, so the caller must fill them in the order and with the types that the chosen
 * branch casts to.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ModalRailComposable implements Function2 {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  public final Object seventh;
  public final Object eighth;
  /**
   * Typed as State because the rail branch passes it without a cast; the preview branches still
   * narrow it to MutableState.
   */
  public final State stateValue;

  public ModalRailComposable(Object first, Object second, Object third, Object fourth, Object fifth,
      Object sixth, Object seventh, Object eighth, State stateValue, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
    this.stateValue = stateValue;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    int kind = this.kind;
    State stateValue = this.stateValue;
    Object eighth = this.eighth;
    Object seventh = this.seventh;
    Object sixth = this.sixth;
    Object fifth = this.fifth;
    Object fourth = this.fourth;
    Object third = this.third;
    Object second = this.second;
    Object first = this.first;
    switch(kind) {
      case 0: {
        // Every one of the nine values must be a MutableState here; a plain State in stateValue
        // fails the cast with ClassCastException.
        return CareReportFormCardKt.renderCareReportPreviewStates((MutableState) first, (MutableState) second, (MutableState) third, (MutableState) fourth, (MutableState) fifth, (MutableState) sixth, (MutableState) seventh, (MutableState) eighth, (MutableState) stateValue, (Composer) o, (Integer) o1);
      }
      case 1: {
        return SeniorCareSpeechUiPreviewKt.previewControls((MutableState) first, (MutableState) second, (MutableState) third, (MutableState) fourth, (MutableState) fifth, (MutableState) sixth, (MutableState) seventh, (MutableState) eighth, (MutableState) stateValue, (Composer) o, (Integer) o1);
      }
      // Slot order for the rail: scope, override scope, rail state, action, animatable, predictive
      // back state, then the two content lambdas, with stateValue passed as the ninth argument.
      default: {
        CoroutineScope scope = (CoroutineScope) first;
        ModalWideNavigationRailOverrideScope overrideScope = (ModalWideNavigationRailOverrideScope) second;
        ModalWideNavigationRailState railState = (ModalWideNavigationRailState) third;
        Function0 onAction = (Function0) fourth;
        Animatable animatable = (Animatable) fifth;
        RailPredictiveBackState predictiveBackState = (RailPredictiveBackState) sixth;
        Function1 leadingContent = (Function1) seventh;
        Function2 trailingContent = (Function2) eighth;
        // o1 is unboxed to int, so a null change mask throws NullPointerException.
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        return DefaultModalWideNavigationRailOverride.j(scope, overrideScope, railState, onAction, animatable, predictiveBackState, leadingContent, trailingContent, this.stateValue, $composer, $changed);
      }
    }
  }
}
