/*
 * Packages the arguments of one composable call into a Function2, so the call can run later with
 * only a Composer and an Integer flags value. Both constructors store the same seven values. The
 * one taking a Function0 always sets kind to 0, while the other takes kind explicitly. invoke
 * switches on kind and forwards the stored values plus its two arguments to the chosen composable.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.settings.NoValueRowKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaItemsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
   // selects which composable is invoked
   public final int kind;

   /**
    * Cast to Function0 for kinds 0 and 1 and to UiText for any other kind, so a value of the wrong
    * type fails with ClassCastException only when invoke runs.
    */
   public final Object target;
   public final Modifier modifier;
   public final long firstLong;
   public final long secondLong;
   public final int intArgument;
   public final int changedFlags;
   public final int defaultFlags;

   public ComposableInvoker(Function0 target, Modifier modifier, int intArgument, long firstLong, long secondLong, int changedFlags, int defaultFlags) {
      this.kind = 0;
      this.target = target;
      this.modifier = modifier;
      this.intArgument = intArgument;
      this.firstLong = firstLong;
      this.secondLong = secondLong;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Unlike the first constructor, this one takes the longs before intArgument; invoke still
    * passes intArgument ahead of the longs for kinds 0 and 1.
    */
   public ComposableInvoker(Object target, Modifier modifier, long firstLong, long secondLong, int intArgument, int changedFlags, int defaultFlags, int kind) {
      this.kind = kind;
      this.target = target;
      this.modifier = modifier;
      this.firstLong = firstLong;
      this.secondLong = secondLong;
      this.intArgument = intArgument;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      switch(this.kind) {
      case 0:
         return MediaItemsKt.f((Function0)this.target, this.modifier, this.intArgument, this.firstLong, this.secondLong, this.changedFlags, this.defaultFlags, (Composer)composer, (Integer)flags);
      case 1:
         return ProgressIndicatorKt.E((Function0)this.target, this.modifier, this.intArgument, this.firstLong, this.secondLong, this.changedFlags, this.defaultFlags, (Composer)composer, (Integer)flags);
      // Every kind other than 0 and 1 lands here, negative values included, and only this call
      // takes the longs before intArgument.
      default:
         return NoValueRowKt.b((UiText)this.target, this.modifier, this.firstLong, this.secondLong, this.intArgument, this.changedFlags, this.defaultFlags, (Composer)composer, (Integer)flags);
      }
   }
}
