/*
 * Wraps a Function2 callback and a stored Long in a one-argument function that takes a Long date
 * and forwards all three to one of two static date range input helpers.
 */
package unnamed;

import androidx.compose.material3.DateRangeInputKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateRangeInputLambda implements Function1 {
    public final int variant;
    public final Function2 onDatesChanged;
    public final Long otherDateMillis;

    public DateRangeInputLambda(Function2 function2, Long l, int i) {
        this.variant = i;
        this.onDatesChanged = function2;
        this.otherDateMillis = l;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 calls c, and any nonzero variant calls i.
        return this.variant != 0 ? DateRangeInputKt.i(this.onDatesChanged, this.otherDateMillis, (Long) obj) : DateRangeInputKt.c(this.onDatesChanged, this.otherDateMillis, (Long) obj);
    }
}
