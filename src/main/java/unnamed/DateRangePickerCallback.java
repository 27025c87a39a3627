/*
 * Wraps a date range picker state so that a single-argument callback can pass either a DisplayMode
 * (kind 0) or a Long (any other kind) to a Material 3 date range picker function together with
 * that state.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.DisplayMode;

import kotlin.jvm.functions.Function1;

public final class DateRangePickerCallback implements Function1 {
    // Selects which callback the value is forwarded to.
    public final int kind;
    public final DateRangePickerState state;

    public DateRangePickerCallback(DateRangePickerState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // The value is cast according to the branch, so passing a Long under kind 0, or a
                // DisplayMode under any other kind, throws ClassCastException.
                return DateRangePickerKt.x(state, (DisplayMode) value);
            default:
                return DateRangePickerKt.h(state, (Long) value);
        }
    }
}
