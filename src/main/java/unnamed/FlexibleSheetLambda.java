/*
 * Function1 for a flexible bottom sheet. It sends the captured sheet state, hide callback and
 * coroutine scope to one of two sheet helpers, chosen by kind. Which constructor was used sets
 * kind: scope first gives 1, sheet state first gives 0.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt;
import com.skydoves.flexible.core.FlexibleSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class FlexibleSheetLambda implements Function1 {
   public final int kind;
   public final Function0 onHide;
   public final CoroutineScope scope;
   public final FlexibleSheetState sheetState;


   public FlexibleSheetLambda(CoroutineScope scope, FlexibleSheetState sheetState, Function0 onHide) {
      this.kind = 1;
      this.scope = scope;
      this.sheetState = sheetState;
      this.onHide = onHide;
   }


   public FlexibleSheetLambda(FlexibleSheetState sheetState, Function0 onHide, CoroutineScope scope) {
      this.kind = 0;
      this.sheetState = sheetState;
      this.onHide = onHide;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      Function0 onHide = this.onHide;
      FlexibleSheetState sheetState = this.sheetState;
      CoroutineScope scope = this.scope;
      switch(kind) {
      case 0:
         // Kind 0 expects a semantics receiver and kind 1 a Float, so the argument's type must
         // match the kind the instance was built with.
         return FlexibleBottomSheetKt.c(sheetState, onHide, scope, (SemanticsPropertyReceiver)arg);
      default:
         return FlexibleBottomSheetKt.l(scope, sheetState, onHide, (Float)arg);
      }
   }
}
