/*
 * Function5 adapter that forwards the first three arguments, plus a Composer and a changed-flags
 * int, to one of two MovableContentKt functions with the stored content. The kind fixed at
 * construction picks the target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function5;

public final class MovableContentInvoker implements Function5 {
   public final int kind;
   public final MovableContent content;

   public MovableContentInvoker(MovableContent content, int kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object value1, Object value2, Object value3, Object value4, Object value5) {
      // Kind 0 goes to j, and any other value goes to l.
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)value4;
            // value5 must be a non-null Integer, because unboxing null throws
            // NullPointerException.
            int changed = (Integer)value5;
            return MovableContentKt.j(this.content, value1, value2, value3, composer, changed);
         }
         default: {
            Composer composer = (Composer)value4;
            int changed = (Integer)value5;
            return MovableContentKt.l(this.content, value1, value2, value3, composer, changed);
         }
      }
   }
}
