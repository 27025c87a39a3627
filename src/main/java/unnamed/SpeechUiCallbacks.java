/*
 * Forwards one argument, together with two captured mutable states, to one of six handlers. Modes
 * 0 to 3 pass a Boolean to time-slot handlers, mode 4 a HospitalSpeechUiViewAction, and any other
 * mode a SeniorCareSpeechUiViewAction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiViewAction;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiViewAction;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotKt;

import kotlin.jvm.functions.Function1;

public final class SpeechUiCallbacks implements Function1 {
   public final int mode;
   /**
    * Every handler receives both states in the same order, firstState then secondState. Swapping
    * them at construction would not fail any cast, so a swap goes unnoticed.
    */
   public final MutableState firstState;
   public final MutableState secondState;

   public SpeechUiCallbacks(MutableState firstState, MutableState secondState, int mode) {
      this.mode = mode;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.mode) {
         case 0:
            // The four time-slot modes differ only in the handler they call, so their Boolean
            // argument is cast the same way in each.
            return GenericFormCardTimeSlotKt.onTimeSlotToggled(this.firstState, this.secondState, (Boolean)argument);
         case 1:
            return GenericFormCardTimeSlotKt.onTimeSlotExpandedChange(this.firstState, this.secondState, (Boolean)argument);
         case 2:
            return GenericFormCardTimeSlotKt.onTimeSlotPickerShownChange(this.firstState, this.secondState, (Boolean)argument);
         case 3:
            return GenericFormCardTimeSlotKt.onTimeSlotDialogShownChange(this.firstState, this.secondState, (Boolean)argument);
         case 4:
            // Mode 4 and the default each call a handleViewAction function, told apart only by the
            // declaring class and by the cast of the argument.
            return HospitalSpeechUIKt.handleViewAction(this.firstState, this.secondState, (HospitalSpeechUiViewAction)argument);
         default:
            return SeniorCareSpeechUiPreviewKt.handleViewAction(this.firstState, this.secondState, (SeniorCareSpeechUiViewAction)argument);
      }
   }
}
