/*
 * Adapts a single-argument callback slot to a fixed measure group form and an outer callback. Each
 * instance captures both, and invoke hands them, plus the incoming value, to one of nineteen
 * measure form card handlers chosen by kind. The value's runtime type must match the kind, because
 * each branch casts it to a specific type such as Double, String, Set, LocalDateTime, a remark or
 * an UpdateUserState part. Kind is fixed at construction, either passed in or set to 10 by the
 * two-argument constructor.
 */
package unnamed;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotNeededContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardRefusedContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardResidentAbsentContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardSubFormsKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

/**
 * Function1 that forwards its argument, together with the measure group form
 * and the callback, to one of several measure form card handlers selected by kind.
 */
public final class MeasureFormCardDispatcher implements Function1 {
  /**
   * 0 to 17 select their own cases; any other value, negative ones included, reaches
   * MeasureFormCardSubFormsKt.b with a Subform argument.
   */
  public final int kind;
  public final SeniorCareForm.MeasureGroupForm measureGroupForm;
  public final Function1 callback;

  /**
   * Takes the form first and always sets kind 10, the LocalDateTime case in MeasureFormCardKt.
   */
  public MeasureFormCardDispatcher(
    final SeniorCareForm.MeasureGroupForm measureGroupForm,
    final Function1 callback
) {
    this.kind = 10;
    this.measureGroupForm = measureGroupForm;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object value) {

    // A value of the wrong type for the selected kind throws ClassCastException at the cast; null
    // passes any cast and is forwarded as is.
    switch(this.kind) {
      case 0:
        return MeasureFormCardDeviationContentKt.h((Function1) this.callback, this.measureGroupForm, (Double) value);
      case 1:
        return MeasureFormCardDeviationContentKt.a((Function1) this.callback, this.measureGroupForm, (String) value);
      case 2:
        return MeasureFormCardDeviationContentKt.l((Function1) this.callback, this.measureGroupForm, (Set) value);
      case 3:
        return MeasureFormCardDeviationContentKt.n((Function1) this.callback, this.measureGroupForm, (UpdateUserState.UserMeasureGroupForm.UserMeasureRemark) value);
      case 4:
        return MeasureFormCardDoneContentKt.t((Function1) this.callback, this.measureGroupForm, (String) value);
      case 5:
        return MeasureFormCardDoneContentKt.c((Function1) this.callback, this.measureGroupForm, (Set) value);
      case 6:
        return MeasureFormCardDoneContentKt.b((Function1) this.callback, this.measureGroupForm, (Double) value);
      case 7:
        return MeasureFormCardDoneContentKt.m((Function1) this.callback, this.measureGroupForm, (UpdateUserState.UserCareReportForm) value);
      case 8:
        return MeasureFormCardKt.d((Function1) this.callback, this.measureGroupForm, (MeasureAction) value);
      case 9:
        return MeasureFormCardKt.b((Function1) this.callback, this.measureGroupForm, (String) value);
      case 10:
        // Cases 10 and 13 receive the form before the callback, while every other case passes the
        // callback first; both of these cases take a LocalDateTime.
        return MeasureFormCardKt.y(this.measureGroupForm, (Function1) this.callback, (LocalDateTime) value);
      case 11:
        return MeasureFormCardNotDoneContentKt.h((Function1) this.callback, this.measureGroupForm, (UpdateUserState.UserMeasureGroupForm.UserMeasureRemark) value);
      case 12:
        // Cases 3, 11, 12, 14, 15 and 16 all take a UserMeasureRemark, and each goes to a
        // different content class.
        return MeasureFormCardNotNeededContentKt.k((Function1) this.callback, this.measureGroupForm, (UpdateUserState.UserMeasureGroupForm.UserMeasureRemark) value);
      case 13:
        return MeasureFormCardPostponementContentKt.g(this.measureGroupForm, (Function1) this.callback, (LocalDateTime) value);
      case 14:
        return MeasureFormCardPostponementContentKt.a((Function1) this.callback, this.measureGroupForm, (UpdateUserState.UserMeasureGroupForm.UserMeasureRemark) value);
      case 15:
        return MeasureFormCardRefusedContentKt.b((Function1) this.callback, this.measureGroupForm, (UpdateUserState.UserMeasureGroupForm.UserMeasureRemark) value);
      case 16:
        return MeasureFormCardResidentAbsentContentKt.g((Function1) this.callback, this.measureGroupForm, (UpdateUserState.UserMeasureGroupForm.UserMeasureRemark) value);
      case 17:
        return MeasureFormCardSubFormsKt.a((Function1) this.callback, this.measureGroupForm, (UpdateUserState) value);
      default:
        return MeasureFormCardSubFormsKt.b((Function1) this.callback, this.measureGroupForm, (UpdateUserState.UserMeasureGroupForm.Subform) value);
    }
  }

  /**
   * Parameters come in callback, form, kind order, the reverse of the form-then-callback order in
   * the two-argument constructor.
   */
  public MeasureFormCardDispatcher(
    final Function1 callback,
    final SeniorCareForm.MeasureGroupForm measureGroupForm,
    final int kind
  ) {
    this.kind = kind;
    this.callback = callback;
    this.measureGroupForm = measureGroupForm;
  }
}
