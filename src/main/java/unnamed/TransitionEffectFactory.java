/*
 * Serves as a disposable-effect body for a captured Transition. Invoke casts its argument to
 * DisposableEffectScope and passes it, with the transition, to one of two TransitionKt helpers.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class TransitionEffectFactory implements Function1 {
   public final int mode;
   public final Transition transition;

   public TransitionEffectFactory(Transition transition, int mode) {
      this.mode = mode;
      this.transition = transition;
   }

   @Override
   public final Object invoke(Object scope) {
      // This cast runs before the switch, so a wrong argument type fails in both modes.
      DisposableEffectScope effectScope = (DisposableEffectScope)scope;
      switch (this.mode) {
         case 0:
            return TransitionKt.e(this.transition, effectScope);
         default:
            return TransitionKt.g(this.transition, effectScope);
      }
   }
}
