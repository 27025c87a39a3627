/*
 * Captures a card's modifier, shape, colors, elevation, border, content and two int values so the
 * card can be composed later through a two-argument Compose function. The fields are fixed in the
 * constructor. invoke passes them unchanged, together with the Composer and the unboxed Integer
 * change mask, to one of two CardKt helpers picked by kind.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardRenderer implements Function2 {
   // Selects which of the shared lambda bodies runs
   public final int kind;
   public final Modifier modifier;
   public final Shape shape;
   public final CardColors colors;
   public final CardElevation elevation;
   public final BorderStroke border;
   public final Function3 content;
   /**
    * Handed to the helper as-is, just before flagsB; nothing here reads or changes either value.
    */
   public final int flagsA;
   public final int flagsB;

   public CardRenderer(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, Function3 content, int flagsA, int flagsB, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.border = border;
      this.content = content;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object items;
      // Kind 0 calls CardKt.d; every other kind value falls through to CardKt.a.
      switch(this.kind) {
      case 0:
         // The second argument must be a boxed Integer; a null there throws NullPointerException
         // on unboxing, and any other type throws ClassCastException.
         items = CardKt.d(this.modifier, this.shape, this.colors, this.elevation, this.border, this.content, this.flagsA, this.flagsB, (Composer)composer, ((Integer)changed).intValue());
         return items;
      default:
         items = CardKt.a(this.modifier, this.shape, this.colors, this.elevation, this.border, this.content, this.flagsA, this.flagsB, (Composer)composer, ((Integer)changed).intValue());
         return items;
      }
   }
}
