/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * composer and change flags. Each constructor fixes the mode, so the Object-typed fields can later
 * be cast back to the types that constructor accepted.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.components.summary.SummaryCardKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes either a recordings collection (mode 0) or a summary card with the captured arguments.
public final class ComposableCallWrapper implements Function2 {
   /**
    * Set only by the constructors: 0 for the list-based overload and 1 for the icon-based one.
    * Invoke sends any non-zero value to the summary card.
    */
   public final int mode;
   public final Object first;
   public final Object second;
   public final int intValue;
   /**
    * Holds a Function0 in mode 0 and a String in mode 1. The cast in invoke relies on mode
    * matching the constructor that filled this field.
    */
   public final Object third;
   public final Modifier modifier;
   public final Function0 action;
   public final int changed;
   public final int defaults;

   /**
    * Here action comes before third in the parameter list, and invoke passes them to the
    * recordings call in this same order.
    */
   public ComposableCallWrapper(List first, List second, Function0 action, Function0 third, Modifier modifier, int intValue, int changed, int defaults) {
      this.mode = 0;
      this.first = first;
      this.second = second;
      this.action = action;
      this.third = third;
      this.modifier = modifier;
      this.intValue = intValue;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * In this overload action follows modifier, which matches the argument order of the
    * summary-card call in invoke.
    */
   public ComposableCallWrapper(ImageVector first, String second, int intValue, String third, Modifier modifier, Function0 action, int changed, int defaults) {
      this.mode = 1;
      this.first = first;
      this.second = second;
      this.intValue = intValue;
      this.third = third;
      this.modifier = modifier;
      this.action = action;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Both arguments are cast, to Composer and Integer; arguments of any other type throw
    * ClassCastException.
    */
   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.mode) {
         case 0:
            return NameRecordingsCollectionKt.recomposeNameRecordingsCollection((List)this.first, (List)this.second, this.action, (Function0)this.third, this.modifier, this.intValue, this.changed, this.defaults, (Composer)composer, (Integer)changedFlags);
         default:
            return SummaryCardKt.recomposeSummaryCard((ImageVector)this.first, (String)this.second, this.intValue, (String)this.third, this.modifier, this.action, this.changed, this.defaults, (Composer)composer, (Integer)changedFlags);
      }
   }
}
