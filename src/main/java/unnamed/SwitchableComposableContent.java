/*
 * Packs the arguments of one of eight composable calls into five shared Object slots, a boolean
 * and an int, then replays that call when invoked with a Composer and change flags. Three
 * constructors fix caseIndex (0 checkbox, 4 mobility defect, 5 slider), and two take it from the
 * caller for the pain, answer row, nutrition and tire cases. Each invoke branch casts the slots
 * back to the types its constructor stored. The meaning of each slot therefore depends entirely on
 * caseIndex, and a mismatch shows up only as a ClassCastException at invoke time.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireFormCardConfig;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireSizeValue;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.SupportedFixedFields;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.MedifoxStationaerNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.VivendiNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.DanPainFormCardContentKt;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.TireValidationResult;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinRowStyle;
import io.intercom.android.sdk.models.Part;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

// caseIndex selects which composable is invoked again with the captured arguments
public final class SwitchableComposableContent implements Function2 {
   /**
    * Values 0 to 6 have their own branch; any other value, including 7 or a negative, runs the
    * default nutrition branch.
    */
   public final int caseIndex;
   /**
    * firstArg through fifthArg are untyped slots whose types are fixed per caseIndex; for example,
    * firstArg is a Modifier in cases 0 and 5 but a config object in cases 1, 3, 6 and default.
    */
   public final Object firstArg;
   public final Object secondArg;
   /**
    * Each branch passes this boolean on, but its position in the target call varies: it is second
    * in case 4 but sixth in case 3.
    */
   public final boolean flag;
   public final Object thirdArg;
   public final Object fourthArg;
   public final Object fifthArg;
   /**
    * Passed unchanged as the argument just before the Composer in every branch.
    */
   public final int intArg;

   /**
    * Slider case 5: modifier goes to firstArg and sliderState to secondArg, matching the order in
    * which case 5 hands them to SliderKt.u.
    */
   public SwitchableComposableContent(Modifier modifier, SliderState sliderState, boolean enabled, MutableInteractionSource interactionSource, Function3 firstContent, Function3 secondContent, int intArg) {
      this.caseIndex = 5;
      this.firstArg = modifier;
      this.secondArg = sliderState;
      this.flag = enabled;
      this.thirdArg = interactionSource;
      this.fourthArg = firstContent;
      this.fifthArg = secondContent;
      this.intArg = intArg;
   }

   /**
    * Mobility defect case 4: the parameter order differs from the slot order, since defectValue
    * lands in secondArg and fixedFields in firstArg, and case 4 reads them back by the same
    * mapping.
    */
   public SwitchableComposableContent(VehicleInspectionFormCardState.DefectValue defectValue, boolean flag, SupportedFixedFields fixedFields, LocalDateTime dateTime, Function1 onChange, Function0 onAction, int intArg) {
      this.caseIndex = 4;
      this.secondArg = defectValue;
      this.flag = flag;
      this.firstArg = fixedFields;
      this.thirdArg = dateTime;
      this.fourthArg = onChange;
      this.fifthArg = onAction;
      this.intArg = intArg;
   }

   /**
    * Caller-chosen caseIndex with a Function1 fifth slot and flag after it; this fits the cases
    * whose fifthArg is cast to Function1, namely 1, 3, 6 and default.
    */
   public SwitchableComposableContent(Object secondArg, Object firstArg, Object thirdArg, Object fourthArg, Function1 fifthArg, boolean flag, int intArg, int caseIndex) {
      this.caseIndex = caseIndex;
      this.secondArg = secondArg;
      this.firstArg = firstArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.fifthArg = fifthArg;
      this.flag = flag;
      this.intArg = intArg;
   }

   /**
    * Takes the same slots as the previous constructor but swaps flag and the fifth slot. The wider
    * Function type lets it also carry case 2's Function0, and the differing parameter order keeps
    * the two overloads distinct.
    */
   public SwitchableComposableContent(Object secondArg, Object firstArg, Object thirdArg, Object fourthArg, boolean flag, Function fifthArg, int intArg, int caseIndex) {
      this.caseIndex = caseIndex;
      this.secondArg = secondArg;
      this.firstArg = firstArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.flag = flag;
      this.fifthArg = fifthArg;
      this.intArg = intArg;
   }

   /**
    * Checkbox case 0: checked goes to flag, state to secondArg and modifier to firstArg, which
    * case 0 passes to CheckboxKt.a in the order flag, state, modifier.
    */
   public SwitchableComposableContent(boolean checked, ToggleableState state, Modifier modifier, CheckboxColors colors, Stroke firstStroke, Stroke secondStroke, int intArg) {
      this.caseIndex = 0;
      this.flag = checked;
      this.secondArg = state;
      this.firstArg = modifier;
      this.thirdArg = colors;
      this.fourthArg = firstStroke;
      this.fifthArg = secondStroke;
      this.intArg = intArg;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Every branch unboxes changedArg, so a null or non-Integer value fails whichever case runs.
      switch(this.caseIndex) {
      case 0: {
         ToggleableState state = (ToggleableState)this.secondArg;
         Modifier modifier = (Modifier)this.firstArg;
         CheckboxColors colors = (CheckboxColors)this.thirdArg;
         Stroke firstStroke = (Stroke)this.fourthArg;
         Stroke secondStroke = (Stroke)this.fifthArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return CheckboxKt.a(this.flag, state, modifier, colors, firstStroke, secondStroke, this.intArg, composer, changed);
      }
      case 1: {
         // Case 1 places flag before onChange in the call, whereas cases 3, 6 and default place it
         // after.
         SeniorCareForm.PainForm.Value.Dan value = (SeniorCareForm.PainForm.Value.Dan)this.secondArg;
         SeniorCareFormConfig.Pain.Config.DanPain config = (SeniorCareFormConfig.Pain.Config.DanPain)this.firstArg;
         SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.DanPainValidation validation = (SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.DanPainValidation)this.thirdArg;
         SeniorCareNamingConfig namingConfig = (SeniorCareNamingConfig)this.fourthArg;
         Function1 onChange = (Function1)this.fifthArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return DanPainFormCardContentKt.recomposeDanPainContent(value, config, validation, namingConfig, this.flag, onChange, this.intArg, composer, changed);
      }
      case 2: {
         // Case 2 reads thirdArg and fifthArg as Function0 and fourthArg as Function1, and passes
         // flag fifth, between onChange and the second action.
         Part part = (Part)this.secondArg;
         FinRowStyle rowStyle = (FinRowStyle)this.firstArg;
         Function0 firstAction = (Function0)this.thirdArg;
         Function1 onChange = (Function1)this.fourthArg;
         Function0 secondAction = (Function0)this.fifthArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return FinAnswerRowKt.h(part, rowStyle, firstAction, onChange, this.flag, secondAction, this.intArg, composer, changed);
      }
      case 3: {
         // Case 3 and the default branch both take a value, config, validation, naming config and
         // onChange; they differ only in the form variant types and the function called.
         SeniorCareForm.NutritionForm.Value.MedifoxStationaer value = (SeniorCareForm.NutritionForm.Value.MedifoxStationaer)this.secondArg;
         SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition config = (SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition)this.firstArg;
         SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxStationaerNutritionValidation validation = (SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxStationaerNutritionValidation)this.thirdArg;
         SeniorCareNamingConfig.Forms.MedifoxStationaerNutrition namingConfig = (SeniorCareNamingConfig.Forms.MedifoxStationaerNutrition)this.fourthArg;
         Function1 onChange = (Function1)this.fifthArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return MedifoxStationaerNutritionFormCardContentKt.contentRecompose(value, config, validation, namingConfig, onChange, this.flag, this.intArg, composer, changed);
      }
      case 4: {
         // The slots are read back with the same crossed mapping that the case 4 constructor used,
         // so defectValue comes from secondArg.
         VehicleInspectionFormCardState.DefectValue defectValue = (VehicleInspectionFormCardState.DefectValue)this.secondArg;
         SupportedFixedFields fixedFields = (SupportedFixedFields)this.firstArg;
         LocalDateTime dateTime = (LocalDateTime)this.thirdArg;
         Function1 onChange = (Function1)this.fourthArg;
         Function0 onAction = (Function0)this.fifthArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return RegularMobilityDefectFormContentKt.recomposeExpandedContent(defectValue, this.flag, fixedFields, dateTime, onChange, onAction, this.intArg, composer, changed);
      }
      case 5: {
         Modifier modifier = (Modifier)this.firstArg;
         // sliderState comes from secondArg, and the enabled flag goes third, right after it.
         SliderState sliderState = (SliderState)this.secondArg;
         MutableInteractionSource interactionSource = (MutableInteractionSource)this.thirdArg;
         Function3 firstContent = (Function3)this.fourthArg;
         Function3 secondContent = (Function3)this.fifthArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return SliderKt.u(modifier, sliderState, this.flag, interactionSource, firstContent, secondContent, this.intArg, composer, changed);
      }
      case 6: {
         TireSizeValue tireSize = (TireSizeValue)this.secondArg;
         TireFormCardConfig config = (TireFormCardConfig)this.firstArg;
         TireValidationResult validation = (TireValidationResult)this.thirdArg;
         // fourthArg is cast to a boxed Integer and passed as is, so a null number reaches
         // renderSecondRowFormFields as null instead of failing.
         Integer number = (Integer)this.fourthArg;
         Function1 onChange = (Function1)this.fifthArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return TireDataFormCardKt.renderSecondRowFormFields(tireSize, config, validation, number, onChange, this.flag, this.intArg, composer, changed);
      }
      default: {
         // Reached for any caseIndex outside 0 to 6, so an unexpected index from the caller-chosen
         // constructors ends up here and fails on these casts unless the slots hold these
         // nutrition types.
         SeniorCareForm.NutritionForm.Value.Vivendi value = (SeniorCareForm.NutritionForm.Value.Vivendi)this.secondArg;
         SeniorCareFormConfig.Nutrition.Config.VivendiNutrition config = (SeniorCareFormConfig.Nutrition.Config.VivendiNutrition)this.firstArg;
         SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.VivendiNutritionValidation validation = (SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.VivendiNutritionValidation)this.thirdArg;
         SeniorCareNamingConfig.Forms.VivendiNutrition namingConfig = (SeniorCareNamingConfig.Forms.VivendiNutrition)this.fourthArg;
         Function1 onChange = (Function1)this.fifthArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         return VivendiNutritionFormCardContentKt.recomposeContent(value, config, validation, namingConfig, onChange, this.flag, this.intArg, composer, changed);
      }
      }
   }
}
