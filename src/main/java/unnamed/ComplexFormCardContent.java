/*
 * Adapts one of two composable calls to the Function2 shape that the runtime invokes with a
 * Composer and an Integer. The constructor used fixes kind: the AssessmentConfig one sets 0 and
 * calls ComplexFormCardContentKt.p, and the TimePickerState one sets 1 and calls TimePickerKt.c.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormCardContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig;

import kotlin.jvm.functions.Function2;

public final class ComplexFormCardContent implements Function2 {

    public final int kind;

    public final int primaryInt;

    public final Object subject;

    public final int secondaryInt;

    public final long longValue;

    public ComplexFormCardContent(AssessmentConfig assessmentConfig, long j, int i, int i2) {
        this.kind = 0;
        this.subject = assessmentConfig;
        this.longValue = j;
        this.primaryInt = i;
        this.secondaryInt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both kinds reuse the four captured fields but pass them in different orders, so subject
        // must be the type its constructor stored; the Integer argument is unboxed, so a null one
        // throws.
        switch (this.kind) {
            case 0:
                return ComplexFormCardContentKt.p((AssessmentConfig) this.subject, this.longValue, this.primaryInt, this.secondaryInt, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TimePickerKt.c(this.primaryInt, (TimePickerState) this.subject, this.secondaryInt, this.longValue, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public ComplexFormCardContent(int i, TimePickerState timePickerState, int i2, long j) {
        this.kind = 1;
        this.primaryInt = i;
        this.subject = timePickerState;
        this.secondaryInt = i2;
        this.longValue = j;
    }
}
