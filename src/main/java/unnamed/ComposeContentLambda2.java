/*
 * Holds the arguments of one of fifteen composables and re-calls that composable when invoke gets
 * a Composer and an Integer. All targets share five Object slots plus modifier, flag and two ints.
 * Each typed constructor fixes one kind and writes its parameters into the slots. The matching
 * case in invoke casts the slots back and passes them in that same parameter order. The
 * ten-argument constructor takes kind explicitly and is the only way to get kinds 2 and 3. A
 * non-null slot of the wrong type for its kind fails with ClassCastException in invoke.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags;
import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt;
import de.daldaro.core.mobile.inspection.HandsfreePendingModalState;
import de.daldaro.core.mobile.ui.SpeechButtonAlignment;
import de.daldaro.core.mobile.ui.button.FloatingButtonMenuAlignment;
import de.daldaro.core.mobile.ui.button.FloatingButtonMenuKt;
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle;
import de.daldaro.core.mobile.ui.components.settings.ClickableSettingsRowKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundDimensionsCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundPhotosSectionKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;
import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.gate.SharedGatesKt;
import de.daldaro.sdk.components.gate.SharedGatesViewState;
import de.daldaro.sdk.userprofile.ui.UserProfileErrorScreenKt;

import io.intercom.android.sdk.m5.conversation.states.GroupingPosition;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

public final class ComposeContentLambda2 implements Function2 {
  // Selects which composable is re-invoked.
  public final int kind;

  /**
   * First slot, typed by kind: a SliderState for kind 11, a Function0 for kinds 6 and 9, a List
   * for kind 1.
   */
  public final Object first;

  /**
   * Second slot, typed by kind: SliderColors for kind 11, PullToRefreshState for kind 9, a List
   * for kind 14.
   */
  public final Object second;

  /**
   * Fourth slot: a Function1 in nine of the fifteen kinds, but a Function3, a button style or an
   * Alignment.Horizontal in others.
   */
  public final Object fourth;

  /**
   * Passed at a position that depends on kind: first for kind 1, second for kind 11, seventh for
   * kinds 0, 7, 12, 13 and 14.
   */
  public final Modifier modifier;

  /**
   * Every target takes exactly this one boolean; kinds 6 and 9 pass it as their first argument.
   */
  public final boolean flag;

  /**
   * Third slot: a String for kinds 3, 5, 7 and 12, a List for kind 1, a Function0 for kinds 4 and
   * 8.
   */
  public final Object third;

  /**
   * Fifth slot: a Function2 for kinds 4, 6, 10 and 12, but a LocalDateTime for kind 0 and a String
   * for kinds 1 and 8.
   */
  public final Object fifth;

  /**
   * Passed unchanged, together with defaults, as the two ints placed directly before the Composer
   * in every call.
   */
  public final int changed;

  /**
   * Distinct from the Integer handed to invoke, which is unboxed and passed after the Composer.
   */
  public final int defaults;

  /**
   * Kind 11: the parameters land in first, modifier, flag, second, third, fourth and fifth, which
   * is exactly the order case 11 passes them to SliderKt.D.
   */
  public ComposeContentLambda2(SliderState sliderState,
      Modifier modifier,
      boolean flag,
      SliderColors sliderColors,
      MutableInteractionSource mutableInteractionSource,
      Function3 function3,
      Function3 secondFunction3,
      int changed,
      int defaults) {
    this.kind = 11;
    this.first = sliderState;
    this.modifier = modifier;
    this.flag = flag;
    this.second = sliderColors;
    this.third = mutableInteractionSource;
    this.fourth = function3;
    this.fifth = secondFunction3;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    switch (this.kind) {
      case 0:
        // Kind 0 maps first through fifth straight through, then flag and modifier.
        return AssessmentFormCardKt.s((SeniorCareForm.AssessmentForm) this.first, (SeniorCareFormValidation.AssessmentValidation) this.second, (SeniorCareFormConfig.Assessment) this.third, (Function1) this.fourth, (LocalDateTime) this.fifth, this.flag, this.modifier, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 1:
        // Modifier comes first here; the String is read from fifth and the callback from fourth,
        // giving the order lists, String, flag, callback.
        return AttributeCollectorCardKt.c(this.modifier, (List) this.first, (List) this.second, (List) this.third, (String) this.fifth, this.flag, (Function1) this.fourth, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 2:
        // No typed constructor sets kind 2 or 3. Both come from the ten-argument constructor,
        // whose order (first, second, modifier, flag, third, fourth, fifth) is the one these two
        // calls use.
        return ButtonGroupDefaults.e((ButtonGroupDefaults) this.first, (ButtonGroupMenuState) this.second, this.modifier, this.flag, (Shape) this.third, (IconButtonColors) this.fourth, (MutableInteractionSource) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 3:
        // Same slot order as case 2, with third read as a String and fourth and fifth as
        // Function3.
        return ClickableSettingsRowKt.k((String) this.first, (Function0) this.second, this.modifier, this.flag, (String) this.third, (Function3) this.fourth, (Function3) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 4:
        // The Function1 is read from fourth but passed third, ahead of modifier and of the
        // Function0 held in third.
        return ContextMenuAreaKt.e((ContextMenuState) this.first, (Function0) this.second, (Function1) this.fourth, this.modifier, this.flag, (Function0) this.third, (Function2) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 5:
        return FinAnswerRowKt.a((Part) this.first, (GroupingPosition) this.second, this.modifier, (String) this.third, (Function1) this.fourth, this.flag, (Function0) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 6:
        // The boolean leads, then the two lambdas from first and second, then modifier.
        return FloatingButtonMenuKt.e(this.flag, (Function0) this.first, (Function2) this.second, this.modifier, (FloatingButtonMenuAlignment) this.third, (Alignment.Horizontal) this.fourth, (Function2) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 7:
        return HandsfreePendingModalKt.f((HandsfreePendingModalState.Result.Success) this.first, this.flag, (VehicleInspectionFormFeatureFlags) this.second, (String) this.third, (Function1) this.fourth, (List) this.fifth, this.modifier, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 8:
        return HelpModalButtonKt.c((String) this.first, (ImageVector) this.second, (Function0) this.third, this.modifier, this.flag, (DaldaroButtonStyle) this.fourth, (String) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 9:
        // As in case 6, the boolean is passed first and the Function0 second.
        return PullToRefreshKt.b(this.flag, (Function0) this.first, this.modifier, (PullToRefreshState) this.second, (Alignment) this.third, (Function3) this.fourth, (Function3) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 10:
        // fourth (Function1) goes before modifier, while third (SpeechButtonAlignment) goes after
        // it.
        return SharedGatesKt.i((SharedGatesViewState) this.first, (GateButtonBar) this.second, (Function1) this.fourth, this.modifier, (SpeechButtonAlignment) this.third, this.flag, (Function2) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 11:
        return SliderKt.D((SliderState) this.first, this.modifier, this.flag, (SliderColors) this.second, (MutableInteractionSource) this.third, (Function3) this.fourth, (Function3) this.fifth, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 12:
        return UserProfileErrorScreenKt.a((String) this.first, (String) this.second, (String) this.third, this.flag, (Function1) this.fourth, (Function2) this.fifth, this.modifier, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 13:
        // The validation is read from fifth but passed fourth, ahead of flag and the Function1
        // from fourth.
        return WoundDimensionsCardKt.b((SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData) this.first, (SeniorCareNamingConfig) this.second, (SeniorCareFormConfig.WoundDevelopment) this.third, (SeniorCareFormValidation.WoundDevelopmentValidation) this.fifth, this.flag, (Function1) this.fourth, this.modifier, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      // Kind 14 and any value outside 0..14 reach here; the three Function1 slots are passed in
      // the order fourth, third, fifth.
      default:
        return WoundPhotosSectionKt.b((String) this.first, this.flag, (List) this.second, (Function1) this.fourth, (Function1) this.third, (Function1) this.fifth, this.modifier, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
    }
  }

  /**
   * Kind 4: the second Function0 goes to third and the Function1 to fourth; case 4 puts them back
   * into this parameter order.
   */
  public ComposeContentLambda2(ContextMenuState contextMenuState,
      Function0 function0,
      Function1 function1,
      Modifier modifier,
      boolean flag,
      Function0 secondFunction0,
      Function2 function2,
      int changed,
      int defaults) {
    this.kind = 4;
    this.first = contextMenuState;
    this.second = function0;
    this.fourth = function1;
    this.modifier = modifier;
    this.flag = flag;
    this.third = secondFunction0;
    this.fifth = function2;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 1: the String is kept in fifth and the callback in fourth so that case 1 can restore this
   * order.
   */
  public ComposeContentLambda2(Modifier modifier,
      List firstList,
      List secondList,
      List thirdList,
      String text,
      boolean flag,
      Function1 function1,
      int changed,
      int defaults) {
    this.kind = 1;
    this.modifier = modifier;
    this.first = firstList;
    this.second = secondList;
    this.third = thirdList;
    this.fifth = text;
    this.flag = flag;
    this.fourth = function1;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 7: the non-Modifier values fill first through fifth in parameter order, and modifier
   * comes last as in the call.
   */
  public ComposeContentLambda2(HandsfreePendingModalState.Result.Success success,
      boolean flag,
      VehicleInspectionFormFeatureFlags vehicleInspectionFormFeatureFlags,
      String text,
      Function1 function1,
      List list,
      Modifier modifier,
      int changed,
      int defaults) {
    this.kind = 7;
    this.first = success;
    this.flag = flag;
    this.second = vehicleInspectionFormFeatureFlags;
    this.third = text;
    this.fourth = function1;
    this.fifth = list;
    this.modifier = modifier;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 0: the same straight mapping as kind 7, with the LocalDateTime in fifth.
   */
  public ComposeContentLambda2(SeniorCareForm.AssessmentForm assessmentForm,
      SeniorCareFormValidation.AssessmentValidation validation,
      SeniorCareFormConfig.Assessment assessmentConfig,
      Function1 function1,
      LocalDateTime localDateTime,
      boolean flag,
      Modifier modifier,
      int changed,
      int defaults) {
    this.kind = 0;
    this.first = assessmentForm;
    this.second = validation;
    this.third = assessmentConfig;
    this.fourth = function1;
    this.fifth = localDateTime;
    this.flag = flag;
    this.modifier = modifier;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 13: validation goes to fifth and the callback to fourth, so case 13 must read them
   * swapped to keep this order.
   */
  public ComposeContentLambda2(SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData woundDevelopmentData,
      SeniorCareNamingConfig naming,
      SeniorCareFormConfig.WoundDevelopment config,
      SeniorCareFormValidation.WoundDevelopmentValidation validation,
      boolean flag,
      Function1 function1,
      Modifier modifier,
      int changed,
      int defaults) {
    this.kind = 13;
    this.first = woundDevelopmentData;
    this.second = naming;
    this.third = config;
    this.fifth = validation;
    this.flag = flag;
    this.fourth = function1;
    this.modifier = modifier;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 10: the Function1 is stored in fourth and the alignment in third, matching their
   * positions on either side of modifier.
   */
  public ComposeContentLambda2(SharedGatesViewState sharedGatesViewState,
      GateButtonBar gateButtonBar,
      Function1 function1,
      Modifier modifier,
      SpeechButtonAlignment speechButtonAlignment,
      boolean flag,
      Function2 function2,
      int changed,
      int defaults) {
    this.kind = 10;
    this.first = sharedGatesViewState;
    this.second = gateButtonBar;
    this.fourth = function1;
    this.modifier = modifier;
    this.third = speechButtonAlignment;
    this.flag = flag;
    this.fifth = function2;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 5: the String goes to third, the Function1 to fourth and the trailing Function0 to fifth.
   */
  public ComposeContentLambda2(Part part,
      GroupingPosition groupingPosition,
      Modifier modifier,
      String text,
      Function1 function1,
      boolean flag,
      Function0 function0,
      int changed,
      int defaults) {
    this.kind = 5;
    this.first = part;
    this.second = groupingPosition;
    this.modifier = modifier;
    this.third = text;
    this.fourth = function1;
    this.flag = flag;
    this.fifth = function0;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Stores the slots without checking their types. It is the only constructor that yields kinds 2
   * and 3, and kind 14 or an unknown value sends invoke to the default case.
   */
  public ComposeContentLambda2(Object first,
      Object second,
      Modifier modifier,
      boolean flag,
      Object third,
      Object fourth,
      Object fifth,
      int changed,
      int defaults,
      int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.modifier = modifier;
    this.flag = flag;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 8: three values before modifier and flag, then the style in fourth and the second String
   * in fifth.
   */
  public ComposeContentLambda2(String text,
      ImageVector imageVector,
      Function0 function0,
      Modifier modifier,
      boolean flag,
      DaldaroButtonStyle variant,
      String secondText,
      int changed,
      int defaults) {
    this.kind = 8;
    this.first = text;
    this.second = imageVector;
    this.third = function0;
    this.modifier = modifier;
    this.flag = flag;
    this.fourth = variant;
    this.fifth = secondText;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 12: the three Strings fill first through third, and modifier is passed last.
   */
  public ComposeContentLambda2(String text,
      String secondText,
      String thirdText,
      boolean flag,
      Function1 function1,
      Function2 buttonLayout,
      Modifier modifier,
      int changed,
      int defaults) {
    this.kind = 12;
    this.first = text;
    this.second = secondText;
    this.third = thirdText;
    this.flag = flag;
    this.fourth = function1;
    this.fifth = buttonLayout;
    this.modifier = modifier;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 14: the three Function1 values go to fourth, third and fifth, so the default case reads
   * them back in this parameter order.
   */
  public ComposeContentLambda2(String text,
      boolean flag,
      List list,
      Function1 function1,
      Function1 secondFunction1,
      Function1 thirdFunction1,
      Modifier modifier,
      int changed,
      int defaults) {
    this.kind = 14;
    this.first = text;
    this.flag = flag;
    this.second = list;
    this.fourth = function1;
    this.third = secondFunction1;
    this.fifth = thirdFunction1;
    this.modifier = modifier;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 9: the boolean is stored first and the Function0 in first, matching the leading order of
   * PullToRefreshKt.b.
   */
  public ComposeContentLambda2(boolean flag,
      Function0 function0,
      Modifier modifier,
      PullToRefreshState state,
      Alignment indicatorAlignment,
      Function3 function3,
      Function3 secondFunction3,
      int changed,
      int defaults) {
    this.kind = 9;
    this.flag = flag;
    this.first = function0;
    this.modifier = modifier;
    this.second = state;
    this.third = indicatorAlignment;
    this.fourth = function3;
    this.fifth = secondFunction3;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 6: the Function0 and the first Function2 fill first and second, and the alignments fill
   * third and fourth.
   */
  public ComposeContentLambda2(boolean flag,
      Function0 function0,
      Function2 function2,
      Modifier modifier,
      FloatingButtonMenuAlignment floatingButtonMenuAlignment,
      Alignment.Horizontal contentHorizontalAlignment,
      Function2 secondFunction2,
      int changed,
      int defaults) {
    this.kind = 6;
    this.flag = flag;
    this.first = function0;
    this.second = function2;
    this.modifier = modifier;
    this.third = floatingButtonMenuAlignment;
    this.fourth = contentHorizontalAlignment;
    this.fifth = secondFunction2;
    this.changed = changed;
    this.defaults = defaults;
  }
}
