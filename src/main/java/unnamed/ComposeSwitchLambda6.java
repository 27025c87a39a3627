/*
 * Captures the arguments of one composable call and replays them when Compose invokes it with a
 * composer and a change mask. Variant 0 routes to BadgeKt and any other variant to SyncingIconKt,
 * and both receive the same value, color, modifier and flag arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.BadgeKt;
import de.daldaro.core.mobile.ui.components.syncingicon.SyncingIconKt;

import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda6 implements Function2 {
   public final int variant;
   public final int value;
   public final long color;
   public final Modifier modifier;
   public final int changed;
   public final int defaults;

   public ComposeSwitchLambda6(int value, long color, Modifier modifier, int changed, int defaults, int variant) {
      this.variant = variant;
      this.value = value;
      this.color = color;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      switch(this.variant) {
         case 0:
            // The second argument is cast to Integer, so callers must pass a boxed int; any other
            // type throws ClassCastException.
            return BadgeKt.a(this.value, this.color, this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)force);
         default:
            return SyncingIconKt.j(this.value, this.color, this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)force);
      }
   }
}
