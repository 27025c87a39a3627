/*
 * Holds everything one fluid-intake form card needs and exposes it as a two-argument Kotlin
 * function for Compose. The constructor captures three MutableState holders, the form, its intake
 * config, validation, a time and a title. invoke forwards all of these, plus the Composer and
 * change flags, to a static FluidIntakeFormCardKt function: o for selector 0, h for any other
 * value.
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

public final class FluidIntakeCardFunction implements Function2
{
  public final int selector;
  public final MutableState amountState;
  public final MutableState unitState;
  public final MutableState timeState;
  public final SeniorCareForm.FluidIntakeForm form;
  public final SeniorCareFormConfig.FluidIntake intake;
  public final SeniorCareFormValidation.FluidIntakeValidation validation;
  public final LocalDateTime time;
  public final String title;

  /**
   * The selector comes last, and the remaining parameters come in the same order in which invoke
   * forwards the fields.
   */
  public FluidIntakeCardFunction(
          MutableState amountState,
          MutableState unitState,
          MutableState timeState,
          SeniorCareForm.FluidIntakeForm form,
          SeniorCareFormConfig.FluidIntake intake,
          SeniorCareFormValidation.FluidIntakeValidation validation,
          LocalDateTime time,
          String title,
          int selector
  ) {
    this.selector = selector;
    this.amountState = amountState;
    this.unitState = unitState;
    this.timeState = timeState;
    this.form = form;
    this.intake = intake;
    this.validation = validation;
    this.time = time;
    this.title = title;
  }

  @Override
  public final Object invoke(Object composer, Object flags)
  {
    switch (this.selector)
    {
      case 0:
        // Unboxing throws NullPointerException if flags is null, and the Composer cast throws if
        // the first argument is of another type.
        int changedFlags = (Integer) flags;
        return FluidIntakeFormCardKt.o(this.amountState, this.unitState, this.timeState, this.form, this.intake, this.validation, this.time, this.title, ((Composer) composer), changedFlags);
      // Passes the same captured values in the same order as case 0; only the target differs.
      default:
        return FluidIntakeFormCardKt.h(this.amountState, this.unitState, this.timeState, this.form, this.intake, this.validation, this.time, this.title, ((Composer) composer), (Integer) flags);
    }
  }
}
