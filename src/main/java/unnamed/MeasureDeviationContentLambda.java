/*
 * Captures the state and data of a measure group's deviation section as a Function2, which Compose
 * later invokes with a Composer and an int. Variant 0 forwards everything to
 * deviationContentLambda, and any other variant forwards it to deviationDetailsLambda. Both
 * targets receive the same five captured values in the same order, followed by the Composer and
 * the unboxed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureDeviationContentLambda implements Function2 {
    public final int variant;
    public final MutableState expandedState;
    public final MutableState visibleState;
    public final HospitalFormValidation.MeasureGroupValidation validation;
    public final HospitalForm.MeasureGroupForm form;
    public final LocalDateTime time;

    /**
     * Takes the variant last. The two MutableState arguments are kept in order as expandedState
     * then visibleState, which is also the order in which both targets receive them.
     */
    public MeasureDeviationContentLambda(MutableState mutableState, MutableState mutableState2, HospitalFormValidation.MeasureGroupValidation measureGroupValidation, HospitalForm.MeasureGroupForm measureGroupForm, LocalDateTime localDateTime, int variant) {
        this.variant = variant;
        this.expandedState = mutableState;
        this.visibleState = mutableState2;
        this.validation = measureGroupValidation;
        this.form = measureGroupForm;
        this.time = localDateTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj2 is unboxed, so it must be a non-null Integer, and obj must be a Composer.
                return MeasureFormCardDeviationContentKt.deviationContentLambda(this.expandedState, this.visibleState, this.validation, this.form, this.time, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MeasureFormCardDeviationContentKt.deviationDetailsLambda(this.expandedState, this.visibleState, this.validation, this.form, this.time, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
