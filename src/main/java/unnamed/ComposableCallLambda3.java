/*
 * Holds the arguments of one of fifteen composable calls, numbered 0 to 14 by kind, in shared
 * untyped slots. This lets a single Function2 class replay any of them when invoked with a
 * Composer and an Integer. Each constructor fills the slots for particular kinds. invoke casts
 * every slot back to the type its target expects and forwards the captured changed and defaults
 * ints ahead of the two invoke arguments. A constructor's slot assignments must match the casts in
 * its case, because slot names do not follow argument positions.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChart;
import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChartHostKt;
import com.patrykandpatrick.vico.multiplatform.cartesian.VicoScrollState;
import com.patrykandpatrick.vico.multiplatform.cartesian.VicoZoomState;
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartModelProducer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePillKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;
import de.daldaro.core.mobile.ui.speechui.views.RetryableFormErrorBoxKt;
import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.gate.PermissionGateKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.models.AiAnswerInfo;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.time.Duration;

import kotlinx.datetime.LocalDateTime;

public final class ComposableCallLambda3 implements Function2 {
   // selects which composable this lambda restarts
   public final int kind;
   public final Modifier modifier;
   /**
    * The slots first to sixth are typed Object because the same slot holds different types per
    * kind, for example a Function0 in kind 8 but a CartesianChart in kind 1. The real type is
    * checked only by the casts in invoke.
    */
   public final Object first;
   public final Object second;
   /**
    * Every target takes this boolean, but in a different position per kind: third for kind 0,
    * seventh for kind 1.
    */
   public final boolean flag;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   /**
    * Both ints are forwarded unchanged to every target, always just before the Composer and the
    * invoke Integer.
    */
   public final int changed;
   public final int defaults;

   /**
    * Kind 2 stores the ToggleableState in second and the Function0 in first. Case 2 reads them
    * back in that swapped order, passing second before first.
    */
   public ComposableCallLambda3(ToggleableState second, Function0 first, Stroke third, Stroke fourth, Modifier modifier, boolean flag, CheckboxColors sixth, MutableInteractionSource fifth, int changed, int defaults) {
      this.kind = 2;
      this.second = second;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
      this.modifier = modifier;
      this.flag = flag;
      this.sixth = sixth;
      this.fifth = fifth;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 8: the slots follow the argument order of case 8, first through sixth.
    */
   public ComposableCallLambda3(Function0 first, IconButtonShapes second, Modifier modifier, boolean flag, IconButtonColors third, BorderStroke fourth, MutableInteractionSource fifth, Function2 sixth, int changed, int defaults) {
      this.kind = 8;
      this.first = first;
      this.second = second;
      this.modifier = modifier;
      this.flag = flag;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 13: first holds a Function0 and second holds the leading String. Case 13 passes second,
    * first and third before flag and modifier.
    */
   public ComposableCallLambda3(String second, Function0 first, Function0 third, boolean flag, Modifier modifier, String fourth, String fifth, String sixth, int changed, int defaults) {
      this.kind = 13;
      this.second = second;
      this.first = first;
      this.third = third;
      this.flag = flag;
      this.modifier = modifier;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 1: the AnimationSpec sits in fifth and the trailing Function3 in sixth.
    */
   public ComposableCallLambda3(CartesianChart first, CartesianChartModelProducer second, Modifier modifier, VicoScrollState third, VicoZoomState fourth, AnimationSpec fifth, boolean flag, Function3 sixth, int changed, int defaults) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.modifier = modifier;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.flag = flag;
      this.sixth = sixth;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 5: the two Duration values go in third and fourth, and the String in fifth, ahead of the
    * Function1 in sixth.
    */
   public ComposableCallLambda3(LocalDateTime first, LocalDateTime second, boolean flag, Duration third, Duration fourth, Modifier modifier, String fifth, Function1 sixth, int changed, int defaults) {
      this.kind = 5;
      this.first = first;
      this.second = second;
      this.flag = flag;
      this.third = third;
      this.fourth = fourth;
      this.modifier = modifier;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 14 is reached through the default branch of invoke. Here sixth holds the Function3 and
    * fifth the Function2, and the call passes sixth before fifth.
    */
   public ComposableCallLambda3(String second, Function1 third, Function0 first, Modifier modifier, boolean flag, Function0 fourth, Function3 sixth, Function2 fifth, int changed, int defaults) {
      this.kind = 14;
      this.second = second;
      this.third = third;
      this.first = first;
      this.modifier = modifier;
      this.flag = flag;
      this.fourth = fourth;
      this.sixth = sixth;
      this.fifth = fifth;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 12: first holds the Function0 that case 12 passes in fourth place, after second, third
    * and flag.
    */
   public ComposableCallLambda3(String second, String third, boolean flag, Function0 first, Function0 fourth, Modifier modifier, GateButtonBar fifth, Function2 sixth, int changed, int defaults) {
      this.kind = 12;
      this.second = second;
      this.third = third;
      this.flag = flag;
      this.first = first;
      this.fourth = fourth;
      this.modifier = modifier;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 6: fifth holds a boxed Long, so it may be null. The Function0 in first is passed last,
    * just before changed.
    */
   public ComposableCallLambda3(List second, String third, Modifier modifier, String fourth, Long fifth, AiAnswerInfo sixth, boolean flag, Function0 first, int changed, int defaults) {
      this.kind = 6;
      this.second = second;
      this.third = third;
      this.modifier = modifier;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.flag = flag;
      this.first = first;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 7: first and second both hold Function1 values, and so do fourth and fifth. Swapping
    * either pair would still pass the casts but hand each callback to the wrong parameter.
    */
   public ComposableCallLambda3(boolean flag, Function1 first, Modifier modifier, Function1 second, Alignment third, Function1 fourth, Function1 fifth, Function3 sixth, int changed, int defaults) {
      this.kind = 7;
      this.flag = flag;
      this.first = first;
      this.modifier = modifier;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * The caller supplies the kind, which must be 3 or 4. Case 3 casts first to DatePickerState and
    * case 4 casts it to DateRangePickerState; both cases cast the other slots the same way.
    */
   public ComposableCallLambda3(Object first, Modifier modifier, DatePickerFormatter second, DatePickerColors third, Function2 fourth, Function2 fifth, boolean flag, FocusRequester sixth, int changed, int defaults, int kind) {
      this.kind = kind;
      this.first = first;
      this.modifier = modifier;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.flag = flag;
      this.sixth = sixth;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * The kind must be 0 or 9, and both cases cast second to Shape. Case 0 reads third as
    * CardColors, fourth as CardElevation and sixth as Function3, while case 9 reads them as
    * IconButtonColors, BorderStroke and Function2. The Object arguments must therefore match the
    * chosen kind.
    */
   public ComposableCallLambda3(Function0 first, Modifier modifier, boolean flag, Shape second, Object third, Object fourth, MutableInteractionSource fifth, Function sixth, int changed, int defaults, int kind) {
      this.kind = kind;
      this.first = first;
      this.modifier = modifier;
      this.flag = flag;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * The kind must be 10 or 11. For 10, third must be an Arrangement.Vertical and fourth an
    * Alignment.Horizontal; for 11 the pair is Arrangement.Horizontal and Alignment.Vertical.
    */
   public ComposableCallLambda3(Modifier modifier, LazyListState first, PaddingValues second, boolean flag, Object third, Object fourth, FlingBehavior fifth, Function1 sixth, int changed, int defaults, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.first = first;
      this.second = second;
      this.flag = flag;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // A wrong slot type shows up only here, as a ClassCastException on invoke, not at
      // construction.
      switch(this.kind) {
      case 0:
         return CardKt.e((Function0)this.first, this.modifier, this.flag, (Shape)this.second, (CardColors)this.third, (CardElevation)this.fourth, (MutableInteractionSource)this.fifth, (Function3)this.sixth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 1:
         return CartesianChartHostKt.f((CartesianChart)this.first, (CartesianChartModelProducer)this.second, this.modifier, (VicoScrollState)this.third, (VicoZoomState)this.fourth, (AnimationSpec)this.fifth, this.flag, (Function3)this.sixth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 2:
         return CheckboxKt.e((ToggleableState)this.second, (Function0)this.first, (Stroke)this.third, (Stroke)this.fourth, this.modifier, this.flag, (CheckboxColors)this.sixth, (MutableInteractionSource)this.fifth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 3:
         return DatePickerKt.j0((DatePickerState)this.first, this.modifier, (DatePickerFormatter)this.second, (DatePickerColors)this.third, (Function2)this.fourth, (Function2)this.fifth, this.flag, (FocusRequester)this.sixth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 4:
         return DateRangePickerKt.u((DateRangePickerState)this.first, this.modifier, (DatePickerFormatter)this.second, (DatePickerColors)this.third, (Function2)this.fourth, (Function2)this.fifth, this.flag, (FocusRequester)this.sixth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 5:
         return DateTimePillKt.restartDateTimePill((LocalDateTime)this.first, (LocalDateTime)this.second, this.flag, (Duration)this.third, (Duration)this.fourth, this.modifier, (String)this.fifth, (Function1)this.sixth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 6:
         return FinAnswerRowKt.i((List)this.second, (String)this.third, this.modifier, (String)this.fourth, (Long)this.fifth, (AiAnswerInfo)this.sixth, this.flag, (Function0)this.first, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 7:
         return FloatingActionButtonMenuKt.c(this.flag, (Function1)this.first, this.modifier, (Function1)this.second, (Alignment)this.third, (Function1)this.fourth, (Function1)this.fifth, (Function3)this.sixth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 8:
         return IconButtonKt.g((Function0)this.first, (IconButtonShapes)this.second, this.modifier, this.flag, (IconButtonColors)this.third, (BorderStroke)this.fourth, (MutableInteractionSource)this.fifth, (Function2)this.sixth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 9:
         return IconButtonKt.H((Function0)this.first, this.modifier, this.flag, (Shape)this.second, (IconButtonColors)this.third, (BorderStroke)this.fourth, (MutableInteractionSource)this.fifth, (Function2)this.sixth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 10:
         // Cases 10 and 11 pass the same slots in the same order; only the casts of third and
         // fourth differ.
         return LazyDslKt.d(this.modifier, (LazyListState)this.first, (PaddingValues)this.second, this.flag, (Arrangement.Vertical)this.third, (Alignment.Horizontal)this.fourth, (FlingBehavior)this.fifth, (Function1)this.sixth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 11:
         return LazyDslKt.a(this.modifier, (LazyListState)this.first, (PaddingValues)this.second, this.flag, (Arrangement.Horizontal)this.third, (Alignment.Vertical)this.fourth, (FlingBehavior)this.fifth, (Function1)this.sixth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 12:
         return PermissionGateKt.restartPermissionGate((String)this.second, (String)this.third, this.flag, (Function0)this.first, (Function0)this.fourth, this.modifier, (GateButtonBar)this.fifth, (Function2)this.sixth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      case 13:
         return RetryableFormErrorBoxKt.restartRetryableFormErrorBox((String)this.second, (Function0)this.first, (Function0)this.third, this.flag, this.modifier, (String)this.fourth, (String)this.fifth, (String)this.sixth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      // Kind 14 and every value outside 0 to 13 end up here, which casts second to String and
      // third to Function1.
      default:
         return SISConversationCardPartsKt.restartSisConversationCardParts((String)this.second, (Function1)this.third, (Function0)this.first, this.modifier, this.flag, (Function0)this.fourth, (Function3)this.sixth, (Function2)this.fifth, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      }
   }
}
