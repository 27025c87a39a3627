/*
 * One Function1 class serving many single-argument callbacks. The kind chosen at construction
 * picks which ComposableSingletons function receives the argument, and invoke returns that
 * function's result. The argument is cast to the type that function takes, so the kind and the
 * value passed in must agree or invoke throws ClassCastException.
 */
package unnamed;

import de.daldaro.core.mobile.auth.AuthScreenViewAction;
import de.daldaro.core.mobile.auth.ComposableSingletons$AuthScreenContentStateKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.ComposableSingletons$DataSyncContentKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncAction;
import de.daldaro.core.mobile.ui.areaselector.ComposableSingletons$AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$DatePickerModalKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerMode;
import de.daldaro.core.mobile.ui.components.profilescreen.ComposableSingletons$ContractBottomsheetKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$ClickableRowPreviewKt;
import de.daldaro.core.mobile.ui.contract.ComposableSingletons$ContractFormKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.ComposableSingletons$CareAssessmentRatingSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.ComposableSingletons$CareAssessmentYesNoUnanswerableSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.ComposableSingletons$DanPainFormCardContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;

public final class ComposableLambdaSelector implements Function1 {
   /**
    * Cases 0 to 28 each map to one function; any other value, including negatives, reaches the
    * DateTimePickerKt default.
    */
   public final int kind;

   public ComposableLambdaSelector(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      // Holds no state besides kind and does no work beyond the cast and the delegated call.
      switch (this.kind) {
         case 0:
            // Kind 0 expects a Set.
            return ComposableSingletons$AreaSelectionModalContentKt.c((Set)value);
         case 1:
            // Kinds 1 to 6 all take an AuthScreenViewAction and differ only in which
            // AuthScreenContentStateKt function they call.
            return ComposableSingletons$AuthScreenContentStateKt.n((AuthScreenViewAction)value);
         case 2:
            return ComposableSingletons$AuthScreenContentStateKt.s((AuthScreenViewAction)value);
         case 3:
            return ComposableSingletons$AuthScreenContentStateKt.i((AuthScreenViewAction)value);
         case 4:
            return ComposableSingletons$AuthScreenContentStateKt.h((AuthScreenViewAction)value);
         case 5:
            return ComposableSingletons$AuthScreenContentStateKt.r((AuthScreenViewAction)value);
         case 6:
            return ComposableSingletons$AuthScreenContentStateKt.l((AuthScreenViewAction)value);
         case 7:
            // Kinds 7 to 13 take a String: 7 to 10 go to CareAssessmentRatingSlotKt, and 11 to 13
            // go to CareAssessmentYesNoUnanswerableSlotKt.
            return ComposableSingletons$CareAssessmentRatingSlotKt.f((String)value);
         case 8:
            return ComposableSingletons$CareAssessmentRatingSlotKt.c((String)value);
         case 9:
            return ComposableSingletons$CareAssessmentRatingSlotKt.b((String)value);
         case 10:
            return ComposableSingletons$CareAssessmentRatingSlotKt.e((String)value);
         case 11:
            return ComposableSingletons$CareAssessmentYesNoUnanswerableSlotKt.d((String)value);
         case 12:
            return ComposableSingletons$CareAssessmentYesNoUnanswerableSlotKt.b((String)value);
         case 13:
            return ComposableSingletons$CareAssessmentYesNoUnanswerableSlotKt.c((String)value);
         case 14:
            // Kinds 14 to 16 and 20 to 23 take a Boolean; a null value passes the cast and reaches
            // the function as null.
            return ComposableSingletons$CareReportFormCardKt.a((Boolean)value);
         case 15:
            return ComposableSingletons$CareReportFormCardKt.c((Boolean)value);
         case 16:
            return ComposableSingletons$CareReportFormCardKt.b((Boolean)value);
         case 17:
            // Kind 17 takes an Integer, and kinds 18 and 19 take kotlin.Unit.
            return ComposableSingletons$ClickableRowPreviewKt.a((Integer)value);
         case 18:
            return ComposableSingletons$ContractBottomsheetKt.c((Unit)value);
         case 19:
            return ComposableSingletons$ContractBottomsheetKt.f((Unit)value);
         case 20:
            return ComposableSingletons$ContractFormKt.b((Boolean)value);
         case 21:
            return ComposableSingletons$ContractFormKt.k((Boolean)value);
         case 22:
            return ComposableSingletons$ContractFormKt.l((Boolean)value);
         case 23:
            return ComposableSingletons$ContractFormKt.d((Boolean)value);
         case 24:
            // Kind 24 takes the Dan value of UpdateUserState.UserPainForm.Value.
            return ComposableSingletons$DanPainFormCardContentKt.e((UpdateUserState.UserPainForm.Value.Dan)value);
         case 25:
            // Kinds 25 and 26 take a DataSyncAction, 27 takes a LocalDate and 28 takes a
            // LocalDateTime.
            return ComposableSingletons$DataSyncContentKt.f((DataSyncAction)value);
         case 26:
            return ComposableSingletons$DataSyncContentKt.a((DataSyncAction)value);
         case 27:
            return ComposableSingletons$DatePickerModalKt.e((LocalDate)value);
         case 28:
            return ComposableSingletons$DateTimePickerKt.g((LocalDateTime)value);
         default:
            // Reached for kind 29 and for any kind outside 0 to 28, so the value must be a
            // DateTimePickerMode.
            return ComposableSingletons$DateTimePickerKt.f((DateTimePickerMode)value);
      }
   }
}
