/*
 * A Function2 that captures a measure group form, its validation, a time and an index. invoke
 * takes a Composer and an Integer and forwards all five values to one static function picked by
 * the index. Indices 0 to 11 each select their own target, and 12 or any other value, negative
 * ones included, falls through to the default. Both constructors produce the same state and differ
 * only in the order of the form and validation parameters.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotNeededContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardRefusedContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardResidentAbsentContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureFormCardLambda implements Function2 {
    public final int index;
    public final SeniorCareForm.MeasureGroupForm form;
    public final SeniorCareFormValidation.MeasureGroupValidation validation;
    public final LocalDateTime time;

    public MeasureFormCardLambda(
            SeniorCareForm.MeasureGroupForm measureGroupForm,
            SeniorCareFormValidation.MeasureGroupValidation measureGroupValidation,
            LocalDateTime localDateTime,
            int i) {
        this.index = i;
        this.form = measureGroupForm;
        this.validation = measureGroupValidation;
        this.time = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return MeasureFormCardDeviationContentKt.k(
                        this.form, this.validation, this.time, composer, iIntValue);
            case 1:
                return MeasureFormCardDeviationContentKt.g(
                        this.form, this.validation, this.time, composer, iIntValue);
            case 2:
                return MeasureFormCardKt.x(
                        this.form, this.validation, this.time, composer, iIntValue);
            case 3:
                return MeasureFormCardKt.o(
                        this.form, this.validation, this.time, composer, iIntValue);
            case 4:
                return MeasureFormCardKt.e(
                        this.form, this.validation, this.time, composer, iIntValue);
            case 5:
                return MeasureFormCardNotDoneContentKt.a(
                        this.form, this.validation, this.time, composer, iIntValue);
            case 6:
                return MeasureFormCardNotDoneContentKt.e(
                        this.form, this.validation, this.time, composer, iIntValue);
            case 7:
                return MeasureFormCardNotNeededContentKt.h(
                        this.form, this.validation, this.time, composer, iIntValue);
            case 8:
                return MeasureFormCardNotNeededContentKt.b(
                        this.form, this.validation, this.time, composer, iIntValue);
            case 9:
                return MeasureFormCardRefusedContentKt.f(
                        this.form, this.validation, this.time, composer, iIntValue);
            case 10:
                return MeasureFormCardRefusedContentKt.j(
                        this.form, this.validation, this.time, composer, iIntValue);
            case 11:
                return MeasureFormCardResidentAbsentContentKt.c(
                        this.form, this.validation, this.time, composer, iIntValue);
            // Reached for every index outside 0 to 11.
            default:
                return MeasureFormCardResidentAbsentContentKt.k(
                        this.form, this.validation, this.time, composer, iIntValue);
        }
    }

    /**
     * Same fields as the first constructor; only the order of the form and validation parameters
     * is swapped.
     */
    public MeasureFormCardLambda(
            SeniorCareFormValidation.MeasureGroupValidation measureGroupValidation,
            SeniorCareForm.MeasureGroupForm measureGroupForm,
            LocalDateTime localDateTime,
            int i) {
        this.index = i;
        this.validation = measureGroupValidation;
        this.form = measureGroupForm;
        this.time = localDateTime;
    }
}
