/*
 * Captures a fluid-intake form together with its config, validation result, timestamp, label and a
 * mutable state. These are handed to one of three FluidIntakeFormCardKt helpers when the object is
 * invoked with a Composer and an Integer change mask. Kind 0 maps to t, 1 maps to b, and any other
 * value maps to D. Every field is final, so an instance always renders the same captured inputs,
 * and new inputs need a new instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class FluidIntakeCardRenderer implements Function2 {
   // Selects which of the shared lambda bodies runs
   public final int kind;
   public final SeniorCareForm.FluidIntakeForm form;
   public final SeniorCareFormConfig.FluidIntake intake;
   public final SeniorCareFormValidation.FluidIntakeValidation validation;
   public final LocalDateTime time;
   public final String label;
   public final MutableState state;

   public FluidIntakeCardRenderer(SeniorCareForm.FluidIntakeForm form, SeniorCareFormConfig.FluidIntake intake, SeniorCareFormValidation.FluidIntakeValidation validation, LocalDateTime time, String label, MutableState state, int kind) {
      this.kind = kind;
      this.form = form;
      this.intake = intake;
      this.validation = validation;
      this.time = time;
      this.label = label;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object items;
      switch(this.kind) {
      case 0:
         // The change mask is unboxed here, so a null second argument throws NullPointerException
         // before the helper runs.
         items = FluidIntakeFormCardKt.t(this.form, this.intake, this.validation, this.time, this.label, this.state, (Composer)composer, ((Integer)changed).intValue());
         return items;
      case 1:
         items = FluidIntakeFormCardKt.b(this.form, this.intake, this.validation, this.time, this.label, this.state, (Composer)composer, ((Integer)changed).intValue());
         return items;
      default:
         items = FluidIntakeFormCardKt.D(this.form, this.intake, this.validation, this.time, this.label, this.state, (Composer)composer, ((Integer)changed).intValue());
         return items;
      }
   }
}
