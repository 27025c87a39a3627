/*
 * Captures drawer or app-bar arguments so they can be rendered later through a Compose Function2
 * that takes a Composer and a change mask. With the first constructor, kinds 0 to 2 pass a Shape
 * to three NavigationDrawerKt helpers. The second constructor fixes kind at 3 and stores
 * PaddingValues in the same field, which invoke then sends to AppBarKt.r in a different argument
 * position. The kind therefore has to agree with what the shape field holds.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationDrawerRenderer implements Function2 {
   // Selects which of the shared lambda bodies runs
   public final int kind;
   public final Modifier modifier;
   // A Shape for the drawer variants, PaddingValues for the app bar variant
   public final Object shape;
   /**
    * Passed before colorB in every branch, right after the shape for the drawer kinds and right
    * after the modifier for the app bar.
    */
   public final long colorA;
   public final long colorB;
   public final float elevation;
   public final WindowInsets insets;
   public final Function3 content;
   public final int flagsA;
   public final int flagsB;

   /**
    * Meant for kinds 0, 1 or 2. A larger kind reaches the app-bar branch, where casting the stored
    * Shape to PaddingValues throws ClassCastException.
    */
   public NavigationDrawerRenderer(Modifier modifier, Shape shape, long colorA, long colorB, float elevation, WindowInsets insets, Function3 content, int flagsA, int flagsB, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.shape = shape;
      this.colorA = colorA;
      this.colorB = colorB;
      this.elevation = elevation;
      this.insets = insets;
      this.content = content;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object items;
      switch(this.kind) {
      case 0:
         items = NavigationDrawerKt.r(this.modifier, (Shape)this.shape, this.colorA, this.colorB, this.elevation, this.insets, this.content, this.flagsA, this.flagsB, (Composer)composer, ((Integer)changed).intValue());
         return items;
      case 1:
         items = NavigationDrawerKt.f(this.modifier, (Shape)this.shape, this.colorA, this.colorB, this.elevation, this.insets, this.content, this.flagsA, this.flagsB, (Composer)composer, ((Integer)changed).intValue());
         return items;
      case 2:
         items = NavigationDrawerKt.w(this.modifier, (Shape)this.shape, this.colorA, this.colorB, this.elevation, this.insets, this.content, this.flagsA, this.flagsB, (Composer)composer, ((Integer)changed).intValue());
         return items;
      default:
         // The app-bar helper takes no Shape; the shape field is cast back to PaddingValues and
         // passed after elevation instead.
         items = AppBarKt.r(this.modifier, this.colorA, this.colorB, this.elevation, (PaddingValues)this.shape, this.insets, this.content, this.flagsA, this.flagsB, (Composer)composer, ((Integer)changed).intValue());
         return items;
      }
   }

   /**
    * Sets kind to 3 itself, so the PaddingValues stored in shape is only read by the app-bar
    * branch.
    */
   public NavigationDrawerRenderer(Modifier modifier, long colorA, long colorB, float elevation, PaddingValues padding, WindowInsets insets, Function3 content, int flagsA, int flagsB) {
      this.kind = 3;
      this.modifier = modifier;
      this.colorA = colorA;
      this.colorB = colorB;
      this.elevation = elevation;
      this.shape = padding;
      this.insets = insets;
      this.content = content;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
   }
}
