/*
 * Wraps two functions of MeasureFormCardDeviationContentKt as one Kotlin Function2 value. The
 * constructor captures two MutableState objects, a validation, a form and a time. invoke adds the
 * Composer and the changed value it receives and forwards everything to c when type is 0, or to f
 * for any other type.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureDeviationFunction implements Function2 {
   public final int type;
   public final MutableState deviationState;
   public final MutableState expandedState;
   public final LocalDateTime time;
   public final SeniorCareFormValidation.MeasureGroupValidation validation;
   public final SeniorCareForm.MeasureGroupForm form;

   /**
    * type is the last parameter here, but it is the value that picks the target function in
    * invoke.
    */
   public MeasureDeviationFunction(MutableState deviationState, MutableState expandedState, SeniorCareFormValidation.MeasureGroupValidation validation, SeniorCareForm.MeasureGroupForm form, LocalDateTime time, int type) {
      this.type = type;
      this.deviationState = deviationState;
      this.expandedState = expandedState;
      this.validation = validation;
      this.form = form;
      this.time = time;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.type) {
         case 0:
            // The untyped arguments are cast to Composer and Integer; arguments of any other type
            // throw ClassCastException.
            return MeasureFormCardDeviationContentKt.c(this.deviationState, this.expandedState, this.validation, this.form, this.time, (Composer)composer, (Integer)changed);
         default:
            return MeasureFormCardDeviationContentKt.f(this.deviationState, this.expandedState, this.validation, this.form, this.time, (Composer)composer, (Integer)changed);
      }
   }
}
