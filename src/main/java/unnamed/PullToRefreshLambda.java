/*
 * Captures every argument of one of two composable calls and replays them when invoked with a
 * Composer and an int. The constructor used fixes kind: the first stores pull-to-refresh defaults,
 * state and shape for PullToRefreshDefaults.a, and the second stores a list and three no-argument
 * callbacks for SpeechButtonIndicatorKt.i. Both share the generic Object and Function fields, so
 * what those fields hold depends on kind, and invoke casts them back to match.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.ui.speechbutton.SpeechButtonIndicatorKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda shared by two call sites; kind selects which one is invoked.
public final class PullToRefreshLambda implements Function2 {
   /**
    * The first constructor sets 0 and the second sets 1; no other value is ever assigned, so the
    * default branch only sees 1.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final boolean flag;
   public final Modifier modifier;
   public final float firstFloat;
   public final Object third;
   public final long color;
   public final float secondFloat;
   public final Function lambda;
   /**
    * changed and defaultFlags are passed through exactly as captured, next to the int that arrives
    * with each invoke.
    */
   public final int changed;
   public final int defaultFlags;

   public PullToRefreshLambda(PullToRefreshDefaults first, PullToRefreshState second, boolean flag, Modifier modifier,
         float firstFloat, Shape third, long color, float secondFloat, Function3 lambda, int changed, int defaultFlags) {
      kind = 0;
      this.first = first;
      this.second = second;
      this.flag = flag;
      this.modifier = modifier;
      this.firstFloat = firstFloat;
      this.third = third;
      this.color = color;
      this.secondFloat = secondFloat;
      this.lambda = lambda;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Function lambda = this.lambda;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            PullToRefreshDefaults defaults = (PullToRefreshDefaults) first;
            PullToRefreshState state = (PullToRefreshState) second;
            Shape shape = (Shape) third;
            Function3 function = (Function3) lambda;
            Composer composer = (Composer) composerArg;
            // The second invoke argument must be a non-null Integer, because unboxing a null here
            // throws NullPointerException.
            int intValue = (Integer) changedArg;
            return PullToRefreshDefaults.a(defaults, state, flag, modifier, firstFloat, shape, color, secondFloat,
                  function, changed, defaultFlags, composer, intValue);
         }
         default: {
            // first is the list here, and second, third and lambda are the three callbacks; the
            // target also takes color after the two floats, unlike case 0.
            List list = (List) first;
            Function0 function = (Function0) second;
            Function0 function1 = (Function0) third;
            Function0 function2 = (Function0) lambda;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) changedArg;
            return SpeechButtonIndicatorKt.i(list, function, function1, function2, flag, firstFloat, secondFloat,
                  color, modifier, changed, defaultFlags, composer, intValue);
         }
      }
   }

   /**
    * Parameters arrive in a different order from the first constructor but fill the same fields,
    * which is what lets the default branch of invoke read them back.
    */
   public PullToRefreshLambda(List first, Function0 second, Function0 third, Function0 lambda, boolean flag,
         float firstFloat, float secondFloat, long color, Modifier modifier, int changed, int defaultFlags) {
      kind = 1;
      this.first = first;
      this.second = second;
      this.third = third;
      this.lambda = lambda;
      this.flag = flag;
      this.firstFloat = firstFloat;
      this.secondFloat = secondFloat;
      this.color = color;
      this.modifier = modifier;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }
}
