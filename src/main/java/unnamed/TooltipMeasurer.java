/*
 * Binds a tooltip scope to a one-argument function that takes a MeasureScope, forwarding to
 * TooltipKt.p for kind 0 and to TooltipKt.m otherwise.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.ui.layout.MeasureScope;

import kotlin.jvm.functions.Function1;

public final class TooltipMeasurer implements Function1 {
   // Selects which of the shared lambda bodies runs
   public final int kind;
   public final TooltipScope scope;

   public TooltipMeasurer(TooltipScope scope, int kind) {
      this.kind = kind;
      this.scope = scope;
   }

   /**
    * The argument must be a MeasureScope or null; anything else fails the cast with
    * ClassCastException.
    */
   @Override
   public final Object invoke(Object measureScope) {
      Object items;
      switch(this.kind) {
      case 0:
         items = TooltipKt.p(this.scope, (MeasureScope)measureScope);
         return items;
      default:
         items = TooltipKt.m(this.scope, (MeasureScope)measureScope);
         return items;
      }
   }
}
