/*
 * Captures padding, layout direction, a typography token, slot content and a State so that a later
 * invoke(composer, changed) can pass them to one of two ListItemKt functions. Both targets take
 * the same five captured values in the same order, and only the function differs.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
   public final int variant;
   public final PaddingValues padding;
   public final LayoutDirection layoutDirection;
   public final TypographyKeyTokens typography;
   public final Function2 content;
   /**
    * Held as the State object itself and handed to the target, so any reading of its value happens
    * there.
    */
   public final State stateValue;

   public ListItemLambda(final PaddingValues padding, final LayoutDirection layoutDirection, final TypographyKeyTokens typography, final Function2 content, final State stateValue, final int variant) {
      this.variant = variant;
      this.padding = padding;
      this.layoutDirection = layoutDirection;
      this.typography = typography;
      this.content = content;
      this.stateValue = stateValue;
   }

   @Override
   public final Object invoke(final Object composer, final Object changed) {
      int variant = this.variant;
      // Variant 0 calls P and every other value calls C. Both branches cast composer to Composer
      // and changed to Integer.
      if (variant != 0) {
         return ListItemKt.C(this.padding, this.layoutDirection, this.typography, this.content, this.stateValue, (Composer)composer, (Integer)changed);
      } else {
         return ListItemKt.P(this.padding, this.layoutDirection, this.typography, this.content, this.stateValue, (Composer)composer, (Integer)changed);
      }
   }
}
