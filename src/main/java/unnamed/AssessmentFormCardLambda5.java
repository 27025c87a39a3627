/*
 * Holds the arguments for one of two Compose preview functions in AssessmentFormCardKt and calls
 * that function when the runtime invokes this object with a Composer and an integer. The type
 * field is fixed at construction and picks the target. Type 0 goes to
 * previewConditionalAssessmentContent, and any other value goes to conditionalDictionaryPreview.
 * Both targets receive the same five captured values in the same order, then the composer and the
 * unboxed integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class AssessmentFormCardLambda5 implements Function2 {
  public final SeniorCareFormConfig config;

  public final SeniorCareForm.AssessmentForm form;

  public final SeniorCareFormValidation.AssessmentValidation validation;

  public final LocalDateTime dateTime;

  public final MutableState state;

  /**
   * Selector read by invoke: 0 picks the conditional assessment preview, and any other value, for
   * example 1 or -3, falls through to the dictionary preview.
   */
  public final int type;

  public AssessmentFormCardLambda5(
      SeniorCareFormConfig seniorCareFormConfig,
      SeniorCareForm.AssessmentForm assessmentForm,
      SeniorCareFormValidation.AssessmentValidation assessmentValidation,
      LocalDateTime localDateTime,
      MutableState mutableState,
      int i2) {
    this.type = i2;
    this.config = seniorCareFormConfig;
    this.form = assessmentForm;
    this.validation = assessmentValidation;
    this.dateTime = localDateTime;
    this.state = mutableState;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int i2 = this.type;
    // The first argument must be a Composer and the second a boxed Integer. Other types throw
    // ClassCastException at these casts.
    Composer composer = (Composer) obj;
    switch (i2) {
      case 0:
        return AssessmentFormCardKt.previewConditionalAssessmentContent(
            this.config,
            this.form,
            this.validation,
            this.dateTime,
            this.state,
            composer,
            ((Integer) obj2).intValue());
      default:
        return AssessmentFormCardKt.conditionalDictionaryPreview(
            this.config,
            this.form,
            this.validation,
            this.dateTime,
            this.state,
            composer,
            ((Integer) obj2).intValue());
    }
  }
}
