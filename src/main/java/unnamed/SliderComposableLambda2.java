/*
 * Binds an interaction source, slider colors and an enabled flag into a three-argument lambda that
 * Compose calls with a slider state, a composer and a change mask. The variant chosen at
 * construction selects one of ten static functions in SliderKt. Six of those take a
 * RangeSliderState and four take a SliderState, so the state passed to invoke must match the
 * variant.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SliderComposableLambda2 implements Function3 {
   public final int variant;
   public final MutableInteractionSource interactionSource;
   public final SliderColors colors;
   public final boolean enabled;

   public SliderComposableLambda2(MutableInteractionSource interactionSource, SliderColors colors, boolean enabled, int variant) {
      this.variant = variant;
      this.interactionSource = interactionSource;
      this.colors = colors;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object state, Object composer, Object changed) {
      // RangeSliderState goes to 0, 1, 4, 5, 8 and the default; SliderState goes to 2, 3, 6 and 7.
      // A mismatched state throws ClassCastException at the cast.
      switch(this.variant) {
         case 0:
            return SliderKt.h(this.interactionSource, this.colors, this.enabled, (RangeSliderState)state, (Composer)composer, (Integer)changed);
         case 1:
            return SliderKt.I(this.interactionSource, this.colors, this.enabled, (RangeSliderState)state, (Composer)composer, (Integer)changed);
         case 2:
            return SliderKt.C(this.interactionSource, this.colors, this.enabled, (SliderState)state, (Composer)composer, (Integer)changed);
         case 3:
            return SliderKt.j(this.interactionSource, this.colors, this.enabled, (SliderState)state, (Composer)composer, (Integer)changed);
         case 4:
            return SliderKt.b(this.interactionSource, this.colors, this.enabled, (RangeSliderState)state, (Composer)composer, (Integer)changed);
         case 5:
            return SliderKt.l(this.interactionSource, this.colors, this.enabled, (RangeSliderState)state, (Composer)composer, (Integer)changed);
         case 6:
            return SliderKt.N(this.interactionSource, this.colors, this.enabled, (SliderState)state, (Composer)composer, (Integer)changed);
         case 7:
            return SliderKt.B(this.interactionSource, this.colors, this.enabled, (SliderState)state, (Composer)composer, (Integer)changed);
         case 8:
            return SliderKt.L(this.interactionSource, this.colors, this.enabled, (RangeSliderState)state, (Composer)composer, (Integer)changed);
         // Covers 9 and any out-of-range value, including negatives.
         default:
            return SliderKt.v(this.interactionSource, this.colors, this.enabled, (RangeSliderState)state, (Composer)composer, (Integer)changed);
      }
   }
}
