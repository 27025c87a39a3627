/*
 * Packages the arguments of one of two date-picker composable calls so they can be run later as a
 * two-argument function taking a Composer and a boxed Integer. The variant field is fixed by which
 * constructor is used, and invoke uses it to choose the target: 0 passes the stored values to
 * DatePickerKt.L, and any other value passes them to DateRangePickerKt.r. Several fields are typed
 * Object or Function so that both argument sets fit into the same slots. invoke casts each slot
 * back to the type that the matching constructor stored there.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerComposable implements Function2 {
    public final int variant;
    /**
     * Holds a Modifier for variant 0 and the first Long for variant 1; invoke casts it to match
     * the branch.
     */
    public final Object modifier;
    public final long timeMillis;
    public final Function1 onDateSelected;
    public final SelectableDates selectableDates;
    public final CalendarModel calendarModel;
    public final IntRange yearRange;
    public final DatePickerColors colors;
    /**
     * Holds a FocusRequester for variant 0 and the second Long for variant 1.
     */
    public final Object secondValue;
    /**
     * Holds a Function0 for variant 0 and a Function2 for variant 1.
     */
    public final Function callback;
    /**
     * Holds a Function0 for variant 0 and a DatePickerFormatter for variant 1.
     */
    public final Object extraCallback;
    public final int flags;

    public DatePickerComposable(Modifier modifier, long timeMillis, Function1 onDateSelected, SelectableDates selectableDates, CalendarModel calendarModel, IntRange yearRange, DatePickerColors colors, FocusRequester secondValue, Function0 callback, Function0 extraCallback, int flags) {
        this.variant = 0;
        this.modifier = modifier;
        this.timeMillis = timeMillis;
        this.onDateSelected = onDateSelected;
        this.selectableDates = selectableDates;
        this.calendarModel = calendarModel;
        this.yearRange = yearRange;
        this.colors = colors;
        this.secondValue = secondValue;
        this.callback = callback;
        this.extraCallback = extraCallback;
        this.flags = flags;
    }

    /**
     * Parameter names here do not match the fields they fill. selectableDates (a
     * DatePickerFormatter) goes into extraCallback, colors into selectableDates, flags into
     * colors, and the int named modifier into flags.
     */
    public DatePickerComposable(Long secondValue, Long extraCallback, long timeMillis, Function2 callback, Function1 onDateSelected, CalendarModel calendarModel, IntRange yearRange, DatePickerFormatter selectableDates, SelectableDates colors, DatePickerColors flags, int modifier) {
        this.variant = 1;
        this.modifier = secondValue;
        this.secondValue = extraCallback;
        this.timeMillis = timeMillis;
        this.callback = callback;
        this.onDateSelected = onDateSelected;
        this.calendarModel = calendarModel;
        this.yearRange = yearRange;
        this.extraCallback = selectableDates;
        this.selectableDates = colors;
        this.colors = flags;
        this.flags = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                // changed must be a boxed Integer. A null value fails on unboxing, and a value of
                // another type fails the cast with ClassCastException.
                return DatePickerKt.L((Modifier) this.modifier, this.timeMillis, this.onDateSelected, this.selectableDates, this.calendarModel, this.yearRange, this.colors, (FocusRequester) this.secondValue, (Function0) this.callback, (Function0) this.extraCallback, flags, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Every variant other than 0 lands here, so with the two constructors shown this
                // branch runs for variant 1.
                return DateRangePickerKt.r((Long) this.modifier, (Long) this.secondValue, this.timeMillis, (Function2) this.callback, this.onDateSelected, this.calendarModel, this.yearRange, (DatePickerFormatter) this.extraCallback, this.selectableDates, this.colors, this.flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
