/*
 * Adapts a Compose call site to Kotlin's two-argument function type. It captures four
 * MutableStates, a measure group form, its validation and a date-time. When invoked with the
 * Composer and an int, it forwards them to one of two static MeasureFormCardKt functions picked by
 * the variant: 0 selects m, and every other value selects i.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureFormCardFunction implements Function2 {
    /**
     * Only 0 selects MeasureFormCardKt.m. Any other value selects MeasureFormCardKt.i.
     */
    public final int variant;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final SeniorCareForm.MeasureGroupForm form;
    public final SeniorCareFormValidation.MeasureGroupValidation validation;
    public final LocalDateTime dateTime;

    /**
     * The int variant comes last in the parameter list, and the states are stored in the order
     * they are passed.
     */
    public MeasureFormCardFunction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, SeniorCareForm.MeasureGroupForm measureGroupForm, SeniorCareFormValidation.MeasureGroupValidation measureGroupValidation, LocalDateTime localDateTime, int i) {
        this.variant = i;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
        this.form = measureGroupForm;
        this.validation = measureGroupValidation;
        this.dateTime = localDateTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer. It is unboxed before the switch and
        // passed through unchanged.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return MeasureFormCardKt.m(state1, state2, state3, state4, form, validation, dateTime, composer, intValue);
            default:
                return MeasureFormCardKt.i(state1, state2, state3, state4, form, validation, dateTime, composer, intValue);
        }
    }
}
