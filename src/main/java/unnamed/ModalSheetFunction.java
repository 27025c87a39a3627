/*
 * Holds a sheet state, a dismiss callback and a coroutine scope, and when invoked passes all three
 * to one of four static helpers picked by the variant field, returning that helper's result. It
 * has no other state, so one instance can be invoked any number of times.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ModalSheetFunction implements Function0 {
   // selects which sheet action invoke() runs
   public final int variant;
   public final SheetState $sheetState;
   public final Function0 $onDismissRequest;
   public final CoroutineScope $scope;

   /**
    * This constructor always sets variant to 3, so invoke() on such an instance reaches the
    * default branch.
    */
   public ModalSheetFunction(SheetState sheetState, Function0 onDismissRequest, CoroutineScope scope) {
      this.variant = 3;
      this.$sheetState = sheetState;
      this.$onDismissRequest = onDismissRequest;
      this.$scope = scope;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      CoroutineScope scope = this.$scope;
      Function0 onDismissRequest = this.$onDismissRequest;
      SheetState sheetState = this.$sheetState;
      // Only 0, 1 and 2 have their own cases; 3 and every other value, negatives included, fall to
      // the default branch.
      switch (variant) {
         case 0:
            return ModalBottomSheetKt.j(sheetState, onDismissRequest, scope);
         case 1:
            return ModalBottomSheetKt.c(sheetState, onDismissRequest, scope);
         case 2:
            return SheetDefaultsKt.j(sheetState, onDismissRequest, scope);
         default:
            return SheetDefaultsKt.y(sheetState, onDismissRequest, scope);
      }
   }

   /**
    * Unlike the three-argument constructor, the scope comes before the dismiss callback here, and
    * the caller picks the variant.
    */
   public ModalSheetFunction(SheetState sheetState, CoroutineScope scope, Function0 onDismissRequest, int variant) {
      this.variant = variant;
      this.$sheetState = sheetState;
      this.$scope = scope;
      this.$onDismissRequest = onDismissRequest;
   }
}
