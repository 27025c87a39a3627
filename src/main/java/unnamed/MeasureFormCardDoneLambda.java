/*
 * Captures three mutable states, a measure group form and a time so one of two preview lambdas
 * from the measure done card can be invoked later through Function2. The Composer and Integer
 * arrive as Object arguments and are cast before the call. The captured values are passed on
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureFormCardDoneLambda implements Function2 {
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final HospitalForm.MeasureGroupForm form;
    public final LocalDateTime time;

    /**
     * The kind comes last in the constructor, after the values, and invoke only distinguishes 0
     * from any other value.
     */
    public MeasureFormCardDoneLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, HospitalForm.MeasureGroupForm measureGroupForm, LocalDateTime localDateTime, int i) {
        this.kind = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.form = measureGroupForm;
        this.time = localDateTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return MeasureFormCardDoneContentKt.previewControlsColumnLambda(this.firstState, this.secondState, this.thirdState, this.form, this.time, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MeasureFormCardDoneContentKt.previewSurfaceLambda(this.firstState, this.secondState, this.thirdState, this.form, this.time, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
