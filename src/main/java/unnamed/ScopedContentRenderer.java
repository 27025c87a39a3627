/*
 * Adapts one captured three-argument function to the four-argument Function4 shape several Compose
 * APIs expect. The kind value picks a static helper, and each helper receives the captured
 * function first and then the four arguments cast to the types it needs. Kinds 0 to 4 take a
 * scope, a Boolean or Integer, a Composer and an Integer change mask. Kind 5 takes slot-tree data,
 * and kind 6 and above take transform gesture values.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.gestures.TransformableStateKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.tooling.CompositionGroup;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.tooling.data.SlotTreeKt;
import androidx.compose.ui.tooling.data.SourceContext;

import de.daldaro.core.mobile.ui.button.FloatingButtonMenuKt;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ScopedContentRenderer implements Function4 {
   // Selects which of the shared lambda bodies runs
   public final int kind;
   public final Function3 function;

   public ScopedContentRenderer(Function3 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      Object items;
      // The casts depend entirely on kind, so callers must pass arguments that match the kind
      // chosen at construction. Otherwise a ClassCastException, or a NullPointerException on
      // unboxing, results.
      switch(this.kind) {
      case 0:
         // Only this kind unboxes the second argument as a Boolean; kinds 1 to 4 expect an Integer
         // there.
         items = FloatingButtonMenuKt.d(this.function, (AnimatedContentScope)first, ((Boolean)second).booleanValue(), (Composer)third, ((Integer)fourth).intValue());
         return items;
      case 1:
         items = LazyGridIntervalContent.d(this.function, (LazyGridItemScope)first, ((Integer)second).intValue(), (Composer)third, ((Integer)fourth).intValue());
         return items;
      case 2:
         items = LazyListIntervalContent.f(this.function, (LazyItemScope)first, ((Integer)second).intValue(), (Composer)third, ((Integer)fourth).intValue());
         return items;
      case 3:
         items = LazyListScope.c(this.function, (LazyItemScope)first, ((Integer)second).intValue(), (Composer)third, ((Integer)fourth).intValue());
         return items;
      case 4:
         items = LazyStaggeredGridIntervalContent.d(this.function, (LazyStaggeredGridItemScope)first, ((Integer)second).intValue(), (Composer)third, ((Integer)fourth).intValue());
         return items;
      case 5:
         // No unboxing happens here: all four arguments stay objects, and the last two are Lists.
         items = SlotTreeKt.a(this.function, (CompositionGroup)first, (SourceContext)second, (List)third, (List)fourth);
         return items;
      case 6:
         // Kind 6 and every higher kind share the Offset, Float, Offset, Float layout and differ
         // only in which helper is called.
         items = TransformableStateKt.b(this.function, (Offset)first, ((Float)second).floatValue(), (Offset)third, ((Float)fourth).floatValue());
         return items;
      default:
         items = TransformableStateKt.a(this.function, (Offset)first, ((Float)second).floatValue(), (Offset)third, ((Float)fourth).floatValue());
         return items;
      }
   }
}
