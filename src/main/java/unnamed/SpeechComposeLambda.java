/*
 * Holds a long and a kind, and as a four-argument function passes the long together with an
 * animation scope, target value, Composer and flags to one of two composable calls. The target
 * must be a Character for kind 0 and a Triple otherwise, or the cast fails.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.SpeechButtonKt;
import de.daldaro.core.mobile.ui.sisconversation.AnimatedTimerKt;

import kotlin.Triple;
import kotlin.jvm.functions.Function4;

public final class SpeechComposeLambda implements Function4 {
   public final int kind;
   public final long value;

   public SpeechComposeLambda(long value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object scope, Object target, Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            return AnimatedTimerKt.g(this.value, (AnimatedContentScope)scope, (Character)target, (Composer)composer, (Integer)changed);
         default:
            return SpeechButtonKt.c(this.value, (AnimatedContentScope)scope, (Triple)target, (Composer)composer, (Integer)changed);
      }
   }
}
