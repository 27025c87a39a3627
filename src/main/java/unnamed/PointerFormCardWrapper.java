/*
 * Function2 that stores three argument objects, a flag, a lambda and an int. When invoked with a
 * Composer and a changed-flags int, it forwards them to one of six composable functions chosen by
 * kind. Each case casts the stored objects to that target's parameter types and places the flag
 * where that target expects it. The constructors differ only in argument order and in whether kind
 * is given; the typed one always sets 4.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireFormCardConfig;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireSizeValue;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.TMPVehicleDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.PointClickCarePainFormCardContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class PointerFormCardWrapper implements Function2 {
    /**
     * Selects the target in invoke. Kinds 0 to 4 have their own cases, and every other value goes
     * to the tire data card.
     */
    public final int kind;
    /**
     * Holds the target's first typed parameter. Its type depends on kind, so a mismatch throws
     * ClassCastException only at invoke.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final boolean flag;
    /**
     * Cast to Function0, Function1, Function2 or Function3 depending on kind.
     */
    public final Function block;
    /**
     * Passed to every target just before the Composer.
     */
    public final int index;

   /**
    * Typed form used for the time picker case; kind is fixed at 4 here.
    */
   public PointerFormCardWrapper(boolean flag, Shape shape, Function0 onClick, TimePickerColors colors, Function3 content, int index) {
      this.kind = 4;
      this.flag = flag;
      this.arg0 = shape;
      this.arg1 = onClick;
      this.arg2 = colors;
      this.block = content;
      this.index = index;
   }

   /**
    * Same fields as the next constructor; only the position of the flag in the parameter list
    * differs.
    */
   public PointerFormCardWrapper(Object arg0, boolean flag, Object arg1, Object arg2, Function block, int index, int kind) {
      this.kind = kind;
      this.arg0 = arg0;
      this.flag = flag;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.block = block;
      this.index = index;
   }

   public PointerFormCardWrapper(Object arg0, Object arg1, Object arg2, boolean flag, Function block, int index, int kind) {
      this.kind = kind;
      this.arg0 = arg0;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.flag = flag;
      this.block = block;
      this.index = index;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            PopupPositionProvider positionProvider = (PopupPositionProvider)this.arg0;
            BasicTooltipState tooltipState = (BasicTooltipState)this.arg1;
            CoroutineScope scope = (CoroutineScope)this.arg2;
            Function2 content = (Function2)this.block;
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            // The flag goes after the coroutine scope and before the content lambda.
            return BasicTooltipKt.e(positionProvider, tooltipState, scope, this.flag, content, this.index, composer, changed);
         }
         case 1: {
            Modifier modifier = (Modifier)this.arg0;
            Alignment.Horizontal alignment = (Alignment.Horizontal)this.arg1;
            Function0 onClick = (Function0)this.arg2;
            Function3 content = (Function3)this.block;
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            // The flag goes second, between the modifier and the alignment.
            return FloatingActionButtonMenuKt.r(modifier, this.flag, alignment, onClick, content, this.index, composer, changed);
         }
         case 2: {
            SeniorCareForm.PainForm.Value.PointClickCare value = (SeniorCareForm.PainForm.Value.PointClickCare)this.arg0;
            SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.PointClickCarePainValidation validation = (SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.PointClickCarePainValidation)this.arg1;
            SeniorCareNamingConfig namingConfig = (SeniorCareNamingConfig)this.arg2;
            Function1 onChange = (Function1)this.block;
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            // The flag follows the naming config, and the lambda receives changes.
            return PointClickCarePainFormCardContentKt.a(value, validation, namingConfig, this.flag, onChange, this.index, composer, changed);
         }
         case 3: {
            Set defects = (Set)this.arg0;
            Integer selected = (Integer)this.arg1;
            String text = (String)this.arg2;
            Function1 onChange = (Function1)this.block;
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            // Passes the defect set, the selected Integer, which may be null, and the text before
            // the flag.
            return TMPVehicleDefectFormContentKt.f(defects, selected, text, this.flag, onChange, this.index, composer, changed);
         }
         case 4: {
            Shape shape = (Shape)this.arg0;
            Function0 onClick = (Function0)this.arg1;
            TimePickerColors colors = (TimePickerColors)this.arg2;
            Function3 content = (Function3)this.block;
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            // Here the flag is the first argument, before the shape.
            return TimePickerKt.Y(this.flag, shape, onClick, colors, content, this.index, composer, changed);
         }
         default: {
            TireSizeValue tireSize = (TireSizeValue)this.arg0;
            TireFormCardConfig config = (TireFormCardConfig)this.arg1;
            List items = (List)this.arg2;
            Function0 onClick = (Function0)this.block;
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            // The flag goes second, after the tire size, and the block is a no-argument click
            // handler.
            return TireDataFormCardKt.l(tireSize, this.flag, config, items, onClick, this.index, composer, changed);
         }
      }
   }
}
