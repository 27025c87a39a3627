/*
 * Captures the arguments of a TooltipKt.c call (kind 0) or a WavyProgressIndicatorKt.a call (kind
 * 1) so a Function2 can replay it with a Composer and an Integer. The constructor that runs fixes
 * the kind. invoke casts the shared Object slots back to the types that kind's call needs and
 * passes changed and defaults ahead of the two invoke arguments.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TooltipIndicatorLambda implements Function2 {
   public final int kind;
   /**
    * first holds a TooltipScope for kind 0 and a Function0 for kind 1. second and third hold Shape
    * values for kind 0 and Stroke values for kind 1.
    */
   public final Object first;
   public final Modifier modifier;
   public final Object second;
   /**
    * The floats and longs keep their primitive types, so they are stored without boxing; both
    * kinds use all five.
    */
   public final float firstValue;
   public final Object third;
   public final long firstColor;
   public final long secondColor;
   public final float secondValue;
   public final float thirdValue;
   /**
    * Typed as kotlin.Function because kind 0 stores a Function2 and kind 1 a Function1; invoke
    * casts it to the type its kind needs.
    */
   public final Function lambda;
   public final int changed;
   public final int defaults;

   public TooltipIndicatorLambda(TooltipScope first, Modifier modifier, Shape second, float firstValue, Shape third, long firstColor, long secondColor, float secondValue, float thirdValue, Function2 lambda, int changed, int defaults) {
      this.kind = 0;
      this.first = first;
      this.modifier = modifier;
      this.second = second;
      this.firstValue = firstValue;
      this.third = third;
      this.firstColor = firstColor;
      this.secondColor = secondColor;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.lambda = lambda;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * The parameter order differs from the kind 0 constructor: the Function1 sits between
    * firstValue and secondValue. Case 1 passes it in that same position, right after firstValue.
    */
   public TooltipIndicatorLambda(Function0 first, Modifier modifier, long firstColor, long secondColor, Stroke second, Stroke third, float firstValue, Function1 lambda, float secondValue, float thirdValue, int changed, int defaults) {
      this.kind = 1;
      this.first = first;
      this.modifier = modifier;
      this.firstColor = firstColor;
      this.secondColor = secondColor;
      this.second = second;
      this.third = third;
      this.firstValue = firstValue;
      this.lambda = lambda;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch(this.kind) {
      case 0:
         return TooltipKt.c((TooltipScope)this.first, this.modifier, (Shape)this.second, this.firstValue, (Shape)this.third, this.firstColor, this.secondColor, this.secondValue, this.thirdValue, (Function2)this.lambda, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      default:
         return WavyProgressIndicatorKt.a((Function0)this.first, this.modifier, this.firstColor, this.secondColor, (Stroke)this.second, (Stroke)this.third, this.firstValue, (Function1)this.lambda, this.secondValue, this.thirdValue, this.changed, this.defaults, (Composer)composerObject, (Integer)changedObject);
      }
   }
}
