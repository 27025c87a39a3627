/*
 * Stores a lifecycle owner, a Function1 and two ints, then passes them with the Composer and
 * changed Integer to one of two LifecycleEffectKt functions chosen by variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectLambda implements Function2 {
   public final int variant;
   public final LifecycleOwner owner;
   public final Function1 content;
   public final int changedA;
   public final int changedB;

   public LifecycleEffectLambda(final LifecycleOwner owner, final Function1 content, final int changedA, final int changedB, final int variant) {
      this.variant = variant;
      this.owner = owner;
      this.content = content;
      this.changedA = changedA;
      this.changedB = changedB;
   }

   @Override
   public final Object invoke(final Object composer, final Object changed) {
      int variant = this.variant;
      // Only 0 selects g; every other variant value, not just 1, selects e. Both calls cast
      // composer and changed, so other argument types throw ClassCastException.
      if (variant != 0) {
         return LifecycleEffectKt.e(this.owner, this.content, this.changedA, this.changedB, (Composer)composer, (Integer)changed);
      } else {
         return LifecycleEffectKt.g(this.owner, this.content, this.changedA, this.changedB, (Composer)composer, (Integer)changed);
      }
   }
}
