/*
 * Packages a callback and an index into a single-argument Function1 and, by a kind fixed at
 * construction, hands them with the incoming value to one of eleven form-card helpers spread over
 * the hospital and seniorcare packages. The argument is cast to what the chosen helper expects, a
 * form state, a LocalDate, a Set, a String or a Boolean, so the kind and the value supplied must
 * agree or invoke throws ClassCastException.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NewPlannedMeasureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NoteFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;

public final class MeasureFormLambda implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final int index;

    /**
     * Parameters arrive as (callback, index, kind); index and kind are both int, so swapping them
     * at a call site still compiles and silently selects a different helper.
     */
    public MeasureFormLambda(Function1 function1, int i, int i2) {
        this.kind = i2;
        this.index = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MeasureFormCardKt.x(this.callback, this.index, (UpdateUserState.UserMeasureGroupForm) obj);
            case 1:
                // Same simple class name as kind 0 but from the seniorcare package, taking that
                // package's UserMeasureGroupForm, so kinds 0 and 1 are not interchangeable.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt.w(this.callback, this.index, (de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserMeasureGroupForm) obj);
            case 2:
                return NewPlannedMeasureFormCardKt.j(this.callback, this.index, (LocalDate) obj);
            case 3:
                return NewPlannedMeasureFormCardKt.e(this.callback, this.index, (LocalDate) obj);
            case 4:
                return NewPlannedMeasureFormCardKt.c(this.callback, this.index, (Set) obj);
            case 5:
                // Kinds 5, 7, 8, 9 and the default pass the index first and the callback last,
                // unlike the others; the order follows each helper's own parameter list.
                return NewPlannedMeasureFormCardKt.t(this.index, (String) obj, this.callback);
            case 6:
                return NewPlannedMeasureFormCardKt.f(this.callback, this.index, (Set) obj);
            case 7:
                return NewPlannedMeasureFormCardKt.m(this.index, (String) obj, this.callback);
            case 8:
                return NoteFormCardKt.j(this.index, (String) obj, this.callback);
            case 9:
                // The Boolean is unboxed, so a null argument throws NullPointerException here.
                return NoteFormCardKt.e(this.index, ((Boolean) obj).booleanValue(), this.callback);
            default:
                // Any kind above 9 or below 0 lands here, in the hospital NoteFormCardKt rather
                // than the seniorcare one used by kinds 8 and 9.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.NoteFormCardKt.b(this.index, (String) obj, this.callback);
        }
    }
}
