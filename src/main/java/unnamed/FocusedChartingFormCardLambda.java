/*
 * Acts as a two-argument composable callback that renders one of four focused-charting form card
 * previews, chosen by kind. The validation result, form, config and time are captured at
 * construction. Compose calls invoke with the Composer and a boxed change mask, and both are
 * forwarded with the captured values to the matching FocusedChartingFormCardKt function, whose
 * result is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FocusedChartingFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class FocusedChartingFormCardLambda implements Function2 {
  public final int kind;
  public final SeniorCareFormValidation validation;
  public final SeniorCareForm.FocusedChartingForm form;
  public final SeniorCareFormConfig.FocusedCharting charting;
  public final LocalDateTime time;

  public FocusedChartingFormCardLambda(SeniorCareFormValidation validation, SeniorCareForm.FocusedChartingForm form,
      SeniorCareFormConfig.FocusedCharting charting, LocalDateTime time, int kind) {
    this.kind = kind;
    this.validation = validation;
    this.form = form;
    this.charting = charting;
    this.time = time;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    // Kinds 0, 1 and 2 map to the surface, dummy-context and theme previews; any other value, not
    // only 3, falls through to the content preview.
    switch(this.kind) {
      case 0: {
        Composer $composer = (Composer) o;
        // o1 must be an Integer, because a null fails when it is unboxed to int.
        int $changed = (Integer) o1;
        return FocusedChartingFormCardKt.composePreviewSurface(this.validation, this.form, this.charting, this.time, $composer, $changed);
      }
      case 1: {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        return FocusedChartingFormCardKt.composeDummyContextPreview(this.validation, this.form, this.charting, this.time, $composer, $changed);
      }
      case 2: {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        return FocusedChartingFormCardKt.composePreviewTheme(this.validation, this.form, this.charting, this.time, $composer, $changed);
      }
      default: {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        return FocusedChartingFormCardKt.composePreviewContent(this.validation, this.form, this.charting, this.time, $composer, $changed);
      }
    }
  }
}
