/*
 * Captures four MutableState holders, a measure group form and a date-time, and invokes them as a
 * function of a Composer and a boxed int. Kind 0 forwards everything to
 * MeasureFormCardDoneContentKt.p, and any other kind forwards it to h. The state holders are
 * passed as references, so the called function and the creator of this object work on the same
 * state objects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureDoneLambda implements Function2 {
    public final int kind;
    public final MutableState dateState;
    public final MutableState weightState;
    public final MutableState heightState;
    public final MutableState notesState;
    public final SeniorCareForm.MeasureGroupForm form;
    public final LocalDateTime dateTime;

    /**
     * kind is the last parameter and is the only value that decides which target invoke calls.
     */
    public MeasureDoneLambda(MutableState dateState, MutableState weightState, MutableState heightState, MutableState notesState,
            SeniorCareForm.MeasureGroupForm form, LocalDateTime dateTime, int kind) {
        this.kind = kind;
        this.dateState = dateState;
        this.weightState = weightState;
        this.heightState = heightState;
        this.notesState = notesState;
        this.form = form;
        this.dateTime = dateTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // obj must be a Composer and obj2 a non-null Integer; otherwise the cast or the
                // unboxing throws.
                return MeasureFormCardDoneContentKt.p(this.dateState, this.weightState, this.heightState, this.notesState, this.form, this.dateTime, composer, ((Integer) obj2).intValue());
            default:
                Composer composer2 = (Composer) obj;
                return MeasureFormCardDoneContentKt.h(this.dateState, this.weightState, this.heightState, this.notesState, this.form, this.dateTime, composer2, ((Integer) obj2).intValue());
        }
    }
}
