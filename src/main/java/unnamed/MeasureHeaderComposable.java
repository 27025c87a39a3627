/*
 * Implements Function2 as a callback invoked with a Composer and an int for the measure form card
 * header. It keeps a time-frame option and a date-time, and on each call passes all four values to
 * one of six header functions chosen by kind. Kinds 0 to 4 have fixed targets, and any other kind
 * uses the default call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureTimeFrameOption;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureHeaderComposable implements Function2 {
    public final int kind;
    public final LocalDateTime dateTime;
    public final MeasureTimeFrameOption timeFrameOption;

    public MeasureHeaderComposable(MeasureTimeFrameOption measureTimeFrameOption, LocalDateTime localDateTime, int i) {
        this.kind = i;
        this.timeFrameOption = measureTimeFrameOption;
        this.dateTime = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MeasureTimeFrameOption measureTimeFrameOption = this.timeFrameOption;
        LocalDateTime localDateTime = this.dateTime;
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, since it is unboxed before the switch.
        int intValue = ((Integer) obj2).intValue();
        // Both captured values are passed unchanged and in the same order for every kind; only the
        // target function differs.
        switch (this.kind) {
            case 0:
                return MeasureFormCardHeaderKt.b(measureTimeFrameOption, localDateTime, composer, intValue);
            case 1:
                return MeasureFormCardHeaderKt.j(measureTimeFrameOption, localDateTime, composer, intValue);
            case 2:
                return MeasureFormCardHeaderKt.n(measureTimeFrameOption, localDateTime, composer, intValue);
            case 3:
                return MeasureFormCardHeaderKt.C(measureTimeFrameOption, localDateTime, composer, intValue);
            case 4:
                return MeasureFormCardHeaderKt.e(measureTimeFrameOption, localDateTime, composer, intValue);
            default:
                return MeasureFormCardHeaderKt.u(measureTimeFrameOption, localDateTime, composer, intValue);
        }
    }
}
