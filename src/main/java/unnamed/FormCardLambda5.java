/*
 * Zero-argument callback that, on each invoke, hands its stored Function1 and Mobility state to
 * one of two InspectionFormSessionViewKt functions, chosen by the kind fixed at construction.
 */
package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormSessionViewKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.FormCardUIState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Callback for the mobility form card; kind selects which handler is invoked.
public final class FormCardLambda5 implements Function0 {
   public final int kind;
   public final Function1 onSelect;
   public final FormCardUIState.Mobility mobility;

   public FormCardLambda5(Function1 function, FormCardUIState.Mobility mobility, int kind) {
      this.kind = kind;
      onSelect = function;
      this.mobility = mobility;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      FormCardUIState.Mobility mobility = this.mobility;
      Function1 onSelect = this.onSelect;
      // Only kind 0 reaches e; every other value, negative included, falls through to b, so a new
      // variant needs its own case above default.
      switch (kind) {
         case 0:
            return InspectionFormSessionViewKt.e(onSelect, mobility);
         default:
            return InspectionFormSessionViewKt.b(onSelect, mobility);
      }
   }
}
