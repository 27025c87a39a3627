/*
 * Zero-argument callback that applies either the click or the dismiss handler of a rating slot to
 * the captured selected rating and mutable state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentRatingSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.RatingState;

import kotlin.jvm.functions.Function0;

public final class RatingSlotLambda implements Function0 {
   public final int mode;
   public final RatingState.Selected selected;
   public final MutableState state;

   public RatingSlotLambda(RatingState.Selected selected, MutableState state, int mode) {
      this.mode = mode;
      this.selected = selected;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Mode 0 calls the click handler. Every other mode calls the dismiss handler with the same
      // two captured values.
      switch (this.mode) {
         case 0:
            return CareAssessmentRatingSlotKt.onSelectedRatingClick(this.selected, this.state);
         default:
            return CareAssessmentRatingSlotKt.onSelectedRatingDismiss(this.selected, this.state);
      }
   }
}
