/*
 * Holds a date range picker state and its colors so they can be passed as a two-argument
 * composable callback. invoke takes a Composer and an Integer change mask. It forwards both,
 * together with the stored state and colors, to DateRangePickerKt.p when classId is 0, and to
 * DateRangePickerKt.w for any other classId.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class DateRangePickerLambda implements Function2 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ DateRangePickerState state;
    public final /* synthetic */ DatePickerColors colors;

    public /* synthetic */ DateRangePickerLambda(DateRangePickerState state, DatePickerColors colors, int classId) {
        this.classId = classId;
        this.state = state;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The second argument must be an Integer; a null or any other type makes the cast fail.
        int $change = ((Integer) obj2).intValue();
        // Only 0 selects p. Every other value, not just 1, ends in w.
        switch (this.classId) {
            case 0:
                return DateRangePickerKt.p(this.state, this.colors, $composer, $change);
            default:
                return DateRangePickerKt.w(this.state, this.colors, $composer, $change);
        }
    }
}
