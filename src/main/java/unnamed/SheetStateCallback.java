/*
 * Adapts three callbacks into one Function1 class: invoke casts its argument to Throwable and
 * passes it, with the stored SheetState and onDismiss, to the static function that kind selects,
 * returning that function's result.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetStateCallback implements Function1 {
   public final int kind;
   public final SheetState sheetState;
   public final Function0 onDismiss;

   public SheetStateCallback(SheetState sheetState, Function0 onDismiss, int kind) {
      this.kind = kind;
      this.sheetState = sheetState;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object value) {
      // A non-Throwable argument fails this cast; null passes through.
      Throwable throwable = (Throwable) value;
      switch (this.kind) {
         case 0:
            return ModalBottomSheetKt.a(this.sheetState, this.onDismiss, throwable);
         case 1:
            return SheetDefaultsKt.w(this.sheetState, this.onDismiss, throwable);
         // Every kind other than 0 and 1 lands here.
         default:
            return SheetDefaultsKt.s(this.sheetState, this.onDismiss, throwable);
      }
   }
}
