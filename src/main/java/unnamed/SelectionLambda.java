/*
 * Wraps one of ten calls on a single SelectionManager as a no-argument Function0, with kind
 * choosing the call each time invoke runs. Kinds 0 to 8 map to distinct calls and any other value
 * falls to the last one, so kind alone decides the behaviour, while every branch receives the same
 * manager.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import kotlin.jvm.functions.Function0;

public final class SelectionLambda implements Function0 {
   public final int kind;
   public final SelectionManager manager;

   public SelectionLambda(SelectionManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      SelectionManager manager = this.manager;
      switch (kind) {
         case 0:
            return SelectionContainerKt.h(manager);
         case 1:
            return SelectionContainerKt.c(manager);
         case 2:
            return SelectionManager.l(manager);
         case 3:
            return SelectionManager.i(manager);
         case 4:
            return SelectionManager.a(manager);
         case 5:
            return SelectionManagerKt.c(manager);
         case 6:
            return SelectionManagerKt.a(manager);
         case 7:
            return SelectionManager_androidKt.i(manager);
         case 8:
            return SelectionManager_androidKt.g(manager);
         // Kind 9 and any out-of-range value, negatives included, reach this branch.
         default:
            return SelectionManager_androidKt.a(manager);
      }
   }
}
