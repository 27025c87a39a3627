/*
 * Function0 that reads a count from the flow-row overflow scope: kind 0 uses one accessor, any
 * other kind the other.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class OverflowCountLambda implements Function0 {
   public final int kind;
   public final FlowRowOverflowScopeImpl overflowScope;

   public OverflowCountLambda(FlowRowOverflowScopeImpl overflowScope, int kind) {
      this.kind = kind;
      this.overflowScope = overflowScope;
   }

   @Override
   public final Object invoke() {
      int count;
      if (this.kind != 0) {
         count = FlowRowOverflowScopeImpl.a(this.overflowScope);
      } else {
         count = FlowRowOverflowScopeImpl.b(this.overflowScope);
      }

      // The int is boxed to an Integer because invoke returns Object.
      return count;
   }
}
