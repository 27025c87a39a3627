/*
 * Turns a picked date or time into a call that also carries the field's DateTime answer and the
 * onSelected callback. For kind 0 the argument must be a LocalDate and goes to DateTimePromptKt.b.
 * For any other kind it must be a LocalTime and goes to DateTimePromptKt.c, and that function's
 * result is returned unchanged.
 */
package unnamed;

import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.ui.components.prompts.DateTimePromptKt;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalTime;

public final class DateTimeLambda implements Function1 {

    public final int kind;
    public final HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.DateTime time;
    public final Function1 onSelected;

    public DateTimeLambda(HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.DateTime dateTime, Function1 onSelected, int kind) {
        this.kind = kind;
        this.time = dateTime;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return DateTimePromptKt.b(this.time, this.onSelected, (LocalDate) value);
            default:
                return DateTimePromptKt.c(this.time, this.onSelected, (LocalTime) value);
        }
    }
}
