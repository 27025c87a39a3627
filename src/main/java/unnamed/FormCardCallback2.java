/*
 * Function1 adapter for assessment form cards. Each instance captures an outer callback plus form,
 * group and field keys, and invoke forwards them, together with the new value, to a static handler
 * picked by kind. Kinds 0 to 7 go to the hospital form card handlers and kind 8 and above go to
 * the senior care ones, so one wrapper class serves both form families.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalTime;

public final class FormCardCallback2 implements Function1 {

    /**
     * Fixes both the handler and the runtime type invoke expects for its argument; a value of any
     * other type throws ClassCastException.
     */
    public final int kind;
    public final Function1 callback;
    public final String formKey;
    public final String groupKey;
    public final String fieldKey;

    public FormCardCallback2(Function1 callback, String formKey, String groupKey, String fieldKey, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.formKey = formKey;
        this.groupKey = groupKey;
        this.fieldKey = fieldKey;
    }

    @Override
    public final Object invoke(Object p1) {
        String fieldKey = this.fieldKey;
        String groupKey = this.groupKey;
        String formKey = this.formKey;
        Function1 callback = this.callback;
        // Hospital kinds 0 to 7 take Double, String, LocalDate, LocalTime, LocalDateTime, String,
        // Set and Boolean. Senior care kinds 8 to 13 take Double, String, LocalDate,
        // LocalDateTime, String and Set, and the default takes Boolean, so that family has no
        // LocalTime case.
        switch (this.kind) {
            case 0:
                // Numeric and Boolean arguments are unboxed, so a null value throws
                // NullPointerException here, in cases 7 and 8, and in the default.
                return AssessmentFormCardKt.k(callback, formKey, groupKey, fieldKey, ((Double) p1).doubleValue());
            case 1:
                return AssessmentFormCardKt.L(callback, formKey, groupKey, fieldKey, (String) p1);
            case 2:
                return AssessmentFormCardKt.h(callback, formKey, groupKey, fieldKey, (LocalDate) p1);
            case 3:
                return AssessmentFormCardKt.O(callback, formKey, groupKey, fieldKey, (LocalTime) p1);
            case 4:
                return AssessmentFormCardKt.y(callback, formKey, groupKey, fieldKey, (LocalDateTime) p1);
            case 5:
                return AssessmentFormCardKt.p(callback, formKey, groupKey, fieldKey, (String) p1);
            case 6:
                return AssessmentFormCardKt.m(callback, formKey, groupKey, fieldKey, (Set) p1);
            case 7:
                return AssessmentFormCardKt.M(callback, formKey, groupKey, fieldKey, ((Boolean) p1).booleanValue());
            case 8:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt.V(callback, formKey, groupKey, fieldKey, ((Double) p1).doubleValue());
            case 9:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt.h(callback, formKey, groupKey, fieldKey, (String) p1);
            case 10:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt.i(callback, formKey, groupKey, fieldKey, (LocalDate) p1);
            case 11:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt.a(callback, formKey, groupKey, fieldKey, (LocalDateTime) p1);
            case 12:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt.L(callback, formKey, groupKey, fieldKey, (String) p1);
            case 13:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt.r(callback, formKey, groupKey, fieldKey, (Set) p1);
            default:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt.P(callback, formKey, groupKey, fieldKey, ((Boolean) p1).booleanValue());
        }
    }
}
