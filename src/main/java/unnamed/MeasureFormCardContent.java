/*
 * Binds a measure group form, its validation result and a date-time into a two-argument content
 * lambda. invoke() casts its arguments to a Composer and a boxed int, then passes all five values
 * to one of five static helpers chosen by the int kind. The two constructors differ only in
 * parameter order and fill the same three fields.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureFormCardContent implements Function2 {
    public final int kind;
    public final HospitalForm.MeasureGroupForm form;
    public final HospitalFormValidation.MeasureGroupValidation validation;
    public final LocalDateTime dateTime;

    public MeasureFormCardContent(HospitalForm.MeasureGroupForm measureGroupForm, HospitalFormValidation.MeasureGroupValidation measureGroupValidation, LocalDateTime localDateTime, int i) {
        this.kind = i;
        this.form = measureGroupForm;
        this.validation = measureGroupValidation;
        this.dateTime = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Casting happens before the switch, so a wrong argument type throws whatever the kind is.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return MeasureFormCardDeviationContentKt.c(this.form, this.validation, this.dateTime, composer, intValue);
            case 1:
                return MeasureFormCardDeviationContentKt.g(this.form, this.validation, this.dateTime, composer, intValue);
            case 2:
                return MeasureFormCardKt.g(this.form, this.validation, this.dateTime, composer, intValue);
            case 3:
                return MeasureFormCardKt.s(this.form, this.validation, this.dateTime, composer, intValue);
            // Kind 4 and any value outside 0 to 3 reach this branch.
            default:
                return MeasureFormCardKt.F(this.form, this.validation, this.dateTime, composer, intValue);
        }
    }

    /**
     * Takes validation before form, the reverse of the first constructor; the assignments are the
     * same, so both orders produce equivalent objects.
     */
    public MeasureFormCardContent(HospitalFormValidation.MeasureGroupValidation measureGroupValidation, HospitalForm.MeasureGroupForm measureGroupForm, LocalDateTime localDateTime, int i) {
        this.kind = i;
        this.validation = measureGroupValidation;
        this.form = measureGroupForm;
        this.dateTime = localDateTime;
    }
}
