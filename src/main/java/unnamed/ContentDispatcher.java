/*
 * Adapts one captured target object into a single-argument function. Each call routes the argument
 * and the target to one of ten static helpers, picked by the mode fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.LinkComposer;
import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavGraphImpl;

import kotlin.internal.jdk8.JDK8PlatformImplementations;
import kotlin.jvm.functions.Function1;

public final class ContentDispatcher implements Function1 {
   public final int mode;
   /**
    * Passed to every branch. The type it must have depends on mode, and nothing checks that the
    * two match.
    */
   public final Object target;

   public ContentDispatcher(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object argument) {
      // Modes 2 through 7 cast the argument to Integer and pass it before the target. Modes 0, 1
      // and 8 pass the target first with the argument uncast. Any other value, including
      // negatives, casts the argument to NavDestination.
      switch (this.mode) {
         case 0:
            return GapComposer.e(this.target, argument);
         case 1:
            return JDK8PlatformImplementations.a(this.target, argument);
         case 2:
            return LazyGridIntervalContent.e((Integer)argument, this.target);
         case 3:
            return LazyGridIntervalContent.i((Integer)argument, this.target);
         case 4:
            return LazyListIntervalContent.g((Integer)argument, this.target);
         case 5:
            return LazyListIntervalContent.e((Integer)argument, this.target);
         case 6:
            return LazyStaggeredGridIntervalContent.g((Integer)argument, this.target);
         case 7:
            return LazyStaggeredGridIntervalContent.e((Integer)argument, this.target);
         case 8:
            return LinkComposer.c(this.target, argument);
         default:
            return NavGraphImpl.b(this.target, (NavDestination)argument);
      }
   }
}
