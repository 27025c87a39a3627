/*
 * Holds three MutableState values, a measure group form, its validation and a LocalDateTime. It
 * passes them unchanged, with the Composer and change flags from invoke, to one of two measure
 * form card composables. kind 0 selects one target and every other kind selects the other, so two
 * instances built from the same inputs differ only in kind. Nothing here reads or writes the
 * states; both targets receive references to the same state objects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureFormCardLambda3 implements Function2 {
    /**
     * 0 picks the first target; any other value, including negatives, picks the default one.
     */
    public final int kind;
    
    public final MutableState titleState;
    public final MutableState valueState;
    public final MutableState errorState;
    public final HospitalForm.MeasureGroupForm form;
    public final HospitalFormValidation.MeasureGroupValidation validation;
    public final LocalDateTime time;

    public MeasureFormCardLambda3(MutableState titleState, MutableState valueState, MutableState errorState,
            HospitalForm.MeasureGroupForm form, HospitalFormValidation.MeasureGroupValidation validation,
            LocalDateTime time, int kind) {
        this.kind = kind;
        this.titleState = titleState;
        this.valueState = valueState;
        this.errorState = errorState;
        this.form = form;
        this.validation = validation;
        this.time = time;
    }
    
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // The second argument must be an Integer, or the cast throws ClassCastException;
                // both branches pass the captured values in the same order.
                Composer p = (Composer) p1;
                return MeasureFormCardKt.A(titleState, valueState, errorState, form, validation, time, p, (Integer) p2);
            }
            default: {
                Composer p = (Composer) p1;
                return MeasureFormCardKt.r(titleState, valueState, errorState, form, validation, time, p, (Integer) p2);
            }
        }
    }
}
