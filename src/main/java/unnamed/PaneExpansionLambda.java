/*
 * Wraps an int-to-int step on a PaneExpansionState as a Kotlin Function1: invoke unboxes the
 * argument, passes it with the captured index and state to static method e or a, and boxes the int
 * result.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.PaneExpansionState;

import kotlin.jvm.functions.Function1;

public final class PaneExpansionLambda implements Function1 {
   public final int caseIndex;
   public final int index;
   public final PaneExpansionState state;

   public PaneExpansionLambda(int index, PaneExpansionState state, int caseIndex) {
      this.caseIndex = caseIndex;
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      int caseIndex = this.caseIndex;
      PaneExpansionState state = this.state;
      int index = this.index;
      int value = (Integer)arg;
      int result;
      // Only caseIndex 0 selects a; every other value selects e.
      if (caseIndex != 0) {
         result = PaneExpansionState.e(index, state, value);
      } else {
         result = PaneExpansionState.a(index, state, value);
      }

      return Integer.valueOf(result);
   }
}
