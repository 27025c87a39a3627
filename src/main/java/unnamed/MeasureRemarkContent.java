/*
 * Bundles a MeasureRemark, its MeasureRemarkValidation, a LocalDateTime and a MutableState. On
 * invoke it passes them, with the Composer and unboxed int it receives, to
 * MeasureRemarkFormCardKt.e when index is 0, or to MeasureRemarkFormCardKt.f for any other index.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureRemarkFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureRemarkContent implements Function2 {
    public final int index;
    public final SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark remark;
    public final SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation validation;
    public final LocalDateTime time;
    public final MutableState state;

    /**
     * Unlike the field order, index is the last constructor argument.
     */
    public MeasureRemarkContent(SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark measureRemark, SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation measureRemarkValidation, LocalDateTime localDateTime, MutableState mutableState, int i) {
        this.index = i;
        this.remark = measureRemark;
        this.validation = measureRemarkValidation;
        this.time = localDateTime;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws NullPointerException on unboxing; a non-Integer throws
        // ClassCastException.
        int intValue = (Integer) obj2;
        SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark measureRemark = this.remark;
        SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation measureRemarkValidation = this.validation;
        LocalDateTime localDateTime = this.time;
        MutableState mutableState = this.state;
        Composer composer = (Composer) obj;
        // The same MutableState object is handed to either target, so changes it makes are seen by
        // whoever created this instance.
        switch (this.index) {
            case 0:
                return MeasureRemarkFormCardKt.e(measureRemark, measureRemarkValidation, localDateTime, mutableState, composer, intValue);
            default:
                return MeasureRemarkFormCardKt.f(measureRemark, measureRemarkValidation, localDateTime, mutableState, composer, intValue);
        }
    }
}
